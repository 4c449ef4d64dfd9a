/*
 * Reads the saved theme, then the flag, from the shared preferences. For each value that loaded,
 * it posts an update step (ConfigUpdateAction or FlagUpdateAction) to the main thread. A failed or
 * null read is skipped, and the other read still runs.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import common.BackgroundWork

class LoadSettingsCoroutine(
    private val viewModel: PreferenceViewModel
) {

    suspend fun run() {
        val useCases = viewModel.appSharedPrefUseCases


        val theme = useCases.loadThemeSetting().getOrNull()
        if (theme != null) {
            com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(
                viewModel,
                ConfigUpdateAction(viewModel, theme, 0)
            )
        }

        val flag = useCases.loadFlag().getOrNull()
        if (flag != null) {
            com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(
                viewModel,
                FlagUpdateAction(viewModel, flag, 0)
            )
        }
    }
}

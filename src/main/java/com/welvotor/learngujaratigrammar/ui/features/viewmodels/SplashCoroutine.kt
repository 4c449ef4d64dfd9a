package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import app.ui.helpers.SwitchSupplier
import common.BackgroundWork
import kotlinx.coroutines.CoroutineScope

/**
 * The start-up step of the splash screen: once the view model's first coroutine runs, the splash is
 * released (SwitchSupplier kind 14 clears mutableIsVisible on the main thread). [kind] is the step
 * number the view model passes (6, the only one).
 */
class SplashCoroutine(private val viewModel: SplashViewModel, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only posts to the main thread; this never suspends.
        com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, SwitchSupplier(viewModel, 14))
    }
}

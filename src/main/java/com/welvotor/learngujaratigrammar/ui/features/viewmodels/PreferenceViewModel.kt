/*
 * Holds the current theme and a boolean flag as LiveData and reacts to settings events by loading,
 * saving and applying them in background jobs. A sound change is saved first and only then passed
 * to the main thread through FlagUpdateAction, so the stored value is written before the UI flag
 * changes.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import common.BackgroundWork
import app.event.FetchSettingsEvent
import app.event.SetAppSoundState
import app.event.SetAppThemeState
import app.settings.GeneralSettingsEvent
import app.settings.AppSharedPrefUseCases
import theme.ThemeDefaultObject
import theme.ThemeSetting

class PreferenceViewModel(
    val appSharedPrefUseCases: AppSharedPrefUseCases
) : ViewModel() {

    /**
     * Starts as ThemeDefaultObject until the settings are loaded.
     */
    private val _state = MutableLiveData<ThemeSetting>(ThemeDefaultObject)
    val state: LiveData<ThemeSetting> = _state

    /** The theme and sound flags under the names the Java actions write them (ConfigUpdateAction, FlagUpdateAction). */
    @JvmField val mutableState = _state

    private val _flag = MutableLiveData(true)
    val flag: LiveData<Boolean> = _flag

    @JvmField val mutableFlag = _flag

    fun handleEvent(event: GeneralSettingsEvent) {
        when (event) {
            is FetchSettingsEvent -> {
                BackgroundWork.launch(this) {
                    LoadSettingsCoroutine(this@PreferenceViewModel).run()
                }
            }
            is SetAppSoundState -> {
                val state = event.state
                BackgroundWork.launch(this) {
                    appSharedPrefUseCases.setSoundState(state)
                    com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(this@PreferenceViewModel, FlagUpdateAction(this@PreferenceViewModel, state, 1))
                }
            }
            is SetAppThemeState -> {
                // A theme change is posted, saved and applied in three independent steps. The two
                // background jobs have no fixed order between them, and ConfigUpdateAction runs on
                // the calling thread right away without waiting for either job.
                val state = event.state
                BackgroundWork.launch(this) { _state.postValue(state) }
                // The choice is saved and made the app-wide setting (ConfigUpdateAction kind 1).
                BackgroundWork.launch(this) { appSharedPrefUseCases.saveTheme(state) }
                ConfigUpdateAction(this, state, 1).invoke()
            }
        }
    }

}

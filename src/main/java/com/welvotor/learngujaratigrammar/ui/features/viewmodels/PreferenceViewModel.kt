package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coroutine.UiState
import app.event.FetchSettingsEvent
import app.event.SetAppSoundState
import app.event.SetAppThemeState
import app.exam.ExamUiHelper
import app.settings.AppSharedPrefUseCases
import app.theme.ThemeDefaultObject
import app.theme.ThemeSetting

class PreferenceViewModel(
    private val appSharedPrefUseCases: AppSharedPrefUseCases
) : ViewModel() {

    /**
     * Starts with the default theme so observers get a value before anything is loaded.
     */
    private val _state = MutableLiveData<ThemeSetting>(ThemeDefaultObject)
    val state: LiveData<ThemeSetting> = _state

    private val _flag = MutableLiveData(true)
    val flag: LiveData<Boolean> = _flag

    /**
     * Events other than the three handled here are ignored.
     */
    fun onEvent(event: ExamUiHelper) {
        when (event) {
            is FetchSettingsEvent -> {
                UiState.launch(this) {
                    // A failed theme load falls back to the default instead of surfacing an error.
                    _state.postValue(appSharedPrefUseCases.loadTheme().getOrDefault(ThemeDefaultObject))
                }
            }
            is SetAppSoundState -> {
                // Copied before launch so the coroutine uses this event's value.
                val state = event.state
                UiState.launch(this) {
                    appSharedPrefUseCases.setSoundState(state)
                    // The flag is set on the main path only after the sound state has been stored,
                    // so the UI never shows a state that was not saved.
                    com.bumptech.glide.c_2.A(this) { _flag.value = state }
                }
            }
            is SetAppThemeState -> {
                val state = event.state
                // postValue is used because this may run off the main thread; rapid calls can
                // coalesce to the last one.
                UiState.launch(this) { _state.postValue(state) }
            }
        }
    }

}

package app.settings;

/**
 * Base of the events of the general settings screen that PreferenceViewModel.onEvent takes
 * (FetchSettingsEvent, SetAppSoundState, SetAppThemeState).
 */
public abstract class GeneralSettingsEvent {
}

package theme

import android.content.res.Configuration
import android.content.res.Resources
import state.AppState

/**
 * The theme the user chose in the settings, saved as `app_theme`: [value] 10 is light, 11 is dark,
 * anything else follows the system.
 */
sealed class ThemeSetting(val value: Int) {

    /** The ThemeMode this setting gives; the default one follows the night flag of [configuration]. */
    fun themeMode(configuration: Configuration): ThemeMode = when (this) {
        ThemeLightObject -> LightTheme
        ThemeDarkObject -> DarkTheme
        // Reads only the night bits of uiMode; night no or undefined gives light.
        ThemeDefaultObject ->
            if (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) DarkTheme
            else LightTheme
    }

    companion object {
        /** Makes [setting] the app-wide setting and draws the screens in the ThemeMode it gives. */
        @JvmStatic
        fun apply(setting: ThemeSetting) {
            // Both writes go through LiveData setValue, so apply must run on the main thread.
            AppState.themeSetting.value = setting
            // Resources.getSystem() gives the system configuration, not an activity's, so a
            // per-app night override is not seen.
            AppState.applyThemeMode(setting.themeMode(Resources.getSystem().configuration))
        }
    }
}

data object ThemeLightObject : ThemeSetting(10)

data object ThemeDarkObject : ThemeSetting(11)

/**
 * Any value besides 10 and 11, 0 included, follows the system.
 */
data object ThemeDefaultObject : ThemeSetting(0)

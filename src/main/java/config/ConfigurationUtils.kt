package config

import android.app.Activity
import state.AppState
import theme.ThemeDefaultObject

/**
 * Theme helpers that read the current setting from AppState.
 */
object ConfigurationUtils {
    /**
     * Applies the saved theme setting again after a configuration change, so a setting that follows
     * the system picks up a new night mode.
     */
    @JvmStatic
    fun update(activity: Activity) {
        // Before any setting is stored, the default theme is applied.
        val setting = AppState.themeSetting.value ?: ThemeDefaultObject
        AppState.applyThemeMode(setting.themeMode(activity.resources.configuration))
    }
}

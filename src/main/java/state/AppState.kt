package state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import theme.ColorTokens
import theme.DarkTheme
import theme.LightTheme
import theme.ThemeDefaultObject
import theme.ThemeMode
import theme.ThemeSetting

/**
 * App-wide state shared by every screen: the theme and its colours, the window flags the activity
 * observes, and the premium and sound flags.
 */
object AppState {

    /**
     * Starts light until a setting is applied through applyThemeMode.
     */
    private val themeMode = MutableLiveData<ThemeMode>(LightTheme)

    /** The theme the screens are drawn in; it changes only through [applyThemeMode]. */
    @JvmField
    val ThemeProvider: LiveData<ThemeMode> = themeMode

    /** The colours of the current theme; [applyThemeMode] swaps it before publishing the theme. */
    @JvmField
    var colors: ColorTokens = theme.ColorTokens.LIGHT

    /** [colors] under the name the list holders read it by (`AppState.ColorTokens.slot`); [applyThemeMode] keeps the two the same. */
    @JvmField
    var ColorTokens: theme.ColorTokens = colors

    /** The theme setting chosen in the settings (light, dark or system). */
    @JvmField
    val themeSetting = MutableLiveData<ThemeSetting>(ThemeDefaultObject)

    /** True keeps the screen on (MainActivity sets FLAG_KEEP_SCREEN_ON). */
    @JvmField
    val doKeepOnScreen = MutableLiveData(false)

    /** True makes MainActivity hide its action bar at once. */
    @JvmField
    val needToUseImmediately = MutableLiveData(false)

    /** True while a paid plan is active: no ads are loaded or shown then. */
    @JvmField
    @Volatile
    var isPremium = false

    /** The sound setting (`app_sound`, on unless turned off). */
    @JvmField
    @Volatile
    var flagEnabled = true

    /** Set false when the premium screen finds no signed-in account. */
    @JvmField
    @Volatile
    var isUserLoggedIn = false

    /** Draws the screens in [mode]: the colours first, then the theme observers are told. Main thread only. */
    @JvmStatic
    fun applyThemeMode(mode: ThemeMode) {
        // The palette is swapped before the mode is published, so observers run with the new
        // colours already in place.
        colors = if (mode is DarkTheme) theme.ColorTokens.DARK else theme.ColorTokens.LIGHT
        // Both names must always point at the same palette; list holders read ColorTokens, other
        // screens colors.
        ColorTokens = colors
        // setValue calls the active observers before it returns, which is why the palette must be
        // set first.
        themeMode.value = mode
    }
}

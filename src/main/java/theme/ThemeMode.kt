package theme

/**
 * The theme the screens are drawn in: light or dark. The current value is AppState.ThemeProvider;
 * screens test it with `is DarkTheme` / `instanceof DarkTheme` and pick their colours from
 * AppState.colors.
 */
sealed class ThemeMode

/**
 * Also the theme AppState starts in.
 */
data object LightTheme : ThemeMode()

/**
 * Gets ColorTokens.DARK; every other mode gets LIGHT.
 */
data object DarkTheme : ThemeMode()

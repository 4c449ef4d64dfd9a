/*
 * Builds the two fixed palettes of colour-resource ids. Each instance resolves every slot once,
 * while its properties are initialised: either through pick, which takes the light or the dark id
 * by the constructor flag, or as a single id that is the same in both. The private constructor
 * leaves LIGHT and DARK as the only instances, and AppState.applyThemeMode assigns one of them to
 * AppState.colors on a theme change. Slots hold resource ids, not colours, so a caller still
 * resolves them with a Context. Changing a pair here changes what every reader of that slot gets.
 */
package theme

import androidx.annotation.ColorRes
import com.welvotor.learngujaratigrammar.R

/**
 * The colours of one theme, as @ColorRes ids. AppState.colors points at [LIGHT] or [DARK] and the
 * screens resolve a slot with `context.getColor(AppState.colors.slot)`.
 *
 * The slot names are the ones the screens read; several name the same colour. Slots that already
 * say which theme they are for (surfaceDark, cardColorDark, neutralLight ...) hold
 * that colour in both palettes, because their callers choose between them by ThemeMode.
 */
class ColorTokens private constructor(private val dark: Boolean) {

    /**
     * The dark flag is a constructor property, so it is set before the property initialisers below
     * call pick. For example, DARK.accent is R.color.accent_dark and LIGHT.accent is
     * R.color.accent_light, and neither changes afterwards.
     */
    @ColorRes
    private fun pick(@ColorRes light: Int, @ColorRes dark: Int): Int = if (this.dark) dark else light

    // ---------- screen, bar and sheet backgrounds ----------
    @JvmField @ColorRes val background = pick(R.color.background_light, R.color.background_dark)
    /**
     * backgroundColor and primaryBackground take the surface pair, while background and
     * secondaryBackground take the background pair, so the two groups differ in both themes.
     */
    @JvmField @ColorRes val backgroundColor = pick(R.color.surface_light, R.color.surface_dark)
    @JvmField @ColorRes val primaryBackground = pick(R.color.surface_light, R.color.surface_dark)
    @JvmField @ColorRes val secondaryBackground = pick(R.color.background_light, R.color.background_dark)
    // The screens draw a light page on primarySurface with cards on secondarySurface, and a dark
    // page on secondarySurface with cards on primarySurface.
    @JvmField @ColorRes val primarySurface = pick(R.color.background_light, R.color.surface_dark)
    /**
     * Traced: in LIGHT this gives surface_light, the same as surface, and in DARK background_dark,
     * the same as background; primarySurface gives the other one in each theme.
     */
    @JvmField @ColorRes val secondarySurface = pick(R.color.surface_light, R.color.background_dark)
    @JvmField @ColorRes val tertiarySurface = pick(R.color.surface_variant_light, R.color.surface_variant_dark)
    @JvmField @ColorRes val surface = pick(R.color.surface_light, R.color.surface_dark)
    @JvmField @ColorRes val mutedBackground = pick(R.color.surface_variant_light, R.color.surface_variant_dark)
    /**
     * From here to surfaceDark the slots skip pick: deepBackground and darkBackground are
     * background_dark even in LIGHT, and lightBackground is background_light even in DARK.
     */
    @JvmField @ColorRes val deepBackground = R.color.background_dark
    @JvmField @ColorRes val lightBackground = R.color.background_light
    @JvmField @ColorRes val darkBackground = R.color.background_dark
    @JvmField @ColorRes val surfaceLight = R.color.surface_light
    @JvmField @ColorRes val surfaceDark = R.color.surface_dark
    // The lighter and the darker surface of the theme: bars on one, the cards set against them on the other.
    @JvmField @ColorRes val lightSurface = pick(R.color.surface_light, R.color.surface_variant_dark)
    /**
     * In LIGHT lightSurface is surface_light and darkSurface is surface_variant_light; in DARK
     * they are surface_variant_dark and surface_dark, so each theme pairs a plain surface with a
     * variant one.
     */
    @JvmField @ColorRes val darkSurface = pick(R.color.surface_variant_light, R.color.surface_dark)

    // ---------- cards ----------
    @JvmField @ColorRes val cardBackground = pick(R.color.surface_light, R.color.surface_dark)
    @JvmField @ColorRes val cardColor = pick(R.color.surface_light, R.color.surface_dark)
    /**
     * These three hold one id in both palettes, so reading them from LIGHT or DARK gives the same
     * colour.
     */
    @JvmField @ColorRes val cardColorDark = R.color.surface_dark
    @JvmField @ColorRes val lightCardBackground = R.color.surface_light
    @JvmField @ColorRes val darkCardBackground = R.color.surface_dark
    @JvmField @ColorRes val cardDefault = pick(R.color.surface_light, R.color.surface_dark)
    @JvmField @ColorRes val cardSelected = pick(R.color.surface_variant_light, R.color.surface_variant_dark)
    @JvmField @ColorRes val backgroundCard = pick(R.color.surface_light, R.color.surface_dark)
    @JvmField @ColorRes val backgroundCardMuted = pick(R.color.surface_variant_light, R.color.surface_variant_dark)
    @JvmField @ColorRes val unselectedCard = pick(R.color.surface_variant_light, R.color.surface_variant_dark)
    /**
     * A selected card takes the accent-container pair and an unselected card the surface-variant
     * pair, so the two differ in each theme; cardSelected, though, uses the surface-variant pair
     * like unselectedCard.
     */
    @JvmField @ColorRes val selectedCard = pick(R.color.accent_container_light, R.color.accent_container_dark)
    @JvmField @ColorRes val accentCard = pick(R.color.accent_light, R.color.accent_dark)
    @JvmField @ColorRes val headerCardColor = pick(R.color.accent_container_light, R.color.accent_container_dark)
    @JvmField @ColorRes val primaryCardColor = pick(R.color.accent_light, R.color.accent_dark)
    @JvmField @ColorRes val secondaryCardColor = pick(R.color.surface_variant_light, R.color.surface_variant_dark)
    @JvmField @ColorRes val badgeBackground = pick(R.color.accent_container_light, R.color.accent_container_dark)
    /**
     * The slots from here to neutralDark are single ids: neutral is outline_dark and neutralDark
     * is surface_variant_dark also in LIGHT, while neutralLight is outline_light also in DARK.
     */
    @JvmField @ColorRes val completeBackground = R.color.green
    @JvmField @ColorRes val notAttendBackground = R.color.amber
    @JvmField @ColorRes val neutralLight = R.color.outline_light
    @JvmField @ColorRes val neutral = R.color.outline_dark
    @JvmField @ColorRes val neutralDark = R.color.surface_variant_dark

    // ---------- text ----------
    @JvmField @ColorRes val textColor = pick(R.color.text_primary_light, R.color.text_primary_dark)
    @JvmField @ColorRes val textPrimary = pick(R.color.text_primary_light, R.color.text_primary_dark)
    @JvmField @ColorRes val primaryText = pick(R.color.text_primary_light, R.color.text_primary_dark)
    @JvmField @ColorRes val titleColor = pick(R.color.text_primary_light, R.color.text_primary_dark)
    @JvmField @ColorRes val titleText = pick(R.color.text_primary_light, R.color.text_primary_dark)
    @JvmField @ColorRes val labelPrimary = pick(R.color.text_primary_light, R.color.text_primary_dark)
    @JvmField @ColorRes val cardText = pick(R.color.text_primary_light, R.color.text_primary_dark)
    @JvmField @ColorRes val surfaceText = pick(R.color.text_primary_light, R.color.text_primary_dark)
    /**
     * bodyText takes the on_accent pair, not text_primary, so it equals onAccent, accentText and
     * primaryTextColor rather than the text slots just above it.
     */
    @JvmField @ColorRes val bodyText = pick(R.color.on_accent_light, R.color.on_accent_dark)
    @JvmField @ColorRes val headerTextColor = pick(R.color.on_accent_container_light, R.color.on_accent_container_dark)
    @JvmField @ColorRes val primaryTextColor = pick(R.color.on_accent_light, R.color.on_accent_dark)
    /**
     * All seven slots from here to plainText give the text_secondary pair, so they cannot be told
     * apart by colour.
     */
    @JvmField @ColorRes val secondaryText = pick(R.color.text_secondary_light, R.color.text_secondary_dark)
    @JvmField @ColorRes val textSecondary = pick(R.color.text_secondary_light, R.color.text_secondary_dark)
    @JvmField @ColorRes val secondaryTextColor = pick(R.color.text_secondary_light, R.color.text_secondary_dark)
    @JvmField @ColorRes val subtitleText = pick(R.color.text_secondary_light, R.color.text_secondary_dark)
    @JvmField @ColorRes val subtitleColor = pick(R.color.text_secondary_light, R.color.text_secondary_dark)
    @JvmField @ColorRes val tertiaryText = pick(R.color.text_secondary_light, R.color.text_secondary_dark)
    @JvmField @ColorRes val plainText = pick(R.color.text_secondary_light, R.color.text_secondary_dark)
    @JvmField @ColorRes val accentText = pick(R.color.on_accent_light, R.color.on_accent_dark)
    @JvmField @ColorRes val badgeText = pick(R.color.on_accent_container_light, R.color.on_accent_container_dark)
    /**
     * completeText, notAttendText and errorTextColor are single ids, like the completeBackground
     * and notAttendBackground fills, so they do not change with the theme.
     */
    @JvmField @ColorRes val completeText = R.color.text_on_color
    @JvmField @ColorRes val notAttendText = R.color.text_on_amber
    @JvmField @ColorRes val errorTextColor = R.color.alert

    // ---------- lines ----------
    @JvmField @ColorRes val outline = pick(R.color.outline_light, R.color.outline_dark)
    /**
     * outline and the four slots from here to dividerColor all give the outline pair, so one
     * change to that pair reaches every caller of them.
     */
    @JvmField @ColorRes val stroke = pick(R.color.outline_light, R.color.outline_dark)
    @JvmField @ColorRes val strokeColor = pick(R.color.outline_light, R.color.outline_dark)
    @JvmField @ColorRes val divider = pick(R.color.outline_light, R.color.outline_dark)
    @JvmField @ColorRes val dividerColor = pick(R.color.outline_light, R.color.outline_dark)

    // ---------- accent, icons and status ----------
    @JvmField @ColorRes val accent = pick(R.color.accent_light, R.color.accent_dark)
    /**
     * Every slot from accent to actionExamForeground, and also selectedIcon, accentCard and
     * primaryCardColor, gives the accent pair.
     */
    @JvmField @ColorRes val accentColor = pick(R.color.accent_light, R.color.accent_dark)
    @JvmField @ColorRes val base = pick(R.color.accent_light, R.color.accent_dark)
    @JvmField @ColorRes val mainColor = pick(R.color.accent_light, R.color.accent_dark)
    @JvmField @ColorRes val iconTint = pick(R.color.accent_light, R.color.accent_dark)
    @JvmField @ColorRes val firstIconTint = pick(R.color.accent_light, R.color.accent_dark)
    @JvmField @ColorRes val firstSwatch = pick(R.color.accent_light, R.color.accent_dark)
    @JvmField @ColorRes val actionInteractiveForeground = pick(R.color.accent_light, R.color.accent_dark)
    @JvmField @ColorRes val actionExamForeground = pick(R.color.accent_light, R.color.accent_dark)
    /**
     * onAccent and fillColor give the on_accent pair, the same ids as bodyText, accentText and
     * primaryTextColor.
     */
    @JvmField @ColorRes val onAccent = pick(R.color.on_accent_light, R.color.on_accent_dark)
    @JvmField @ColorRes val fillColor = pick(R.color.on_accent_light, R.color.on_accent_dark)
    @JvmField @ColorRes val selectedIcon = pick(R.color.accent_light, R.color.accent_dark)
    /**
     * unselectedIcon and placeholder share the text_secondary pair while selectedIcon takes the
     * accent pair, so a selected and an unselected icon differ in both themes.
     */
    @JvmField @ColorRes val unselectedIcon = pick(R.color.text_secondary_light, R.color.text_secondary_dark)
    @JvmField @ColorRes val placeholder = pick(R.color.text_secondary_light, R.color.text_secondary_dark)
    @JvmField @ColorRes val accentContainer = pick(R.color.accent_container_light, R.color.accent_container_dark)
    @JvmField @ColorRes val accentMuted = pick(R.color.accent_container_light, R.color.accent_container_dark)
    @JvmField @ColorRes val highlight = pick(R.color.accent_container_light, R.color.accent_container_dark)
    @JvmField @ColorRes val onAccentContainer = pick(R.color.on_accent_container_light, R.color.on_accent_container_dark)
    @JvmField @ColorRes val onAccentMuted = pick(R.color.on_accent_container_light, R.color.on_accent_container_dark)
    /**
     * From here on every slot is a single id: amber, alert and green with their text colours stay
     * the same in LIGHT and DARK; for example, secondIconTint and secondSwatch are both alert.
     */
    @JvmField @ColorRes val secondaryAccent = R.color.amber
    @JvmField @ColorRes val onSecondaryAccent = R.color.text_on_amber
    @JvmField @ColorRes val secondIconTint = R.color.alert
    @JvmField @ColorRes val secondSwatch = R.color.alert
    @JvmField @ColorRes val positive = R.color.green
    @JvmField @ColorRes val onPositive = R.color.text_on_color
    @JvmField @ColorRes val alertColor = R.color.alert
    @JvmField @ColorRes val onAlertColor = R.color.text_on_color
    @JvmField @ColorRes val noticeColor = R.color.green

    /**
     * Both palettes are built once, when the class is initialised, and the private constructor
     * keeps them the only two, so switching themes only swaps a reference.
     */
    companion object {
        @JvmField val LIGHT = ColorTokens(false)
        @JvmField val DARK = ColorTokens(true)
    }
}

package cards

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.welvotor.learngujaratigrammar.R
import state.AppState
import theme.DarkTheme

/** One row card of the settings and about screens: an icon, a title and the action a tap runs. */
class CardLayoutHelper(
    val cardView: MaterialCardView,
    @StringRes titleResId: Int,
    @DrawableRes drawableResId: Int,
    linkClick: () -> Any?,
) {
    private val icon: ImageView = cardView.findViewById(R.id.img)
    private val title: MaterialTextView = cardView.findViewById(R.id.title)

    /** A marked card (the app-version card) is drawn in the accent container colours. */
    var marked = false

    /** Whether a tap on the card runs its action. */
    var enabled: Boolean
        get() = cardView.isEnabled
        set(value) { cardView.isEnabled = value }

    init {
        title.setText(titleResId)
        icon.setImageResource(drawableResId)
        // The action's return value is dropped, so a lambda of any result type fits.
        cardView.setOnClickListener { linkClick() }
    }

    /** Colours the card from the current palette; call again after a theme change. */
    fun applyColors() {
        // Setting marked does not repaint the card; call this afterwards.
        val context = cardView.context
        val colors = AppState.colors
        // Marked wins over the theme. An unmarked card gets surfaceDark under DarkTheme and
        // surfaceLight under any other theme.
        val background = if (marked) colors.accentContainer
            else if (AppState.ThemeProvider.value is DarkTheme) colors.surfaceDark else colors.surfaceLight
        val content = if (marked) colors.onAccentContainer else colors.textPrimary
        cardView.setCardBackgroundColor(context.getColor(background))
        title.setTextColor(context.getColor(content))
        // On a marked card the icon is tinted like the title; otherwise it takes the accent
        // colour.
        icon.imageTintList = ColorStateList.valueOf(context.getColor(if (marked) content else colors.accent))
    }

    /** The about screen's name for [applyColors]. */
    fun apply() = applyColors()
}

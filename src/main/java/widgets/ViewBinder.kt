package widgets

import android.content.res.ColorStateList
import android.view.View
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import state.AppState

/**
 * One titled text field of the contact form (a TextInputLayout): it shows the hint, hands out the
 * field's [editText], and [redraw] recolours it from the palette after a theme change. Kind 1 is
 * the first field, kind 3 the message.
 */
class ViewBinder(
    private val activity: AppCompatActivity,
    view: View,
    @StringRes hintResId: Int,
    val kind: Int
) : screens.ThemedPart() {
    /**
     * The view must be a TextInputLayout, or the cast fails at construction.
     */
    private val layout = view as TextInputLayout
    /**
     * This is read once. It is null when the layout holds no EditText.
     */
    val editText: EditText? = layout.editText

    init {
        layout.hint = activity.getString(hintResId)
        // Colours the field at once. After that, only calls to redraw change the colours.
        redraw()
    }

    override fun redraw() {
        // The stroke and the hint share one accent, so both follow the palette together.
        val accent = activity.getColor(AppState.colors.accent)
        layout.boxStrokeColor = accent
        layout.hintTextColor = ColorStateList.valueOf(accent)
        editText?.setTextColor(activity.getColor(AppState.colors.textPrimary))
    }
}

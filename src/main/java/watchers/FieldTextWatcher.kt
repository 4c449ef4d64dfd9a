package watchers

import android.text.Editable
import android.text.TextWatcher

/**
 * Hands the text of a form field to [onText] after each change (the contact form's two fields).
 */
class FieldTextWatcher(private val onText: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is passed on as an empty string, so onText never receives null.
        onText(s?.toString() ?: "")
    }
}

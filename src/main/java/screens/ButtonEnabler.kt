package screens

import androidx.lifecycle.LiveData
import com.google.android.material.button.MaterialButton

/**
 * Observes one field's text and enables [button] only while that text and the [other] field's text
 * are both filled in; kind 0 observes the contact form's first field, 1 its message.
 */
class ButtonEnabler(
    private val button: MaterialButton,
    private val other: LiveData<String>,
    val kind: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Both texts must hold a non-space character; a null or blank other text keeps the button
        // disabled.
        button.isEnabled = value.isNotBlank() && !other.value.isNullOrBlank()
    }
}

package screens

import androidx.lifecycle.MutableLiveData

/**
 * Stores a field's text in its LiveData; kind 0 is the contact form's first field, 1 its message.
 */
class TextChangeSetter(private val text: MutableLiveData<String>, val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        // MutableLiveData.setValue must run on the main thread.
        text.value = value
    }
}

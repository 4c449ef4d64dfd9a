package utils

import android.content.Context
import androidx.core.content.ContextCompat

object ViewUtils {
    /** Runs [action] on the main thread after the work now in progress there (the view setup). */
    @JvmStatic
    fun runWithContext(context: Context, action: Function0<*>) {
        // The main executor posts the action, so it never runs inside this call.
        ContextCompat.getMainExecutor(context).execute { action.invoke() }
    }
}

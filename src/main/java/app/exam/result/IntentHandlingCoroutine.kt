/*
 * Suspending function object that runs ShareIntentCoroutine with the given context and intent on
 * the main dispatcher. The scope passed to it is ignored.
 */
package app.exam.result

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IntentHandlingCoroutine(
    val activity: Context,
    val intent: Intent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main, ShareIntentCoroutine(activity, intent, null) as suspend CoroutineScope.() -> Unit)
    }
}

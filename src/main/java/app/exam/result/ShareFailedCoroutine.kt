/*
 * Suspending function object that runs ShareFailedSheetCoroutine with the context and bottom sheet
 * dialog on the main dispatcher. The scope passed in is unused.
 */
package app.exam.result

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareFailedCoroutine(
    val activity: Context,
    val preferences: BottomSheetDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main, ShareFailedSheetCoroutine(activity, preferences, null) as suspend CoroutineScope.() -> Unit)
    }
}

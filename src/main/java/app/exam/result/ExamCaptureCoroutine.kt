/*
 * Suspending function object that moves to the main dispatcher and runs the view capture there
 * with the same view, context, exam fragment and dialog. The scope it receives is ignored.
 */
package app.exam.result

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamCaptureCoroutine(
    val view: View,
    val activity: Context,
    val exam: FragmentMcqLiveExam,
    val preferences: BottomSheetDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The capture measures and draws the view, which Android requires on the main thread.
        withContext(Dispatchers.Main, ViewCaptureCoroutine(view, activity, exam, preferences))
    }
}

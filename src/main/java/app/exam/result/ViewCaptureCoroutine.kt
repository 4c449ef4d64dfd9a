/*
 * Renders a view into an ARGB_8888 bitmap over a background chosen by the current theme. It then
 * hands the bitmap, with the context, exam fragment and dialog, to ShareResultCoroutine on the IO
 * dispatcher.
 */
package app.exam.result

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import state.AppState
import theme.DarkTheme
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ViewCaptureCoroutine(
    val view: View,
    val activity: Context,
    val exam: FragmentMcqLiveExam,
    val preferences: BottomSheetDialog,
) : suspend (CoroutineScope) -> Unit {
    /**
     * If the view has zero width or height, for example before layout, createBitmap throws
     * IllegalArgumentException.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Capture view as bitmap
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Fill the bitmap with the theme's background color
        val bgColor = if (AppState.ThemeProvider.value is DarkTheme) {
            AppState.colors.darkBackground
        } else {
            AppState.colors.lightBackground
        }
        // A new ARGB_8888 bitmap is fully transparent, so without this fill the view's transparent
        // areas would stay see-through in the shared image.
        canvas.drawColor(view.context.getColor(bgColor))

        // Draw the view's content
        view.draw(canvas)

        // All drawing finishes before the switch, so the IO step receives a completed bitmap.
        withContext(Dispatchers.IO, ShareResultCoroutine(activity, bitmap, exam, preferences, null) as suspend CoroutineScope.() -> Unit)
    }
}

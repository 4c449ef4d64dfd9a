package router

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.welvotor.learngujaratigrammar.R

object NavigationBar {
    /**
     * Shows the bottom bar and the divider above it ([visible] true, the tab screens) or hides both
     * (every other screen). Each screen calls it from onResume.
     */
    @JvmStatic
    fun setNavigationBarVisible(activity: AppCompatActivity, visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar and divider free their space.
        val visibility = if (visible) View.VISIBLE else View.GONE
        // A layout without the view gives null here; the safe call then skips it.
        activity.findViewById<View>(R.id.bottomNavContainer)?.visibility = visibility
        activity.findViewById<View>(R.id.divider_space)?.visibility = visibility
    }
}

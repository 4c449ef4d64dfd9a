/*
 * Checks the launch path under Robolectric with the stub server reachable or not. When it is
 * reachable, the init screen hands over to the tags tab, shows the bottom navigation, and logs an
 * orientation analytics event. When it is unreachable, a dialog carrying the no-internet message
 * shows instead.
 */
package com.welvotor.learngujaratigrammar

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.welvotor.learngujaratigrammar.features.data.DataModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer

/** The start: launch, and the init screen's connection check leading on to the home screen or to the message sheet. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun withTheServerUpTheInitScreenLeadsOnToTheTagsTab() {
        val activity = launch()
        settle()
        // Read after settling, so the destination is the one reached once the connection check is
        // done.
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

        assertEquals(R.id.fragmentTags, navController.currentDestination?.id)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomNavContainer).visibility)
        // The launch's analytics event records the portrait screen as vertical.
        assertEquals("vertical", FirebaseAnalytics.events.last { it.value.containsKey("app_orientation") }.value.getString("app_orientation"))
    }

    @Test
    fun withTheServerUnreachableTheMessageSheetShows() {
        // No settle follows, so the dialog is checked as it stands right after the launch helper
        // returns.
        val activity = launch(serverUp = false)

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog != null && dialog.isShowing)
        val message = activity.getString(R.string.msg_no_internet)
        val texts = ArrayList<CharSequence>()
        // Walks the whole dialog tree recursively and collects every TextView's text, shown or
        // not.
        fun collect(view: View) {
            if (view is TextView) texts.add(view.text)
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(dialog!!.window!!.decorView)
        // The collected texts serve as the failure message, so a miss prints what the dialog did
        // hold.
        assertTrue("$texts", texts.any { it.toString() == message })
    }
}

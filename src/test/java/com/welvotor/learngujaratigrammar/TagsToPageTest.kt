/*
 * Drives the home tab's tag list from the first tag to its pages. A page's read button opens the
 * MCQ read screen with the tag id, page offset and subtitle as arguments. The exam button leads
 * through the instructions sheet to the live exam with those arguments plus a title and an exam
 * id. Another test feeds MCQ counts straight to ItemListViewModel to check how pages are split. A
 * last one stops the server and fires the tag list's refresh to check the error dialog. All texts
 * are gathered by one recursive helper that reads leaf TextViews only.
 */
package com.welvotor.learngujaratigrammar

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.event.EnterMcqsCount
import app.event.ChoosePageRefresh
import app.quiz.card.QuestionWithTextOnly
import app.ui.McqPageModal
import com.welvotor.learngujaratigrammar.features.data.DataModule
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqRead
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.ItemListViewModel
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

/** Home tab → a tag → its pages → read a page, or the instructions sheet → the live exam; page count; the tag list's error branch. */
@RunWith(RobolectricTestRunner::class)
class TagsToPageTest : AppTest() {
    /**
     * Depth-first in child order, so texts come out in layout order; a ViewGroup adds nothing of
     * its own, even if it is a TextView subclass.
     */
    private fun texts(view: View): List<String> =
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else if (view is TextView) listOf(view.text.toString()) else emptyList()

    private fun launchHome(): MainActivity {
        val activity = launch()
        settle()
        return activity
    }

    @Test
    fun aTagsPageOpensItsMcqsOrTheLiveExamWithThatPagesArguments() {
        val activity = launchHome()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = host.navController
        val tags = activity.findViewById<RecyclerView>(R.id.rcTags)
        val row = tags.getChildAt(0)
        // The first row shows the tag's title and its MCQ count, 23.
        assertEquals(listOf("વિરુદ્ધાર્થી શબ્દો", "23"), texts(row))

        row.findViewById<View>(R.id.cardView).performClick()
        settle()
        assertEquals(R.id.fragmentTagDetails, navController.currentDestination?.id)
        val pages = activity.findViewById<RecyclerView>(R.id.recyclerList)
        // 23 MCQs give three pages: 10, 10 and 3.
        assertEquals(listOf("1", "2", "3"), (0 until pages.childCount).flatMap { texts(pages.getChildAt(it)) })

        // Read: no fill from the ads stand-in, so the page's MCQs open at once with the page's arguments.
        pages.getChildAt(1).performClick()
        settle()
        // Tapping the second page opened a dialog; its read button is what navigates.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.read_button).performClick()
        settle()
        assertEquals(R.id.fragmentMcqRead, navController.currentDestination?.id)
        val readArgs = navController.currentBackStackEntry!!.arguments!!
        // The second page has offset 1 and belongs to tag 11.
        assertEquals(listOf(11, 1), listOf(readArgs.getInt("tag_id"), readArgs.getInt("page_offset")))
        assertEquals("વિરુદ્ધાર્થી શબ્દો", readArgs.getString("sub_title"))
        val read = host.childFragmentManager.primaryNavigationFragment as FragmentMcqRead
        // Page 2 starts at the tag's eleventh MCQ.
        assertEquals("'ઊંચું' શબ્દનો વિરુદ્ધાર્થી શબ્દ કયો છે?", read.viewModel.items.filterIsInstance<QuestionWithTextOnly>().first().text)
        // Popping back returns to the tag details, so the page list is looked up again below.
        navController.popBackStack()
        settle()

        // Exam → the instructions sheet; its start button navigates at once (the live exam's own load is not this job's).
        activity.findViewById<RecyclerView>(R.id.recyclerList).getChildAt(2).performClick()
        settle()
        // The third page opens the same kind of dialog. Its exam button brings up the instructions
        // sheet, which is then the latest dialog and holds the start button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.exam_button).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.start_button).performClick()
        assertEquals(R.id.fragmentMcqLiveExam, navController.currentDestination?.id)
        val args = navController.currentBackStackEntry!!.arguments!!
        assertEquals(11, args.getInt("tag_id"))
        assertEquals(2, args.getInt("page_offset"))
        assertEquals("વિરુદ્ધાર્થી શબ્દો", args.getString("sub_title"))
        assertEquals(activity.getString(R.string.subject_title), args.getString("title"))
        // An exam started from a page carries exam id -1.
        assertEquals(-1, args.getInt("exam_id"))
    }

    @Test
    fun pagesHoldTenMcqsEachAndTheLastOneTheRest() {
        fun pages(count: Int): List<String> {
            // A fresh view model for each count; the count event comes first, then the refresh
            // that builds the page items.
            val viewModel = ItemListViewModel()
            viewModel.handleEvent(EnterMcqsCount(count))
            viewModel.handleEvent(ChoosePageRefresh.instance)
            settle()
            return viewModel.items.map { (it as McqPageModal).pageNumberTitle }
        }
        // 23 splits into 10, 10 and 3, giving three pages; 20 gives exactly two pages with no
        // empty third; 5 fits on one page.
        assertEquals(listOf("1", "2", "3"), pages(23))
        assertEquals(listOf("1", "2"), pages(20))
        assertEquals(listOf("1"), pages(5))
    }

    @Test
    fun pullingDownWithTheServerGoneShowsTheErrorMessage() {
        val activity = launchHome()
        // Stopped only after the home tab has loaded, so only the refresh finds the server gone.
        server!!.stop()
        server = null
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refreshLayoutTags)
        // The refresh listener has no public trigger, so the private mListener field is read by
        // reflection and called directly.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog != null && dialog.isShowing)
        assertTrue(texts(dialog!!.window!!.decorView).contains(activity.getString(R.string.msg_server_unavailable)))
        // The refresh spinner is cleared even though the reload failed.
        assertEquals(false, refresh.isRefreshing)
    }
}

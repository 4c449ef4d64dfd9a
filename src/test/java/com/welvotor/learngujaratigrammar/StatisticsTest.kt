/*
 * Tests the statistics tab against results written straight through the app's DAO before launch.
 * Two cards show total whole hours and the number of tests. Card four opens the list of all
 * results, newest first in pages of ten: scrolling to the end loads the next page, and pull to
 * refresh reloads from the first. The class runs its own stub server and points the app at it
 * through a system property. Both the server and the property are cleared after each test.
 */
package com.welvotor.learngujaratigrammar

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.results.adapter.ResultRow
import app.results.adapter.ResultsAdapter
import com.welvotor.learngujaratigrammar.features.data.DataModule
import com.welvotor.learngujaratigrammar.features.domain.model.database.LiveTestResult
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** The statistics tab (figures of the stored results) and the list of all results it opens (pages of ten). */
@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    /**
     * Port 0 lets the system pick a free port; each test instance gets its own server.
     */
    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        // Cleared so a later test never points at this stopped server's address.
        System.clearProperty(DataModule.SERVER_URL_PROPERTY)
    }

    /**
     * Forty rounds of 25 ms move the main looper's clock on by one second in all. The real sleeps
     * give background database and server work time to finish.
     */
    private fun settle() = repeat(40) {
        // The clock moves on too: the list's first load is posted 500 ms after its view is made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
        Thread.sleep(25)
    }

    /** Stores results through the app's own DAO ("Exam 1" first), then opens the statistics tab. */
    private fun statisticsWith(vararg seconds: Int): MainActivity {
        // Opened on the application and closed before launch, so the activity opens its own
        // database and finds the rows already there.
        val database = DataModule(RuntimeEnvironment.getApplication()).database
        runBlocking {
            // Each later exam is one minute newer, so newest first means the highest exam number
            // first.
            seconds.forEachIndexed { i, s ->
                database.getTestResultDao().insert(LiveTestResult(title = "Exam ${i + 1}", subTitle = null, name = "Nouns",
                    finishTime = s, totalMcqs = 10, totalCorrectAttempts = 7, totalIncorrectAttempts = 2,
                    totalOptionEAttempts = 1, dateAndTime = 1_700_000_000_000L + i * 60_000L))
            }
        }
        database.close()
        // Must be set before the activity is built, since the launch already contacts the server.
        System.setProperty(DataModule.SERVER_URL_PROPERTY, server.baseUrl())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        activity.findViewById<View>(R.id.fragmentStatistics).performClick()
        settle()
        return activity
    }

    /** The figures of the two cards: hours spent (card one), tests taken (card two). */
    private fun figures(activity: MainActivity) = listOf(R.id.cardOne, R.id.cardTwo).map {
        // Both cards use the same inner view id for their figure, so it is found within each card.
        activity.findViewById<View>(it).findViewById<TextView>(R.id.tvSecondTitleOne).text.toString()
    }

    private fun openAllResults(activity: MainActivity): RecyclerView {
        activity.findViewById<View>(R.id.cardFour).performClick()
        settle()
        return activity.findViewById(R.id.rv_all_test_results)
    }

    private fun shownTitles(list: RecyclerView) =
        (list.adapter as ResultsAdapter).items.filterIsInstance<ResultRow>().map { it.liveTestResult.title }

    private fun scrollToEnd(list: RecyclerView) {
        // Scrolling to the last adapter position is what asks the list for its next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle()
    }

    @Test
    fun storedResultsGiveTheFiguresAndEveryResultNewestFirstTenAPage() {
        // 7200 + 3600 + 1799 is 12599 s, just under 3.5 h, and the nine 1 s results push the total
        // to 12608 s, about 3.502 h. The card still shows 3, so the hours are cut down rather than
        // rounded.
        val activity = statisticsWith(7200, 3600, 1799, 1, 1, 1, 1, 1, 1, 1, 1, 1)
        // 12604 s in 12 exams: whole hours only.
        assertEquals(listOf("3", "12"), figures(activity))

        val list = openAllResults(activity)
        // The first page holds ten results, Exam 12 down to Exam 3.
        assertEquals((12 downTo 3).map { "Exam $it" }, shownTitles(list))
        scrollToEnd(list)
        // After the scroll, the remaining two are appended below the first page.
        assertEquals((12 downTo 1).map { "Exam $it" }, shownTitles(list))
    }

    @Test
    fun withNoStoredResultsTheFiguresShowTheEmptyText() {
        // With no rows, both cards show "NA" instead of a number.
        assertEquals(listOf("NA", "NA"), figures(statisticsWith()))
    }

    @Test
    fun exactlyOnePageShowsOnceAndPullToRefreshReloadsFromTheFirstPage() {
        // Exactly ten results, 60 s each: one full page and nothing more.
        val list = openAllResults(statisticsWith(*IntArray(10) { 60 }))
        scrollToEnd(list)
        // A second scroll to the end checks that a full last page does not get loaded again or
        // duplicated.
        scrollToEnd(list)
        val titles = (10 downTo 1).map { "Exam $it" }
        assertEquals(titles, shownTitles(list))

        // Found from the list's root view; its listener is read from a private field, because
        // nothing public fires it.
        val swipe = list.rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // A pull calls the layout's refresh listener.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
        // After the refresh the same ten titles show, not twenty, and the spinner is off again.
        assertEquals(titles, shownTitles(list))
        assertEquals(false, swipe.isRefreshing)
    }
}

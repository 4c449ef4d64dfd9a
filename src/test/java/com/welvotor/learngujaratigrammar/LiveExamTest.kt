/*
 * Drives the live exam screen end to end on Robolectric against the stub server. startExam
 * launches the app and navigates to the exam with a tag's arguments, and answerAndSubmit taps
 * option rows and submits. Each test then reads the result through texts, the stored result row,
 * the started intents or the latest dialog. Loads and saves run off the main thread, so every step
 * waits with settle or settleUntil before checking. The activity and nav fields are set only by
 * startExam, which each UI test calls first; the scoring test uses a bare LiveExamSession without
 * the app.
 */
package com.welvotor.learngujaratigrammar

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import answer.options.AnswerOption
import answer.options.ExamMcq
import answer.options.OptionA
import answer.options.OptionB
import answer.options.OptionE
import answer.options.LiveExamSession
import answer.options.UnansweredState
import com.welvotor.learngujaratigrammar.features.data.DataModule
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam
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
import java.io.File
import java.time.Duration

/** The live exam: the page's MCQs from the server, answers, submit, the summary, the stored row, review, share, leave. */
@RunWith(RobolectricTestRunner::class)
class LiveExamTest : AppTest() {
    /**
     * Set only by startExam; it is lateinit, so reading it before that call throws.
     */
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController

    /** Settles until [done] holds (background loads and saves run on the IO dispatcher). */
    private fun settleUntil(done: () -> Boolean) {
        // Checks done before each round, so it returns at once when the condition already holds.
        // Each settle round is 40 idles of 25 ms, so 200 rounds give up after about 200 s without
        // failing, and the assertions that follow report the miss.
        repeat(200) { if (done()) return; settle() }
    }

    /**
     * Collects the text of every shown TextView under view, depth first in child order, into one
     * list. isShown skips views hidden by any ancestor, so only what the user could see is
     * matched.
     */
    private fun texts(view: View = activity.window.decorView, out: ArrayList<String> = ArrayList()): ArrayList<String> {
        if (view is TextView && view.isShown) out.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /**
     * Tag 11 is the default; the bundle holds the arguments the exam screen reads, with
     * page_offset 0 for the first page.
     */
    private fun startExam(tagId: Int = 11) {
        activity = launch()
        settle()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        nav.navigate(R.id.fragmentMcqLiveExam, Bundle().apply {
            putInt("tag_id", tagId); putInt("page_offset", 0); putString("title", "Opposites"); putString("sub_title", "Words")
        })
        // Waits for either outcome: option card A once the questions load, or the retry text when
        // the server answers with an error, as for tag 99.
        settleUntil { activity.findViewById<View>(R.id.clickCardA) != null || texts().contains(activity.getString(R.string.retry)) }
    }

    /** Taps the option rows in turn (each answer is taken a second after the tap), then submits. */
    private fun answerAndSubmit(vararg cards: Int) {
        // Each tap is followed by a one-second advance of the main looper's clock, so the delayed
        // answer is taken and the exam moves on; three taps make the three seconds the timer
        // shows.
        for (card in cards) {
            activity.findViewById<View>(card).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            settle()
        }
        // notAttendCard submits the exam; cv_toggle exists only on the summary, so waiting for it
        // also waits for the submit and its save.
        activity.findViewById<View>(R.id.notAttendCard).performClick()
        settleUntil { activity.findViewById<View>(R.id.cv_toggle) != null }
    }

    @Test
    fun anExamAnsweredAndSubmittedShowsAndStoresItsCountsAndReviewsEachAnswer() {
        startExam()
        // The first question of tag 11 as the stub server serves it, numbered 1; the collected
        // texts become the failure message.
        assertTrue(texts().toString(), texts().contains("1. 'દિવસ' શબ્દનો વિરુદ્ધાર્થી શબ્દ કયો છે?"))
        // The toolbar takes the light theme's own surface, under which its primary-text title reads.
        assertEquals(activity.getColor(R.color.surface_light),
            (activity.findViewById<View>(R.id.article_toolbar).background as android.graphics.drawable.ColorDrawable).color)
        // Tag 11's first answers are B, C, A: one right, one wrong, one left at E (and seven never reached).
        answerAndSubmit(R.id.clickCardB, R.id.clickCardA, R.id.clickCardE)

        // The timer counted the three seconds of the exam, and stops with the submit.
        val summary = texts()
        // Expected: the title with page_offset 0 shown as page #1, the elapsed time, 1/10 (both
        // the right and the wrong count) and 8/10 left at E, which is the one E tap plus seven
        // unanswered questions.
        assertTrue(summary.toString(), summary.containsAll(listOf("Opposites - Exam Page #1", "00:00:03", "1/10", "8/10")))
        // The exam fragment is the nav host's first child fragment, and its view model's timerText
        // is read directly.
        val timer = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments[0] as FragmentMcqLiveExam).viewModel.timerText
        // Advances the clock 2 s, takes the value, then advances 3 s more; an unchanged value
        // shows the timer stopped at submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val stopped = timer.value
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(stopped, timer.value)
        // Opens the app's database read-only to check what the submit stored; a count of exactly
        // one means one row per submitted exam.
        val db = SQLiteDatabase.openDatabase(activity.getDatabasePath(DataModule.DATABASE_NAME).path, null, SQLiteDatabase.OPEN_READONLY)
        val row = db.rawQuery("SELECT name, total_mcqs, t_c_a, t_i_a, t_oe_a FROM test_result", null).use { c ->
            assertEquals(1, c.count); c.moveToFirst(); (0 until 5).map { c.getString(it) }
        }
        db.close()
        // name holds the sub_title argument, followed by the total, right, wrong and left-at-E
        // counts, read as strings.
        assertEquals(listOf("Words", "10", "1", "1", "8"), row)

        // cv_action opens the review; the wait ends once the review RecyclerView has been placed
        // into adFrameLayout.
        activity.findViewById<View>(R.id.cv_action).performClick()
        settleUntil { activity.findViewById<android.widget.FrameLayout>(R.id.adFrameLayout).getChildAt(0) is androidx.recyclerview.widget.RecyclerView }
        assertEquals(activity.getString(R.string.finished), activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.article_toolbar).title)
        val review = (activity.findViewById<android.widget.FrameLayout>(R.id.adFrameLayout).getChildAt(0) as androidx.recyclerview.widget.RecyclerView).adapter as answer.options.ExamItemAdapter
        // Only TrueAnswer items carry per-question correctness, one per MCQ, so there are 10.
        val answers = review.items.filterIsInstance<answer.options.TrueAnswer>()
        assertEquals(10, answers.size)
        // B is right and A is wrong; E left at its default does not count as correct.
        assertEquals(listOf(true, false, false), answers.take(3).map { it.isCorrect })

        // The review's top card opens the read screen for the same page.
        review.onPress.invoke()
        settle()
        // The read screen opens on the same tag as the exam.
        assertEquals(R.id.fragmentMcqRead, nav.currentDestination?.id)
        assertEquals(11, nav.currentBackStackEntry?.arguments?.getInt("tag_id"))
    }

    @Test
    fun shareWritesTheResultCardAsAJpegAndOpensAChooserWithItsProviderUri() {
        startExam()
        // One answer is enough to reach the summary, where cv_toggle starts the share.
        answerAndSubmit(R.id.clickCardB)
        activity.findViewById<View>(R.id.cv_toggle).performClick()
        settleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        // The chooser wraps the send intent. Its stream is a FileProvider URI under the app's
        // authority, and the JPEG behind it has been written to the cache's images folder by the
        // time the chooser starts.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.welvotor.learngujaratigrammar.fileprovider", uri.authority)
        assertTrue(File(File(activity.cacheDir, "images"), "grammar_exam_result.jpeg").length() > 0)
    }

    @Test
    fun backDuringTheExamOpensTheLeaveSheet() {
        // The first back shows the leave sheet and its dismiss keeps the exam as the current
        // destination; exam_button on a second sheet leaves for the tags screen.
        startExam()
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.dismiss_button).performClick()
        settle()
        assertEquals(R.id.fragmentMcqLiveExam, nav.currentDestination?.id)

        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.exam_button).performClick()
        settle()
        assertEquals(R.id.fragmentTags, nav.currentDestination?.id)
    }

    @Test
    fun aServerErrorShowsTheErrorScreenWithRetry() {
        // Tag 99 makes the stub server fail, so startExam stops at the retry text and the toolbar
        // shows the error title.
        startExam(tagId = 99)
        assertEquals(activity.getString(R.string.error), activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.article_toolbar).title)
        assertTrue(texts().contains(activity.getString(R.string.retry)))
    }

    @Test
    fun scoringCountsRightWrongAndE() {
        // Each MCQ pairs a selected option with the true one, and four pairs cover the cases.
        fun mcq(selected: AnswerOption, truth: AnswerOption) = ExamMcq(0, UnansweredState, selected, truth, null, "1")
        val exam = LiveExamSession()
        // Pairs: A/A is right, B against A is wrong, E against B is left, and E/E is both right
        // and left. So countMismatched does not count a question left at E, even when its true
        // option differs.
        exam.questions.addAll(listOf(mcq(OptionA, OptionA), mcq(OptionB, OptionA), mcq(OptionE, OptionB), mcq(OptionE, OptionE)))
        // A question whose true option is E counts as right when left at E, and also as left.
        assertEquals(listOf(2, 1, 2), listOf(exam.countMatched(), exam.countMismatched(), exam.countOptionE()))
    }
}

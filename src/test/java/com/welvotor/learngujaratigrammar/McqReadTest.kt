/*
 * Checks how a page of MCQs becomes the list of cards the read screen shows. The first test
 * launches the app against the stub server and navigates to the read screen with a tag and page.
 * It then reads both the view model's items and the visible texts of the RecyclerView. The second
 * test feeds three hand-built MCQs to a CloudViewModel and checks the card kinds in order.
 * PreviousExamsCache is a shared list that the second test fills itself, so reset clears it after
 * each test.
 */
package com.welvotor.learngujaratigrammar

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.quiz.card.ExamFlag
import app.quiz.card.ExplainedSolution
import app.quiz.card.MoreField
import app.quiz.card.OptionWithImageAndText
import app.quiz.card.OptionWithImageOnly
import app.quiz.card.OptionWithTextOnly
import app.quiz.card.QuestionWithImageAndText
import app.quiz.card.QuestionWithImageOnly
import app.quiz.card.QuestionWithTextOnly
import app.quiz.card.RemoveAdCard
import app.quiz.card.Space
import com.welvotor.learngujaratigrammar.features.data.DataModule
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.Answer
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.MCQ
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.McqExamCodes
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.McqStuff
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.Option
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.Question
import com.welvotor.learngujaratigrammar.features.domain.model.server.tags.PreviousExam
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqRead
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.CloudViewModel
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.McqListCoroutine
import config.PreviousExamsCache
import kotlin.coroutines.Continuation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** Reading a page of MCQs: the page the server holds, shown as cards; and which cards an MCQ gives. */
@RunWith(RobolectricTestRunner::class)
class McqReadTest : AppTest() {
    /**
     * PreviousExamsCache outlives the test, so clearing it stops the exam added here from flagging
     * MCQs in later tests.
     */
    @After
    fun reset() {
        PreviousExamsCache.previousExams.clear()
    }

    /**
     * Unlike LiveExamTest's texts, this starts at the given view and skips the whole subtree of
     * any view that is not VISIBLE.
     */
    private fun texts(view: View, out: MutableList<String> = ArrayList()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView) out.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    @Test
    fun aPageOfATagShowsTheServersQuestionsAndOptions() {
        val activity = launch()
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The arguments FragmentChoosePage passes: tag 13 holds 5 MCQs, fewer than a page of 10.
        host.navController.navigate(R.id.fragmentMcqRead, bundleOf("tag_id" to 13, "page_offset" to 0, "title" to "નર-નારી જાતિ"))
        settle()

        // After navigate, the read fragment is the nav host's primary navigation fragment.
        val read = host.childFragmentManager.primaryNavigationFragment as FragmentMcqRead
        val questions = read.viewModel.items.filterIsInstance<QuestionWithTextOnly>()
        // Five questions numbered 1 to 5, one card each; the page holds only what the tag has
        // rather than ten.
        assertEquals(listOf("1", "2", "3", "4", "5"), questions.map { it.mcqSrNumber })
        assertEquals("'છોકરો' શબ્દનું નારી જાતિનું રૂપ કયું છે?", questions[0].text)
        val options = read.viewModel.items.filterIsInstance<OptionWithTextOnly>()
        assertEquals(listOf("છોકરી", "છોકરાં", "છોકરું", "છોરું"), options.take(4).map { it.text })
        // One MoreField per MCQ.
        assertEquals(5, read.viewModel.items.count { it is MoreField })
        // The first card shown: the question, its options, the answer badge on A only.
        val shown = texts(activity.findViewById<RecyclerView>(R.id.mcqRead_recyclerview))
        // The first nine texts are the remove-ads card, the exam flag title, the number and the
        // question, then the label and text of options A and B. The Answer badge follows A only,
        // since A is the answer.
        assertEquals(listOf("Remove ads", "ક્લાર્ક પરીક્ષા", "1", "'છોકરો' શબ્દનું નારી જાતિનું રૂપ કયું છે?", "A", "છોકરી", "Answer", "B", "છોકરાં"), shown.take(9))
    }

    @Test
    fun eachMcqGivesItsQuestionOptionsSolutionAndFlagCardsByWhatItHolds() {
        // Exam code 301 matches this cached exam, so the first MCQ gets an ExamFlag with its
        // title; codes 999 and x match none.
        PreviousExamsCache.previousExams.add(PreviousExam("ક્લાર્ક પરીક્ષા", 301, 2019))
        // The view model's use cases point at a closed port; the test uses only the MCQs it passes
        // in.
        System.setProperty(DataModule.SERVER_URL_PROPERTY, "http://127.0.0.1:9/")
        val viewModel = CloudViewModel(DataModule(RuntimeEnvironment.getApplication()).commonCloudUseCases)
        // image has a question image only, three options (text plus image, image only, and
        // neither) and answer 2 with a solution image.
        val image = MCQ(1, McqStuff(Question(null, "q.png"), Answer("2", "s.png"),
            listOf(Option("a", 1, "a.png"), Option(null, 2, "b.png"), Option(null, 3, null))), McqExamCodes(listOf("301", "999", "x")))
        val both = MCQ(2, McqStuff(Question("q", "q.png"), Answer("1", ""), listOf(Option("a", 1))))
        val none = MCQ(3, McqStuff(Question(null, null), Answer("1"), listOf(Option("a", 1))))
        // Runs the list-building step directly on this thread, so items are filled before the
        // assertions.
        McqListCoroutine(viewModel, listOf(image, both, none), null as Continuation<*>?, 1).invokeSuspend(Unit)

        val kinds = viewModel.items.map { it.javaClass.simpleName }
        // Order: a remove-ads card and a space on top, then for each MCQ an optional flag, a
        // question card chosen by text and image, and one card per option holding text or image. A
        // solution card follows only when the answer has an image, then MoreField and Space. The
        // third option of image and the question of none hold neither, so they give no card; both
        // and none give no ExplainedSolution.
        assertEquals(listOf(RemoveAdCard::class, Space::class,
            ExamFlag::class, QuestionWithImageOnly::class, OptionWithImageAndText::class, OptionWithImageOnly::class,
            ExplainedSolution::class, MoreField::class, Space::class,
            QuestionWithImageAndText::class, OptionWithTextOnly::class, MoreField::class, Space::class,
            OptionWithTextOnly::class, MoreField::class, Space::class).map { it.java.simpleName }, kinds)
        // The answer is the option whose own index equals the answer's index.
        assertEquals(listOf(false, true), viewModel.items.filterIsInstance<OptionWithImageAndText>().map { it.isAnswer } +
            viewModel.items.filterIsInstance<OptionWithImageOnly>().map { it.isAnswer })
        // items[2] is the flag, right after the two top cards.
        assertEquals("ક્લાર્ક પરીક્ષા", (viewModel.items[2] as ExamFlag).examTitle)
    }
}

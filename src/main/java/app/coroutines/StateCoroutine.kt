package app.coroutines

import app.event.StartExam
import app.exam.result.ActionDispatcher
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.CloudViewModel
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.McqListCoroutine
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.TestViewModel
import common.BackgroundWork
import config.PreviousExamsCache
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Two steps after a load, picked by [kind]: 1 starts a loaded live exam ([target] a TestViewModel:
 * the timer gate opens, the first question is shown, the timer starts); 2 loads a page of MCQ cards
 * ([target] a CloudViewModel: get-mcqs, then McqListCoroutine kind 1 builds the cards, or
 * ActionDispatcher kind 12 shows the failure).
 */
class StateCoroutine(private val target: Any, continuation: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind but 1 is handled as 2. The target must be the type its kind expects, or the
        // cast throws ClassCastException.
        if (kind == 1) startExam(target as TestViewModel) else loadCards(target as CloudViewModel)
    }

    private fun startExam(viewModel: TestViewModel) {
        com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel) {
            val session = viewModel.examState
            // With no questions, nothing changes: the gate stays closed and the timer is never
            // started.
            if (session.questions.isNotEmpty()) {
                viewModel.examGate.isRunning = true
                session.currentIndex = 0
                // Records the elapsed time at which question 0 is shown, before it is dispatched.
                session.questionStartSeconds = session.elapsedSeconds
                session.awaitingAnswer = true
                ActionDispatcher(8, viewModel, session.questions[0]).invoke()
                viewModel.onEvent(StartExam.instance)
            }
        }
    }

    private suspend fun loadCards(viewModel: CloudViewModel) {
        val cloud = viewModel.commonCloudUseCases
        // Previous exams are fetched only while the cache is empty. A failed fetch is dropped and
        // leaves the cache empty, so the next load tries again.
        if (PreviousExamsCache.previousExams.isEmpty()) {
            cloud.fetchPrevExams(null, null).onSuccess { PreviousExamsCache.previousExams.addAll(it) }
        }
        // The cards are requested whether or not the previous-exams fetch succeeded.
        cloud.fetchMcqs(viewModel.topicId * viewModel.topicNumber, viewModel.topicNumber, viewModel.cycleNumber, viewModel.chapterId)
            .onSuccess { BackgroundWork.launch(viewModel, McqListCoroutine(viewModel, it, null, 1)) }
            .onFailure { com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, ActionDispatcher(12, it, viewModel)) }
    }
}

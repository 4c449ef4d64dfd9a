package work

import app.exam.result.ActionDispatcher
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.ResetStateAction
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.TestResultViewModel
import common.BackgroundWork
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the statistics of the saved exam results: loading is shown (ResetStateAction kind 0), then
 * the figures (ActionDispatcher kind 17) or, when none are stored or they cannot be read, "NA" (ResetStateAction kind 1).
 * [kind] is the job number the statistics screen passes (4, the only one).
 */
class ViewModelJob(private val viewModel: TestResultViewModel, continuation: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is posted before the load starts, so it shows while loadStats suspends.
        com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, ResetStateAction(viewModel, 0))
        viewModel.testResultUseCases.loadStats()
            .onSuccess { com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, if (it.totalTests == 0) ResetStateAction(viewModel, 1) else ActionDispatcher(17, viewModel, it)) }
            .onFailure { com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, ResetStateAction(viewModel, 1)) }
    }
}

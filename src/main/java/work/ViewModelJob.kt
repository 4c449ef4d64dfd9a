package work

import app.exam.result.ActionDispatcher
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.ResetStateAction
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.TestResultViewModel
import common.UiState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Background job of the statistics screen, run on the view model's scope. Kind 4 (the only kind
 * built) reloads the totals: loading on, then the formatted totals (ActionDispatcher kind 17), or
 * the "NA" placeholder when the database read fails. The continuation argument is not used.
 */
class ViewModelJob(
    private val viewModel: TestResultViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 4) return
        UiState.launchOnMain(viewModel, ResetStateAction(viewModel, 0))
        viewModel.testResultUseCases.loadStats()
            .onSuccess { UiState.launchOnMain(viewModel, ActionDispatcher(17, viewModel, it)) }
            .onFailure { UiState.launchOnMain(viewModel, ResetStateAction(viewModel, 1)) }
    }
}

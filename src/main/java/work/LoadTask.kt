package work

import app.exam.result.ActionDispatcher
import app.exam.result.LoadingFlagAction
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.LearnViewModel
import common.BackgroundWork
import items.ItemTagRow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the tag list of the view model's subject (get-tags) into its items (one tag row each), then ends the refresh
 * and tells the list (LoadingFlagAction kind 2); a failure ends the refresh and is shown by
 * ActionDispatcher kind 19. [kind] is the job number the refresh passes (5, the only one).
 */
class LoadTask(private val viewModel: LearnViewModel, continuation: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.commonCloudUseCases.fetchTags(viewModel.errorCode)
            .onSuccess { tags ->
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel) {
                    // Clearing and refilling run in one main-thread block, so the list never mixes
                    // old and new tags.
                    viewModel.items.clear()
                    viewModel.items.addAll(tags.map { ItemTagRow(it) })
                    // Kind 2 runs only after the items are in place.
                    LoadingFlagAction(viewModel, 2).invoke()
                }
            }
            .onFailure {
                // The refresh ends before the error is shown. Each step is posted to the main
                // thread separately, in this order.
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, LoadingFlagAction(viewModel, 3))
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, ActionDispatcher(19, it, viewModel))
            }
    }
}

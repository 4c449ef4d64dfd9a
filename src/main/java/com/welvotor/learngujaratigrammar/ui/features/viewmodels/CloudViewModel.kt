/*
 * Holds a loading flag, a list of cards, four fetch settings and a UI listener, and changes them
 * through handleEvent. A refresh cancels any running load and starts ResetCoroutine through
 * BackgroundWork. observeState wraps effects in ActionDispatcher and passes them to
 * ViewModelEvent.runOnMain.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import app.exam.result.ActionDispatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.McqReadEvent
import app.event.EnterFetchConfigData
import app.event.RefreshEvent
import app.event.SetUiEventListener
import app.ui.events.UiEventListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.McqReadEffect
import app.cloud.CommonCloudUseCases

class CloudViewModel(val commonCloudUseCases: CommonCloudUseCases) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>(false)

    val isLoading: LiveData<Boolean> = _isLoading

    /** The loading flag and the card list under the names the Java actions use. */
    @JvmField val mutableIsLoading = _isLoading

    /**
     * The same list object backs items and mutableItems, so anything added through one name shows
     * in the other.
     */
    private val _items = ArrayList<Any>()

    val items: ArrayList<Any> = _items

    @JvmField val mutableItems = _items


    /**
     * These four fetch settings stay -1 until an EnterFetchConfigData event sets them.
     */
    var chapterId: Int = -1

    var cycleNumber: Int = -1

    var topicId: Int = -1

    var topicNumber: Int = -1


    var uiEventListener: UiEventListener? = null

    /**
     * Handle of the load started by the latest RefreshEvent, kept so the next refresh can cancel
     * it first.
     */
    private var loadJob: Job? = null

    // Letter label for a 1-based option index; any other index is "D".
    fun optionLetter(index: Int): String = when (index) {
        1 -> "A"
        2 -> "B"
        3 -> "C"
        else -> "D"
    }

    companion object {
        /** The letter label of option [index] for [viewModel]'s cards (McqListCoroutine). */
        @JvmStatic
        fun labelFor(viewModel: CloudViewModel, index: Int): String = viewModel.optionLetter(index)
    }

    fun handleEvent(event: McqReadEvent) {
        when (event) {
            is RefreshEvent -> {
                // The old load is cancelled before the new one starts, so two refresh loads are
                // not left running together.
                loadJob?.cancel()
                loadJob = common.BackgroundWork.launch(this, ResetCoroutine(this, null))
            }

            is SetUiEventListener -> {
                uiEventListener = event.uiEventListener
            }

            is EnterFetchConfigData -> {
                // The event's fields map across in order: tagId to chapterId, examId to
                // cycleNumber and pageOffset to topicId, while topicNumber is always set to 10.
                chapterId = event.tagId
                cycleNumber = event.examId
                topicId = event.pageOffset
                topicNumber = 10
            }

        }
    }

    fun observeState(mcqReadEffect: McqReadEffect) {
        // Wraps the effect with this view model in ActionDispatcher kind 13 and hands it to
        // ViewModelEvent.runOnMain.
        com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(this, ActionDispatcher(13, this, mcqReadEffect))
    }

    /** [observeState] under the name the error-code handler (SwitchFunction kind 8) calls. */
    fun showMessage(message: McqReadEffect) = observeState(message)

}

/*
 * Keeps the paged test-result list and its paging state, and starts loads in viewModelScope under
 * the single loadJob. A refresh always cancels the current load and starts ResetLoadCoroutine. A
 * fetch starts FetchNextResultsCoroutine only when more pages exist and no load is running.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.FetchNext
import app.event.RefreshNext
import app.event.ResultsListSetListener
import app.mcq.ResultsListEvent
import app.result.TestResultUseCases
import app.ui.listeners.ScreenListener
import paging.PagingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TestListViewModel(
    val testResultUseCases: TestResultUseCases
) : ViewModel() {

    @JvmField val pagedResults = arrayListOf<Any>()
    @JvmField var selectedTest: ScreenListener? = null
    @JvmField val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading
    var loadJob: Job? = null
    /**
     * hasMore starts true so the first FetchNext is allowed through.
     */
    @JvmField val pagingState = PagingState().apply { hasMore = true }

    fun handleEvent(event: ResultsListEvent) {
        when (event) {
            is RefreshNext -> {
                loadJob?.cancel()
                pagingState.isLoading = true
                loadJob = viewModelScope.launch {
                    ResetLoadCoroutine(this@TestListViewModel).run()
                }
            }

            is FetchNext -> {
                // While isLoading is true, or once no more pages exist, FetchNext does nothing. A
                // refresh skips this check and always restarts.
                if (!pagingState.hasMore || pagingState.isLoading) return
                loadJob?.cancel()
                pagingState.isLoading = true
                loadJob = viewModelScope.launch {
                    FetchNextResultsCoroutine(this@TestListViewModel).run()
                }
            }

            is ResultsListSetListener -> {
                selectedTest = event.listener
            }
        }
    }
}

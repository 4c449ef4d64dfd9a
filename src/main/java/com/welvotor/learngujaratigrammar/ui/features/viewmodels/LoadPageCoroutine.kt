/*
 * Loads one page of test results, ten rows per page, for TestListViewModel and passes the rows to
 * TestResultsCoroutine through BackgroundWork. Mode 0 appends the page at pagingState.pageIndex.
 * Any other mode reloads page 0 and clears the list first. The view model's paging state and list
 * are changed in place. On failure, a ResultsTaskAction step (3 or 6) is posted and isLoading is
 * cleared here. On success, isLoading is left set.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import common.BackgroundWork
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import paging.PagingState

class LoadPageCoroutine(
    private val viewModel: TestListViewModel,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    /** As the Java suspend lambdas start it: (view model, continuation slot, mode). */
    constructor(viewModel: TestListViewModel, continuation: Continuation<*>?, mode: Int) : this(viewModel, mode)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val paging = viewModel.pagingState
        val results = viewModel.pagedResults

        when (mode) {
            0 -> loadMore(paging, results)
            else -> refresh(paging, results)
        }
    }

    private suspend fun loadMore(
        paging: PagingState,
        results: ArrayList<Any>
    ) {
        val result = viewModel.testResultUseCases.api.loadPage(
            page = paging.pageIndex,
            pageSize = 10
        )

        if (result.isSuccess) {
            // The cast is unchecked. A page of fewer than 10 rows counts as the last page: 7 rows
            // sets hasMore to false, while exactly 10 leaves it true.
            val data = result.getOrNull() as List<Any>
            if (data.size < 10) paging.hasMore = false

            // Drops the list's last entry before the new page is added. This step expects the list
            // to hold at least one entry.
            results.removeAt(results.size - 1)

            BackgroundWork.launch(
                viewModel = viewModel,
                operation = TestResultsCoroutine(
                    data,
                    viewModel,
                    ResultsTaskAction(viewModel, 2),
                    null, 1
                )
            )
        } else {
            com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(
                viewModel,
                ResultsTaskAction(viewModel, 3)
            )
            paging.isLoading = false
        }
    }

    private suspend fun refresh(
        paging: PagingState,
        results: ArrayList<Any>
    ) {
        val result = viewModel.testResultUseCases.api.loadPage(
            page = 0,
            pageSize = 10
        )

        if (result.isSuccess) {
            val data = result.getOrNull() as List<Any>
            results.clear()
            // A refresh starts the paging again at the first page (ResultsTaskAction 5 then moves it on).
            paging.nextOffset = 0
            if (data.size < 10) paging.hasMore = false

            BackgroundWork.launch(
                viewModel = viewModel,
                operation = TestResultsCoroutine(
                    data,
                    viewModel,
                    ResultsTaskAction(viewModel, 5),
                    null, 1
                )
            )
        } else {
            com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(
                viewModel,
                ResultsTaskAction(viewModel, 6)
            )
            paging.isLoading = false
        }
    }
}

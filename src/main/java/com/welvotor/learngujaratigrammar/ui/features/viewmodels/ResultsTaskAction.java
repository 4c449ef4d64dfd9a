/*
 * Runs one step of the paged test-results list on a TestListViewModel, chosen by id. Id 0 pushes
 * the fragment's pagedResults into the results adapter through a DiffUtil patch. Ids 1, 2, 3 and 7
 * (the default, taken by any other id) change the list or paging state and then queue id 0. Ids 4
 * and 6 only switch mutableIsLoading, and id 5 updates paging and then queues 7.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentAllTestResults;

import androidx.recyclerview.widget.DiffUtil;

import app.results.adapter.ProgressRow;
import app.results.adapter.ResultsAdapter;
import common.BackgroundWork;
import app.quiz.card.CardDiffCallback;
import app.ui.listeners.ScreenListener;
import paging.PagingState;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultsTaskAction implements Function0 {
    public final int id;
    public final TestListViewModel viewModel;

    public ResultsTaskAction(TestListViewModel testListViewModel, int id) {
        this.id = id;
        this.viewModel = testListViewModel;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ScreenListener listener = this.viewModel.selectedTest;
                if (listener != null) {
                    ResultsAdapter resultsAdapter = (ResultsAdapter)listener.first;
                    // The new list comes from the fragment's own view model, not from
                    // this.viewModel.
                    ArrayList list = ((FragmentAllTestResults)listener.second).getViewModel().pagedResults;
                    // The diff compares the adapter's current items with the new list, so it must
                    // be computed before items is cleared. Dispatching after the copy makes the
                    // adapter's notifications match its new contents.
                    DiffUtil.DiffResult patch = DiffUtil.calculateDiff(new CardDiffCallback(resultsAdapter.items, list));
                    resultsAdapter.items.clear();
                    resultsAdapter.items.addAll(list);
                    patch.dispatchUpdatesTo(resultsAdapter);
                }
                return Unit.INSTANCE;
            case 1:
                TestListViewModel model = this.viewModel;
                model.pagedResults.add(ProgressRow.INSTANCE);
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(model, new ResultsTaskAction(model, 0));
                return Unit.INSTANCE;
            case 2:
                TestListViewModel model2 = this.viewModel;
                PagingState state = model2.pagingState;
                state.isLoading = false;
                // Pages step by 10: a nextOffset of 20 becomes 30.
                state.nextOffset += 10;
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(model2, new ResultsTaskAction(model2, 0));
                return Unit.INSTANCE;
            case 3:
                TestListViewModel model3 = this.viewModel;
                ArrayList arrayList = model3.pagedResults;
                // Drops the last entry, which is the ProgressRow from case 1 if nothing was added
                // since. On an empty list, remove(-1) throws IndexOutOfBoundsException.
                arrayList.remove(arrayList.size() - 1);
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(model3, new ResultsTaskAction(model3, 0));
                return Unit.INSTANCE;
            case 4:
                this.viewModel.mutableIsLoading.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                TestListViewModel model4 = this.viewModel;
                PagingState state2 = model4.pagingState;
                state2.isLoading = false;
                state2.nextOffset += 10;
                // Same paging step as case 2, but it hands off to id 7, so loading is switched off
                // before the refresh.
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(model4, new ResultsTaskAction(model4, 7));
                return Unit.INSTANCE;
            case 6:
                this.viewModel.mutableIsLoading.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                TestListViewModel model5 = this.viewModel;
                model5.mutableIsLoading.setValue(Boolean.FALSE);
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(model5, new ResultsTaskAction(model5, 0));
                return Unit.INSTANCE;
        }
    }
}

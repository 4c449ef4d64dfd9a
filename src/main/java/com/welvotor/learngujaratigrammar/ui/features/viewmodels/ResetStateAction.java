package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import common.Unit;
import functions.Action;
import helpers.ContextHelper;
import models.ResultSummary;

/**
 * Runs one of two view-model updates chosen by id: 0 marks loading, any other id swaps in the "NA"
 * placeholder result and ends loading.
 */
public final class ResetStateAction implements Action {
    public final int id;
    public final TestResultViewModel viewModel;

    public ResetStateAction(TestResultViewModel testResultViewModel, int id) {
        this.id = id;
        this.viewModel = testResultViewModel;
    }

    @Override // functions.Action
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.viewModel.mutableIsLoading.i(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ResultSummary emptyResult = new ResultSummary("NA", "NA");
                TestResultViewModel model = this.viewModel;
                // The placeholder is stored before loading is cleared, so observers reacting to
                // the loading change already see it.
                model.emptyResult = emptyResult;
                model.mutableIsLoading.i(Boolean.FALSE);
                model.mutableResult.i(com.bumptech.glide.d_2.g(ContextHelper.get()));
                return Unit.INSTANCE;
        }
    }
}

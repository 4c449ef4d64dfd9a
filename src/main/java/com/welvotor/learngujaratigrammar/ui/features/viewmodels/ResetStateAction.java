/*
 * Updates a TestResultViewModel's loading and result state. Id 0 only turns mutableIsLoading on.
 * Any other id resets emptyResult to a StatsSummary of "NA" and "NA", turns loading off and
 * publishes CurrentTimeText.create() as mutableResult.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import helpers.CurrentTimeText;
import stats.StatsSummary;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int id;
    public final TestResultViewModel viewModel;

    public ResetStateAction(TestResultViewModel testResultViewModel, int id) {
        this.id = id;
        this.viewModel = testResultViewModel;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.viewModel.mutableIsLoading.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                StatsSummary emptyResult = new StatsSummary("NA", "NA");
                TestResultViewModel model = this.viewModel;
                // emptyResult is set before loading turns off, so it is already in place when the
                // result value changes.
                model.emptyResult = emptyResult;
                model.mutableIsLoading.setValue(Boolean.FALSE);
                model.mutableResult.setValue(CurrentTimeText.create());
                return Unit.INSTANCE;
        }
    }
}

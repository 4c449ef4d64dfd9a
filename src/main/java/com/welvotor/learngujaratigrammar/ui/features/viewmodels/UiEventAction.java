/*
 * Deferred action on a TestViewModel that sets screenStateData to the loading state or to a
 * ShowError with a message number, or refreshes timerTextData. The kind chosen at construction
 * decides which. Because it calls MutableLiveData.setValue, it must run on the main thread.
 * InitializeCoroutine posts it that way through runOnMain with kind 10. Kind 4 also starts loading
 * the exam again by launching LoadExamCoroutine.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import answer.options.ExamStateLoading;
import answer.options.ShowError;
import app.common.DurationText;
import common.BackgroundWork;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UiEventAction implements Function0 {
    /**
     * Values 0 to 10 set a screen state, and any other value updates the timer text.
     */
    public final int kind;
    public final TestViewModel viewModel;

    public UiEventAction(TestViewModel testViewModel, int kind) {
        this.kind = kind;
        this.viewModel = testViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 10 both set loading. Kinds 1 and 9 share one error message, and so
                // do kinds 3 and 8.
                this.viewModel.screenStateData.setValue(ExamStateLoading.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.screenStateData.setValue(new ShowError(2131951706));
                return Unit.INSTANCE;
            case 2:
                this.viewModel.screenStateData.setValue(new ShowError(2131951703));
                return Unit.INSTANCE;
            case 3:
                this.viewModel.screenStateData.setValue(new ShowError(2131951720));
                return Unit.INSTANCE;
            case 4: {
                TestViewModel viewModel = this.viewModel;
                // Loading is set before the launch, so the screen already shows it while
                // LoadExamCoroutine runs.
                viewModel.screenStateData.setValue(ExamStateLoading.INSTANCE);
                BackgroundWork.launch(viewModel, new LoadExamCoroutine(viewModel, null));
                return Unit.INSTANCE;
            }
            case 5:
                this.viewModel.screenStateData.setValue(new ShowError(2131951702));
                return Unit.INSTANCE;
            case 6:
                this.viewModel.screenStateData.setValue(new ShowError(2131951722));
                return Unit.INSTANCE;
            case 7:
                this.viewModel.screenStateData.setValue(new ShowError(2131951717));
                return Unit.INSTANCE;
            case 8:
                this.viewModel.screenStateData.setValue(new ShowError(2131951720));
                return Unit.INSTANCE;
            case 9:
                this.viewModel.screenStateData.setValue(new ShowError(2131951706));
                return Unit.INSTANCE;
            case 10:
                this.viewModel.screenStateData.setValue(ExamStateLoading.INSTANCE);
                return Unit.INSTANCE;
            default: {
                TestViewModel viewModel = this.viewModel;
                // elapsedSeconds is read when the action runs, not when it is built, so a queued
                // action shows the latest count formatted by DurationText.scoreText.
                viewModel.timerTextData.setValue(DurationText.scoreText(viewModel.examState.elapsedSeconds));
                return Unit.INSTANCE;
            }
        }
    }
}

package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import common.Unit;
import continuation.Continuation;
import functions.BiAction;
import outcomes.CoroutineUtils;
import scope.Scope;
import support.UiState;
import suspension.SuspendBlock;

/**
 * Starts the first page load of the results list, showing a loading row while it runs.
 */
public final class LoadDataCoroutine2 extends SuspendBlock implements BiAction {
    public final TestListViewModel viewModel;

    public LoadDataCoroutine2(TestListViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override // suspension.SuspendBlock
    public final Continuation create(Continuation continuation, Object obj) {
        return new LoadDataCoroutine2(this.viewModel, continuation);
    }

    @Override // functions.BiAction
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadDataCoroutine2) create((Continuation) obj2, (Scope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // suspension.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        TestListViewModel model = this.viewModel;
        // The more-pages flag is set before the load begins, so the paging code treats the first
        // page as available.
        model.pagingState.hasMore = true;
        // Step 1 appends the loading row before the load is launched, so the row is in place
        // before any result can remove it.
        com.bumptech.glide.c_2.A(model, new ResultsTaskAction(model, 1));
        UiState.launch(model, new LoadPageCoroutine(model, null, 0));
        return Unit.INSTANCE;
    }
}

package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import common.Unit;
import continuation.Continuation;
import functions.BiAction;
import outcomes.CoroutineUtils;
import scope.Scope;
import support.UiState;
import suspension.SuspendBlock;

/**
 * Reloads the results list from the start, using the loading flag instead of a loading row.
 */
public final class ResetLoadCoroutine extends SuspendBlock implements BiAction {
    public final TestListViewModel viewModel;

    public ResetLoadCoroutine(TestListViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override // suspension.SuspendBlock
    public final Continuation create(Continuation continuation, Object obj) {
        return new ResetLoadCoroutine(this.viewModel, continuation);
    }

    @Override // functions.BiAction
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetLoadCoroutine) create((Continuation) obj2, (Scope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // suspension.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        TestListViewModel model = this.viewModel;
        // Re-enables paging, since a finished list may have cleared the flag.
        model.pagingState.hasMore = true;
        // Step 4 only sets the loading flag and adds no row, so nothing later has to remove one.
        com.bumptech.glide.c_2.A(model, new ResultsTaskAction(model, 4));
        UiState.launch(model, new LoadPageCoroutine(model, null, 1));
        return Unit.INSTANCE;
    }
}

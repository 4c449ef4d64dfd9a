package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import app.exam.result.LoadingFlagAction;
import common.Unit;
import continuation.Continuation;
import functions.BiAction;
import outcomes.CoroutineUtils;
import scope.Scope;
import support.UiState;
import suspension.SuspendBlock;
import work.LoadTask;

/**
 * Refreshes the learn screen by setting its loading state and then launching the load.
 */
public final class RefreshCoroutine3 extends SuspendBlock implements BiAction {
    public final LearnViewModel viewModel;

    public RefreshCoroutine3(LearnViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override // suspension.SuspendBlock
    public final Continuation create(Continuation continuation, Object obj) {
        return new RefreshCoroutine3(this.viewModel, continuation);
    }

    @Override // functions.BiAction
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshCoroutine3) create((Continuation) obj2, (Scope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // suspension.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        LearnViewModel model = this.viewModel;
        // Loading is flagged first so the screen shows progress before the background task starts.
        com.bumptech.glide.c_2.A(model, new LoadingFlagAction(model, 1));
        UiState.launch(model, new LoadTask(model, null, 5));
        return Unit.INSTANCE;
    }
}

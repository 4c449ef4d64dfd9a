package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import common.UiState;
import core.Unit;
import utils.CoroutineUtils;

/**
 * Suspend lambda that posts FlowActions variant 22 and then launches startup variant 3.
 */
public final class RefreshCoroutine2 extends lambdas.SuspendLambda implements functions.BiCallback {

    public final AccountViewModel2 viewModel;

    public RefreshCoroutine2(AccountViewModel2 accountViewModel2, continuations.Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshCoroutine2) create((continuations.Continuation) obj2, (scopes.CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final continuations.Continuation create(continuations.Continuation continuation, Object obj) {
        return new RefreshCoroutine2(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        AccountViewModel2 accountViewModel2 = this.viewModel;
        // Posted before the launch so that state is queued ahead of the startup work.
        com.bumptech.glide.c_2.A(accountViewModel2, new FlowActions(accountViewModel2, 22));
        UiState.launch(accountViewModel2, new StartupCoroutine(accountViewModel2, null, 3));
        return Unit.INSTANCE;
    }
}

package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import common.UiState;
import core.Unit;
import utils.CoroutineUtils;

/**
 * Suspend lambda that relaunches startup coroutine variant 2 for the account view model.
 */
public final class ReloadCoroutine extends lambdas.SuspendLambda implements functions.BiCallback {

    public final AccountViewModel2 viewModel;

    public ReloadCoroutine(AccountViewModel2 accountViewModel2, continuations.Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance per call so the given continuation is the one resumed.
        return ((ReloadCoroutine) create((continuations.Continuation) obj2, (scopes.CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final continuations.Continuation create(continuations.Continuation continuation, Object obj) {
        return new ReloadCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        AccountViewModel2 accountViewModel2 = this.viewModel;
        // Launched separately, so this coroutine finishes at once.
        UiState.launch(accountViewModel2, new StartupCoroutine(accountViewModel2, null, 2));
        return Unit.INSTANCE;
    }
}

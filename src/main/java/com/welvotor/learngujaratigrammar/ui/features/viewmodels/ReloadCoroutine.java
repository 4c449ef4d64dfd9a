/*
 * Coroutine body for an account screen view model that starts a StartupCoroutine of kind 2 through
 * BackgroundWork.launch and returns Unit without suspending or waiting for it.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import common.BackgroundWork;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReloadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AccountScreenViewModel viewModel;

    public ReloadCoroutine(AccountScreenViewModel accountViewModel2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel2;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        // Each call gets a fresh copy from create, bound to the given continuation, and runs its
        // body directly.
        return ((ReloadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReloadCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure; invoke passes Unit, so execution
        // continues to the launch.
        ResultKt.throwOnFailure(obj);
        AccountScreenViewModel accountViewModel2 = this.viewModel;
        BackgroundWork.launch(accountViewModel2, new StartupCoroutine(accountViewModel2, null, 2));
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body for an account screen view model that never suspends. Its body does two things in
 * order: it passes a FlowActions of kind 22 to ViewModelEvent.runOnMain, then starts a
 * StartupCoroutine of kind 3 through BackgroundWork.launch. Both take the same view model. It then
 * returns Unit at once.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import common.BackgroundWork;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AccountRefreshCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AccountScreenViewModel viewModel;

    public AccountRefreshCoroutine(AccountScreenViewModel accountViewModel2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel2;
    }

    /** As the view model starts it inside its own coroutine. */
    public AccountRefreshCoroutine(AccountScreenViewModel accountViewModel2) {
        this(accountViewModel2, null);
    }

    /** Runs the step at once; it does not suspend (it only posts and launches). */
    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        // Each call to invoke gets a fresh copy from create, bound to the given continuation, and
        // runs that copy's body directly.
        return ((AccountRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountRefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it resumes with is a failure result; invoke and run both pass
        // Unit, so the body goes on.
        ResultKt.throwOnFailure(obj);
        AccountScreenViewModel accountViewModel2 = this.viewModel;
        // The hand-off to runOnMain comes first in code order, before the background launch;
        // moving these lines changes which request is issued first.
        com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(accountViewModel2, new FlowActions(accountViewModel2, 22));
        BackgroundWork.launch(accountViewModel2, new StartupCoroutine(accountViewModel2, null, 3));
        return Unit.INSTANCE;
    }
}

/*
 * Suspend lambda for a CloudViewModel that first posts ViewModelAction kind 1 through
 * ViewModelEvent.runOnMain and then launches StateCoroutine mode 2 through BackgroundWork. invoke
 * builds a fresh instance with create and runs invokeSuspend once with Unit. The body returns
 * without suspending, so both steps are issued in that one call, with the main-thread post first.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import app.coroutines.StateCoroutine;
import app.exam.result.ViewModelAction;
import common.BackgroundWork;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CloudViewModel viewModel;

    public ResetCoroutine(CloudViewModel cloudViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = cloudViewModel;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // create ignores the scope and binds only the continuation and view model.
        ResetCoroutine coroutine = (ResetCoroutine) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ResetCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown here, so neither the post nor the launch runs.
        ResultKt.throwOnFailure(result);
        CloudViewModel cloudViewModel = this.viewModel;
        com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(cloudViewModel, new ViewModelAction(cloudViewModel, 1));
        // The launch follows the post in code, but the order in which they actually run depends on
        // when runOnMain executes its action.
        BackgroundWork.launch(cloudViewModel, new StateCoroutine(cloudViewModel, null, 2));
        return Unit.INSTANCE;
    }
}

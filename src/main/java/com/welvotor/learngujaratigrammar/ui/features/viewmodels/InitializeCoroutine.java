/*
 * Suspend lambda that, for a TestViewModel, posts UiEventAction kind 10 (screen state set to
 * ExamStateLoading) through ViewModelEvent.runOnMain and then launches StateCoroutine mode 1
 * through BackgroundWork. invoke makes a fresh instance with create and runs its invokeSuspend
 * once with Unit. invokeSuspend never returns a suspension marker, so the work finishes in that
 * single call.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import app.coroutines.StateCoroutine;
import common.BackgroundWork;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InitializeCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TestViewModel viewModel;

    public InitializeCoroutine(TestViewModel testViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = testViewModel;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // create ignores the scope and only binds the given continuation to the same view model,
        // so each invocation runs on its own copy.
        InitializeCoroutine coroutine = (InitializeCoroutine) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new InitializeCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure result, so neither the loading
        // state nor the launch happens.
        ResultKt.throwOnFailure(result);
        TestViewModel testViewModel = this.viewModel;
        com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(testViewModel, new UiEventAction(testViewModel, 10));
        BackgroundWork.launch(testViewModel, new StateCoroutine(testViewModel, null, 1));
        return Unit.INSTANCE;
    }
}

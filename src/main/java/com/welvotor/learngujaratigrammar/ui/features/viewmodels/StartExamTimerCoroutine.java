/*
 * Starts the exam timer through a chain of launches rather than directly. This coroutine launches
 * ItemListBuilder mode 1, that builder launches LaunchTimerTickCoroutine in viewModelScope, and
 * that coroutine launches TimerTickCoroutine in its own scope. Each hop returns immediately after
 * launching, so ticking begins only once all three launches have run.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import common.BackgroundWork;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that only launches ItemListBuilder in mode 1, which in turn starts LaunchTimerTickCoroutine.
 */
public final class StartExamTimerCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The TestViewModel whose timer this starts. It is handed down unchanged through every hop of
     * the chain.
     */
    public final TestViewModel viewModel;

    public StartExamTimerCoroutine(TestViewModel testViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = testViewModel;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // create ignores the scope, so the new instance carries only the view model and
        // continuation.
        StartExamTimerCoroutine coroutine = (StartExamTimerCoroutine) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new StartExamTimerCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        TestViewModel testViewModel = this.viewModel;
        // Passes a null continuation and mode 1. The builder is driven by the background launch,
        // not resumed by this coroutine.
        BackgroundWork.launch(testViewModel, new ItemListBuilder(testViewModel, null, 1));
        return Unit.INSTANCE;
    }
}

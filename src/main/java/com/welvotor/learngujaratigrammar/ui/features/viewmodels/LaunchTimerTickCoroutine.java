/*
 * Suspend lambda that keeps the CoroutineScope passed to create and, on its single pass, launches
 * TimerTickCoroutine for the same TestViewModel in that scope. ItemListBuilder mode 1 starts it in
 * viewModelScope, so the tick coroutine ends up running under this coroutine's scope. invoke
 * follows the create-then-invokeSuspend pattern with a Unit result.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchTimerTickCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Set only by create. invokeSuspend casts it back, so an instance that was not produced by
     * create has a null scope to launch into.
     */
    public Object scope;
    public final TestViewModel viewModel;

    public LaunchTimerTickCoroutine(TestViewModel testViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = testViewModel;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Passing the scope through create is what fills the scope field on the new instance that
        // runs.
        LaunchTimerTickCoroutine coroutine = (LaunchTimerTickCoroutine) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        LaunchTimerTickCoroutine launchTimerTickCoroutine = new LaunchTimerTickCoroutine(this.viewModel, continuation);
        // The scope is stored here because invokeSuspend() reads it back to launch the timer as a child of
        // this coroutine.
        launchTimerTickCoroutine.scope = scope;
        return launchTimerTickCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The scope is read before the failure check, but nothing is launched if throwOnFailure
        // throws.
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ResultKt.throwOnFailure(result);
        // launch returns at once with the default start, so this body finishes while
        // TimerTickCoroutine keeps running under the scope's job.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimerTickCoroutine(this.viewModel, null));
        return Unit.INSTANCE;
    }
}

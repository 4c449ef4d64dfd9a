/*
 * Refreshes a LearnViewModel: invokeSuspend queues LoadingFlagAction variant 1 through the view
 * model's event path, then launches work.LoadTask variant 5 through BackgroundWork. Nothing in the
 * body suspends, so run and invoke finish at once and return Unit. create only rebinds the same
 * view model to a new continuation.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import app.exam.result.LoadingFlagAction;
import common.BackgroundWork;
import work.LoadTask;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LearnRefreshCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LearnViewModel viewModel;

    public LearnRefreshCoroutine(LearnViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    /** As the view model starts it inside its own coroutine. */
    public LearnRefreshCoroutine(LearnViewModel viewModel) {
        this(viewModel, null);
    }

    /** Runs the step at once; it does not suspend (it only posts and launches). */
    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new LearnRefreshCoroutine(this.viewModel, continuation);
    }

    @Override // Function2
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((LearnRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Throws first if the resumption carried a failure, so neither the flag action nor the
        // load runs then.
        ResultKt.throwOnFailure(obj);
        LearnViewModel model = this.viewModel;
        com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(model, new LoadingFlagAction(model, 1));
        BackgroundWork.launch(model, new LoadTask(model, null, 5));
        return Unit.INSTANCE;
    }
}

/*
 * Puts a TestListViewModel into its loading state and starts a page load. It sets
 * pagingState.hasMore, queues ResultsTaskAction 4 to set mutableIsLoading to true, and launches
 * LoadPageCoroutine variant 1 in the background. Unlike FetchNextResultsCoroutine, it shows
 * loading through mutableIsLoading instead of appending a progress row to the list.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import common.BackgroundWork;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TestListViewModel viewModel;

    public ResetLoadCoroutine(TestListViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    /** As the view model starts it inside its own coroutine. */
    public ResetLoadCoroutine(TestListViewModel viewModel) {
        this(viewModel, null);
    }

    /** Runs the step at once; it does not suspend (it only posts and launches). */
    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetLoadCoroutine(this.viewModel, continuation);
    }

    @Override // Function2
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((ResetLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure the coroutine was resumed with, before any state changes.
        ResultKt.throwOnFailure(obj);
        TestListViewModel model = this.viewModel;
        model.pagingState.hasMore = true;
        com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(model, new ResultsTaskAction(model, 4));
        BackgroundWork.launch(model, new LoadPageCoroutine(model, null, 1));
        return Unit.INSTANCE;
    }
}

/*
 * Starts loading the next page of test results for a TestListViewModel. It marks the paging state
 * as having more, queues a ResultsTaskAction that appends a progress row and refreshes the list,
 * then launches LoadPageCoroutine variant 0 in the background. Nothing in the body suspends, so
 * run and invoke both return Unit straight away.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import common.BackgroundWork;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchNextResultsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TestListViewModel viewModel;

    public FetchNextResultsCoroutine(TestListViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    /** As the view model starts it inside its own coroutine. */
    public FetchNextResultsCoroutine(TestListViewModel viewModel) {
        this(viewModel, null);
    }

    /** Runs the step at once; it does not suspend (it only posts and launches). */
    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchNextResultsCoroutine(this.viewModel, continuation);
    }

    @Override // Function2
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((FetchNextResultsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, so no state changes then.
        ResultKt.throwOnFailure(obj);
        TestListViewModel model = this.viewModel;
        model.pagingState.hasMore = true;
        com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(model, new ResultsTaskAction(model, 1));
        BackgroundWork.launch(model, new LoadPageCoroutine(model, null, 0));
        return Unit.INSTANCE;
    }
}

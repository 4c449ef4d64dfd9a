/*
 * Coroutine body that wraps a PurchaseUpdate and its premium view model in an ActionDispatcher of
 * kind 15 and passes it to ViewModelEvent.runOnMain. It returns Unit without suspending.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import app.exam.result.ActionDispatcher;
import billing.PurchaseUpdate;
import common.BackgroundWork;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final PremiumViewModel viewModel;
    /**
     * The purchase update handed unchanged to the dispatched action.
     */
    public final PurchaseUpdate product;

    public StateUpdateCoroutine(PremiumViewModel premiumViewModel, PurchaseUpdate purchaseUpdate, Continuation continuation) {
        super(2, continuation);
        this.viewModel = premiumViewModel;
        this.product = purchaseUpdate;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        // Each call gets a fresh copy from create carrying the same view model and update, and
        // runs its body directly.
        return ((StateUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateUpdateCoroutine(this.viewModel, this.product, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PremiumViewModel premiumViewModel = this.viewModel;
        // The handler kind, view model and update are passed in this order; runOnMain receives the
        // wrapped action instead of the update itself.
        ActionDispatcher actionDispatcher = new ActionDispatcher(15, premiumViewModel, this.product);
        com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(premiumViewModel, actionDispatcher);
        return Unit.INSTANCE;
    }
}

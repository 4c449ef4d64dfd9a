package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import app.exam.result.ActionDispatcher;
import billing.BillingProduct;
import core.Unit;
import utils.CoroutineUtils;

/**
 * Suspend lambda that posts a state update carrying the billing product to the premium view model.
 */
public final class StateUpdateCoroutine extends lambdas.SuspendLambda implements functions.BiCallback {

    public final PremiumViewModel viewModel;
    public final BillingProduct product;

    public StateUpdateCoroutine(PremiumViewModel premiumViewModel, BillingProduct billingProduct, continuations.Continuation continuation) {
        super(2, continuation);
        this.viewModel = premiumViewModel;
        this.product = billingProduct;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is created per call so the continuation passed in is the one resumed.
        return ((StateUpdateCoroutine) create((continuations.Continuation) obj2, (scopes.CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final continuations.Continuation create(continuations.Continuation continuation, Object obj) {
        return new StateUpdateCoroutine(this.viewModel, this.product, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure before any state is touched.
        CoroutineUtils.throwOnFailure(obj);
        PremiumViewModel premiumViewModel = this.viewModel;
        ActionDispatcher actionDispatcher = new ActionDispatcher(15, premiumViewModel, this.product);
        com.bumptech.glide.c_2.A(premiumViewModel, actionDispatcher);
        return Unit.INSTANCE;
    }
}

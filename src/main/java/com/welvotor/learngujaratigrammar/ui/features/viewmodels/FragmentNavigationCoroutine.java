package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import common.UiState;
import core.Unit;
import utils.CoroutineUtils;

/**
 * Suspend lambda that starts the purchase coroutine for the given activity.
 */
public final class FragmentNavigationCoroutine extends lambdas.SuspendLambda implements functions.BiCallback {

    public final PremiumViewModel viewModel;
    public final androidx.fragment.app.O_2 activity;

    public FragmentNavigationCoroutine(PremiumViewModel premiumViewModel, androidx.fragment.app.O_2 o_2, continuations.Continuation continuation) {
        super(2, continuation);
        this.viewModel = premiumViewModel;
        this.activity = o_2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is created for each call so the supplied continuation is bound to it.
        return ((FragmentNavigationCoroutine) create((continuations.Continuation) obj2, (scopes.CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final continuations.Continuation create(continuations.Continuation continuation, Object obj) {
        return new FragmentNavigationCoroutine(this.viewModel, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        PremiumViewModel premiumViewModel = this.viewModel;
        // Launched as a separate coroutine, so this one completes without waiting for the
        // purchase.
        UiState.launch(premiumViewModel, new PurchaseCoroutine(premiumViewModel, this.activity, null));
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that starts a PurchaseCoroutine for a premium view model through
 * BackgroundWork.launch. It passes along the FragmentActivity captured at construction, then
 * returns Unit without waiting for the purchase.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import common.BackgroundWork;
import androidx.fragment.app.FragmentActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StartPurchaseCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final PremiumViewModel viewModel;
    public final FragmentActivity activity;

    public StartPurchaseCoroutine(PremiumViewModel premiumViewModel, FragmentActivity fragmentActivity, Continuation continuation) {
        super(2, continuation);
        this.viewModel = premiumViewModel;
        this.activity = fragmentActivity;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        // Each call gets a fresh copy from create with the same view model and activity, then runs
        // its body at once.
        return ((StartPurchaseCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartPurchaseCoroutine(this.viewModel, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PremiumViewModel premiumViewModel = this.viewModel;
        // The activity given here is the one the launched purchase work receives.
        BackgroundWork.launch(premiumViewModel, new PurchaseCoroutine(premiumViewModel, this.activity, null));
        return Unit.INSTANCE;
    }
}

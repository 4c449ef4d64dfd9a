/*
 * Deferred action that picks one premium state effect from an isOnline flag, a purchase plan and
 * an error, and sends it to PremiumViewModel.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import app.error.NoDataError;
import plans.PurchasePlan;
import app.purchase.ui.NoPurchasePlanActive;
import app.purchase.ui.PurchasePlanActive;
import app.purchase.ui.PurchasePlanExpired;
import app.result.ErrorInfo;
import state.PremiumEffect;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateAction implements Function0 {
    public final PremiumViewModel channel;
    public final boolean isOnline;
    public final PurchasePlan result;
    public final ErrorInfo error;

    public StateUpdateAction(PremiumViewModel premiumViewModel, boolean isOnline, PurchasePlan purchasePlan, ErrorInfo errorInfo) {
        this.channel = premiumViewModel;
        this.isOnline = isOnline;
        this.result = purchasePlan;
        this.error = errorInfo;
    }

    @Override
    public final Object invoke() {
        boolean isOnline = this.isOnline;
        PurchasePlan purchasePlan = this.result;
        // When isOnline is true, the error is ignored and the plan is reported as active. When it
        // is false, a NoDataError gives NoPurchasePlanActive, and any other error, including null,
        // gives PurchasePlanExpired with the plan.
        PremiumEffect uiState = isOnline ? new PurchasePlanActive(purchasePlan) : this.error instanceof NoDataError ? NoPurchasePlanActive.INSTANCE : new PurchasePlanExpired(purchasePlan);
        this.channel.sendEffect(uiState);
        return Unit.INSTANCE;
    }
}

/*
 * Invoking it recomputes AppState.isPremium from values captured at construction. It then sets the
 * view model's mutableIsEnabled to false and runs the given FlowActions last.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import state.AppState;
import plandetails.PlanDetails;
import theme.ColorTokens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PremiumCheckAction implements Function0 {

    public final boolean isPaidPlan;

    public final int currentMinutes;

    public final int activationMinutes;

    public final PlanDetails remoteConfig;

    public final AccountScreenViewModel viewModel;

    public final FlowActions action;

    public PremiumCheckAction(boolean z10, int i10, int i11, PlanDetails remoteConfig, AccountScreenViewModel accountViewModel2, FlowActions flowActions) {
        this.isPaidPlan = z10;
        this.currentMinutes = i10;
        this.activationMinutes = i11;
        this.remoteConfig = remoteConfig;
        this.viewModel = accountViewModel2;
        this.action = flowActions;
    }

    @Override
    public final Object invoke() {
        ColorTokens colorTokens = AppState.colors;
        // Premium needs a paid plan and an elapsed span below validity, in whatever unit the
        // caller used for both times. For example, current 40 and activation 10 with validity 30
        // give 30, which is not below 30, so the result is false.
        AppState.isPremium = this.isPaidPlan && this.currentMinutes - this.activationMinutes < this.remoteConfig.validity;
        AccountScreenViewModel accountViewModel2 = this.viewModel;
        accountViewModel2.mutableIsEnabled.setValue(Boolean.FALSE);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}

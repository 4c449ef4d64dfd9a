/*
 * Clears a SettingsHomeViewModel's loading flag when invoked by setting mutableLoading to false.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class LoadingResetAction implements Function0 {

    public final int kind;

    public final SettingsHomeViewModel viewModel;

    public LoadingResetAction(SettingsHomeViewModel settingsHomeViewModel, int i10) {
        this.kind = i10;
        this.viewModel = settingsHomeViewModel;
    }

    @Override
    public final Object invoke() {
        // Both branches set the same value, so any kind gives the same result.
        switch (this.kind) {
            case 0:
                this.viewModel.mutableLoading.setValue(Boolean.FALSE);
                break;
            default:
                this.viewModel.mutableLoading.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * A deferred theme change run as a Kotlin Function0: invoke stores the given ThemeSetting in the
 * preference view model's mutableState, and for any id other than 0 also passes it to
 * ThemeSetting.apply.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import theme.ThemeSetting;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigUpdateAction implements Function0 {
    public final int id;
    public final PreferenceViewModel viewModel;

    public final ThemeSetting setting;

    public ConfigUpdateAction(PreferenceViewModel preferenceViewModel, ThemeSetting themeSetting, int id) {
        this.id = id;
        this.viewModel = preferenceViewModel;
        this.setting = themeSetting;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.viewModel.mutableState.setValue(this.setting);
                return Unit.INSTANCE;
            // Every id except 0 lands here, so the state is set before the setting is applied.
            default:
                this.viewModel.mutableState.setValue(this.setting);
                ThemeSetting.apply(this.setting);
                return Unit.INSTANCE;
        }
    }
}

package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import common.Unit;
import functions.Action;
import global.AppState;
import settings.ThemeSetting;

/**
 * Publishes a theme setting: id 0 updates only this screen's state, any other id also pushes it to
 * the app-wide color tokens.
 */
public final class ConfigUpdateAction implements Action {
    public final int id;
    public final PreferenceViewModel viewModel;

    public final ThemeSetting setting;

    public ConfigUpdateAction(PreferenceViewModel preferenceViewModel, ThemeSetting themeSetting, int id) {
        this.id = id;
        this.viewModel = preferenceViewModel;
        this.setting = themeSetting;
    }

    @Override // functions.Action
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.viewModel.mutableState.i(this.setting);
                return Unit.INSTANCE;
            default:
                this.viewModel.mutableState.i(this.setting);
                // The global update comes after the local one, so both hold the same setting once
                // this returns.
                AppState.ColorTokens.i(this.setting);
                return Unit.INSTANCE;
        }
    }
}

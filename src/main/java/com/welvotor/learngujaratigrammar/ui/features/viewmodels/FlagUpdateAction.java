/*
 * Applies a boolean to the preference view model's mutableFlag. For any id other than 0 it also
 * copies the value into the global AppState.flagEnabled.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import state.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Handles two jobs chosen by id; the target is the preference view model.
 */
public final class FlagUpdateAction implements Function0 {
    public final int id;
    /**
     * Typed as Object but cast to PreferenceViewModel in both branches, so any other type fails
     * with ClassCastException when invoked.
     */
    public final Object target;

    public final boolean value;

    public FlagUpdateAction(Object obj, boolean value, int id) {
        this.id = id;
        this.target = obj;
        this.value = value;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ((PreferenceViewModel) this.target).mutableFlag.setValue(this.value);
                return Unit.INSTANCE;
            default:
                PreferenceViewModel model = (PreferenceViewModel) this.target;
                boolean enabled = this.value;
                model.mutableFlag.setValue(enabled);
                // Static write, visible to code outside this view model.
                AppState.flagEnabled = enabled;
                return Unit.INSTANCE;
        }
    }
}

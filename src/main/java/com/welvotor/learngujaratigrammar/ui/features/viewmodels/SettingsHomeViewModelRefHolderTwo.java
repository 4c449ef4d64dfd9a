package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

/**
 * Holds a shared support view model reference in a static field.
 */
public final class SettingsHomeViewModelRefHolderTwo {

    /**
     * Package-private and never assigned here, so it stays null until set.
     */
    static SettingsHomeViewModel sharedViewModel;
    public static final int kind = 0;
}

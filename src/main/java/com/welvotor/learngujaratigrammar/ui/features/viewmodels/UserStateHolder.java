package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

/**
 * Holds a shared account view model reference in a static field.
 */
public final class UserStateHolder {

    static AccountViewModel2 sharedUser;
    public static final int kind = 0;
}

/*
 * Holds a package-visible static PreferenceViewModel reference, initially null, and a zero
 * constant.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

public final class PreferenceViewModelRefHolderOne {
    static PreferenceViewModel repository = null;
    public static final int initialValue = 0;
}

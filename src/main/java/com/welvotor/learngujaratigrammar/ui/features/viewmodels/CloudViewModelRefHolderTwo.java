/*
 * Holds a second package-visible static CloudViewModel reference, initially null, and a zero
 * constant.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

public final class CloudViewModelRefHolderTwo {
    static CloudViewModel repository = null;
    public static final int initialValue = 0;
}

/*
 * Holds a second package-visible static TestViewModel reference, initially null, and a zero
 * constant.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

public final class TestViewModelRefHolderTwo {
    static TestViewModel repository = null;
    public static final int initialValue = 0;
}

package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

/**
 * Holds a static InitViewModel reference that starts out null; initialValue is always 0.
 */
public final class InitViewModelRefHolderTwo {
    /**
     * Only code in this package can assign it; readers must handle null.
     */
    static InitViewModel repository = null;
    public static final int initialValue = 0;
}

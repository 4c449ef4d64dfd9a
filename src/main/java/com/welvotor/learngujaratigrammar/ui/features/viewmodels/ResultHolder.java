package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

/**
 * Holds a static AccountViewModel reference that starts out null; initialValue is always 0.
 */
public final class ResultHolder {
    static AccountViewModel repository = null;
    public static final int initialValue = 0;
}

/*
 * Holds one package-visible static LearnViewModel reference and KEY 0.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

public final class LearnViewModelRefHolderTwo {

    public static final int KEY = 0;

    static LearnViewModel instance;

}

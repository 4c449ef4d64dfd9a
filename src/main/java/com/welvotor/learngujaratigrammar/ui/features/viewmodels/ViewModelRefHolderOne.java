/*
 * Holds one package-visible static TestResultViewModel reference and KEY 0.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

public final class ViewModelRefHolderOne {

    public static final int KEY = 0;

    static TestResultViewModel instance;

}

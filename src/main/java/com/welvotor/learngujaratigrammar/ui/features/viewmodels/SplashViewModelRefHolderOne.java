/*
 * Holds one package-visible static SplashViewModel reference and KEY 0.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

public final class SplashViewModelRefHolderOne {

    public static final int KEY = 0;

    static SplashViewModel instance;

}

/*
 * Holds one package-visible static PremiumViewModel reference and a constant kind of 0.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

public final class PremiumViewModelRefHolderOne {

    public static final int kind = 0;
    static PremiumViewModel sharedViewModel;
}

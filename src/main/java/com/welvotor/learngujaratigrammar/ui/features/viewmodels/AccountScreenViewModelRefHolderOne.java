/*
 * Holds one package-visible static AccountScreenViewModel reference and a constant kind of 0.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

public final class AccountScreenViewModelRefHolderOne {

    static AccountScreenViewModel sharedUser;
    public static final int kind = 0;
}

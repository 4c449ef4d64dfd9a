/*
 * Holds one package-visible static ItemListViewModel reference and KEY 0.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

public final class ListRefHolderTwo {

    public static final int KEY = 0;

    static ItemListViewModel instance;

}

package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

/**
 * Static slot for one test-list view model under a fixed key.
 */
public final class ResultsRefHolderTwo {

    public static final int KEY = 0;

    static TestListViewModel instance;

}

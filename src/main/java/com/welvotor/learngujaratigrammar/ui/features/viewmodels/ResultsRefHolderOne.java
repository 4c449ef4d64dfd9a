package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

/**
 * Static slot for one test-list view model under a fixed key.
 */
public final class ResultsRefHolderOne {

    public static final int KEY = 0;

    static TestListViewModel instance;

}

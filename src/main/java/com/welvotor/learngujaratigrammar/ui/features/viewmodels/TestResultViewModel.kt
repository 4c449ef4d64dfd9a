/*
 * Holds the result screen's state: a loading flag, and a result LiveData seeded from
 * CurrentTimeText.create(). It also keeps a StatsSummary of two "NA" strings in emptyResult, a var
 * that other code can replace.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.result.TestResultUseCases
import helpers.CurrentTimeText
import stats.StatsSummary

class TestResultViewModel(
    val testResultUseCases: TestResultUseCases
) : ViewModel() {

    @JvmField val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading
    @JvmField val mutableResult = MutableLiveData<Any>(CurrentTimeText.create())
    val result: LiveData<Any> = mutableResult
    @JvmField var emptyResult = StatsSummary(
        "NA",
        "NA"
    )
}

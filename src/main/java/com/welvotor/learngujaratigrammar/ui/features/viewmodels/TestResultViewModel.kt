package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TestResultViewModel(
    private val testResultUseCases: TestResultUseCases
) : ViewModel() {

    private val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading
    /**
     * The result LiveData starts from a wrapped initial value, so observers receive something
     * before any load.
     */
    private val mutableResult = MutableLiveData(com.bumptech.glide.d_2.g(ContextHelper.initialValue()))
    val result: LiveData<Any> = mutableResult
    /**
     * A placeholder result with "NA" in both fields, kept separately from the observable result
     * LiveData.
     */
    private var emptyResult = TestResultData(
        nonce = "NA",
        imageUrl = "NA"
    )
}

/*
 * Starts SplashCoroutine mode 6 through BackgroundWork as soon as the view model is created. It
 * exposes the visibility flag, which starts true, as a read-only StateFlow named isLoading.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import common.BackgroundWork
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SplashViewModel : ViewModel() {

    @JvmField val mutableIsVisible = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = mutableIsVisible

    init {
        BackgroundWork.launch(
            viewModel = this,
            operation = SplashCoroutine(this, 6)
        )
    }
}

/*
 * Holds a paged item list and reacts to page-choice events. A count event sets currentPage
 * directly. A refresh posts SwitchSupplier step 11 to the main thread, then starts
 * PaymentStateCoroutine mode 2 through BackgroundWork.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.EnterMcqsCount
import app.event.EnterTagId
import app.event.ChoosePageRefresh
import app.mcq.ChoosePageEvent
import app.ui.helpers.SwitchSupplier
import common.BackgroundWork

class ItemListViewModel : ViewModel() {

    @JvmField val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading
    @JvmField val mutableHasMore = MutableLiveData(false)
    val hasMore: LiveData<Boolean> = mutableHasMore
    val items = arrayListOf<Any>()
    /**
     * Starts at -1 until an EnterMcqsCount event sets it. The event value is stored unchecked, so
     * a negative number or zero is kept as given.
     */
    var currentPage = -1
    val pageSize = 10

    fun handleEvent(event: ChoosePageEvent) {
        when (event) {
            is EnterTagId -> {
                // This event needs no handling here.
            }

            is EnterMcqsCount -> {
                currentPage = event.value
            }

            is ChoosePageRefresh -> {
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(
                    this,
                    SwitchSupplier(this, 11)
                )

                BackgroundWork.launch(
                    viewModel = this,
                    operation = PaymentStateCoroutine(this, null, 2)
                )
            }
        }
    }
}

/*
 * Handles the learn screen's events. A refresh runs LearnRefreshCoroutine in viewModelScope under
 * uploadJob, while the other events only store a value. notifyUser wraps an event in
 * ActionDispatcher kind 18 and posts it to the main thread.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.EnterSubjectId
import app.event.RefreshAction
import app.event.SetUiEventListenerAction
import app.cloud.CommonCloudUseCases
import app.exam.result.ActionDispatcher
import app.login.AccountAndTagsEvent
import app.ui.events.UiEventListener
import common.BackgroundWork
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LearnViewModel(
    val commonCloudUseCases: CommonCloudUseCases
) : ViewModel() {

    private var uploadJob: Job? = null
    @JvmField val mutableIsBusy = MutableLiveData(false)
    val isBusy: LiveData<Boolean> = mutableIsBusy
    private val mutableItems = arrayListOf<Any>()
    val items: ArrayList<Any> = mutableItems
    var uiEventListener: UiEventListener? = null
    /**
     * Stays -1 until an EnterSubjectId event arrives. That event always sets it to 504, whatever
     * the event holds.
     */
    var errorCode = -1

    fun handleEvent(event: AccountAndTagsEvent) {
        when (event) {
            is EnterSubjectId -> {
                errorCode = 504
            }

            is RefreshAction -> {
                // A repeated RefreshAction cancels the running refresh before starting another, so
                // uploadJob always refers to the newest one.
                uploadJob?.cancel()
                uploadJob = viewModelScope.launch {
                    LearnRefreshCoroutine(this@LearnViewModel).run()
                }
            }

            is SetUiEventListenerAction -> {
                uiEventListener = event.uiEventListener
            }
        }
    }

    fun notifyUser(payload: com.welvotor.learngujaratigrammar.ViewModelEvent) {
        com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(
            this,
            ActionDispatcher(
                18,
                this,
                payload
            )
        )
    }
}

package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import app.exam.result.ActionDispatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import base.UiState
import app.event.EnterFetchConfigData
import app.event.RefreshEvent
import app.event.SetUiEventListener
import items.ItemImageChoice
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.NavRouter
import usecases.CommonCloudUseCases

class CloudViewModel(val commonCloudUseCases: CommonCloudUseCases) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>(false)

    val isLoading: LiveData<Boolean> = _isLoading

    private val _items = ArrayList<Any>()

    val items: ArrayList<Any> = _items


    var chapterId: Int = -1

    var cycleNumber: Int = -1

    var topicId: Int = -1

    var topicNumber: Int = -1


    var selectedItem: ItemImageChoice? = null

    private var loadJob: Job? = null

    // Letter label for a 1-based option index; any other index is "D".
    fun optionLetter(index: Int): String = when (index) {
        1 -> "A"
        2 -> "B"
        3 -> "C"
        else -> "D"
    }

    fun onEvent(event: UiState) {
        when (event) {
            is RefreshEvent -> {
                loadJob?.cancel()
                loadJob = viewModelScope.launch(block = RefreshTask(this))
            }

            is SetUiEventListener -> {
                selectedItem = event.uiEventListener
            }

            is EnterFetchConfigData -> {
                chapterId = event.tagId
                cycleNumber = event.examId
                topicId = event.pageOffset
                topicNumber = 10
            }

        }
    }

    fun observeState(navRouter: NavRouter) {
        com.bumptech.glide.c_2.A(this, ActionDispatcher(13, this, navRouter))
    }

}

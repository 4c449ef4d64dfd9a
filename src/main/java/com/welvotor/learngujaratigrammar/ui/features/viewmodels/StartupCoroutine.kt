package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import app.exam.result.ActionDispatcher
import androidx.lifecycle.viewModelScope
import base.UiState
import app.event.FetchAction
import kotlinx.coroutines.launch
import tasks.ViewModelTask

class StartupCoroutine(
    private val caseId: Int,
    private val viewModel: FlowActions,
) {
    suspend operator fun invoke() {
        when (caseId) {
            0 -> {
                // Clears the saved login and payment info, then fetches again.
                val useCases = viewModel.appSharedPrefUseCases
                useCases.saveAccountLogin.store(null)
                useCases.savePaymentInfo.store(null)
                viewModel.onEvent(FetchAction)
            }

            1 -> {
                val result = viewModel.appSharedPrefUseCases.fetchPaymentInfo.load()

                result.onSuccess {
                    UiState.launchInBackground(viewModel, PaymentInfoTask(it, 0))
                    com.bumptech.glide.c_2.A(viewModel, SwitchSupplier(viewModel, 17))
                }.onFailure {
                    com.bumptech.glide.c_2.A(viewModel, SwitchSupplier(viewModel, 18))
                }
            }

            2 -> {
                com.bumptech.glide.c_2.A(viewModel, SwitchSupplier(viewModel, 19))
                val result = viewModel.appSharedPrefUseCases.fetchAccountLogin.load()
                result.onSuccess {
                    com.bumptech.glide.c_2.A(viewModel, SwitchSupplier(viewModel, 20))
                    com.bumptech.glide.c_2.A(viewModel, SwitchSupplier(viewModel, 9))
                    UiState.launchInBackground(viewModel, ViewModelTask(viewModel, it, 1))
                }.onFailure {
                    com.bumptech.glide.c_2.A(viewModel, SwitchSupplier(viewModel, 21))
                    com.bumptech.glide.c_2.A(viewModel, SwitchSupplier(viewModel, 8))
                    UiState.launchInBackground(viewModel) { StartupCoroutine(1, viewModel).invoke() }
                }
            }

            else -> {
                val result = viewModel.appSharedPrefUseCases.fetchAccountLogin.load()
                result.onSuccess {
                    com.bumptech.glide.c_2.A(viewModel, ActionDispatcher(4, viewModel, it))

                    viewModel.reloadJob?.cancel()
                    viewModel.reloadJob = viewModel.viewModelScope.launch(block = ReloadTask(viewModel))
                }.onFailure {
                    com.bumptech.glide.c_2.A(viewModel, SwitchSupplier(viewModel, 23))
                }
            }
        }
    }
}

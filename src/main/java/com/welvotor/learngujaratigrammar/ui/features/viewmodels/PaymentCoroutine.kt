package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import base.UiState
import callbacks.StateCallback
import com.welvotor.learngujaratigrammar.features.domain.model.sharedpref.PaymentInfo
import app.event.FetchActivePlan
import app.purchase.ui.FetchPurchasePlanProgress
import app.purchase.ui.ShowOtherFixedMessage
import tasks.ViewModelTask

class PaymentCoroutine(
    private val caseId: Int,
    private val viewModel: PremiumViewModel,
) {
    suspend operator fun invoke() {
        if (caseId == 0) {
            val result = viewModel.appSharedPrefUseCases.savePaymentInfo.store(
                PaymentInfo(
                    System.currentTimeMillis(),
                    viewModel.plan.id
                )
            )
            result.onSuccess {
                viewModel.emitState(ShowOtherFixedMessage())
                viewModel.onEvent(FetchActivePlan)
            }
        } else {
            viewModel.emitState(FetchPurchasePlanProgress)

            val result = viewModel.appSharedPrefUseCases.fetchAccountLogin.load()

            result.onSuccess {
                UiState.launchInBackground(viewModel, ViewModelTask(viewModel, it, 5))
            }.onFailure {
                com.bumptech.glide.c_2.A(viewModel, StateCallback(viewModel, 13))
            }
        }
    }
}

/*
 * Runs one of two payment steps for PremiumViewModel, picked by caseId. Case 0 stores a
 * PaymentInfo holding the current time and the chosen plan id, then shows a message and asks for
 * the active plan. Any other caseId shows plan progress and loads the saved login, then either
 * starts ViewModelTask kind 5 with it or posts SwitchSupplier kind 13.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import common.BackgroundWork
import app.ui.helpers.SwitchSupplier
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
                    viewModel.purchasePlan.id
                )
            )
            // If the store fails, nothing is emitted and no fetch is started.
            result.onSuccess {
                viewModel.emitState(ShowOtherFixedMessage())
                viewModel.handleEvent(FetchActivePlan.instance)
            }
        } else {
            viewModel.emitState(FetchPurchasePlanProgress.INSTANCE)

            val result = viewModel.appSharedPrefUseCases.fetchAccountLogin.load()

            result.onSuccess {
                BackgroundWork.launch(viewModel, ViewModelTask(viewModel, it, 5))
            }.onFailure {
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, SwitchSupplier(viewModel, 13))
            }
        }
    }
}

/*
 * Finishes a Google Play purchase by consuming it and turning the billing response into view model
 * state. The consume call suspends until the billing library answers, and then the order id is
 * stored on PremiumViewModel. An OK response shows plan activation progress and starts
 * ViewModelTask kind 4. Every other response code emits a ConsumeGoogleBillingPurchaseTaskResponse
 * carrying a ShowMessage with one string resource.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import common.BackgroundWork
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.consumePurchase
import com.welvotor.learngujaratigrammar.features.domain.utils.TaskResponse.ShowMessage
import app.purchase.ui.ConsumeGoogleBillingPurchaseTaskResponse
import app.purchase.ui.PlanActivateProgress
import tasks.ViewModelTask

class VerifyPurchaseCoroutine(
    private val billingClient: BillingClient,
    private val consumeParams: ConsumeParams,
    private val viewModel: PremiumViewModel,
    private val purchase: Purchase,
) {
    suspend operator fun invoke() {
        // consumePurchase is the billing library's Kotlin suspend extension, and it returns a
        // ConsumeResult that holds the BillingResult and purchase token.
        val consumeResult = billingClient.consumePurchase(consumeParams)

        // purchaseId is set before the response is checked. It therefore holds the order id, or
        // "NA" when orderId is null, even when consumption fails.
        viewModel.purchaseId = purchase.orderId ?: "NA"

        val billingResult = consumeResult.billingResult

        // The message values are string resource ids.
        when (billingResult.responseCode) {
            // Only OK leads on to activation, and the task receives the view model alone, which by
            // now carries purchaseId.
            BillingResponseCode.OK -> {
                viewModel.emitState(PlanActivateProgress.INSTANCE)
                BackgroundWork.launch(viewModel, ViewModelTask(viewModel, 4))
            }

            // Each failure branch ends here: nothing is launched, and only a message state is
            // emitted.
            BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                val messageRes = 2131951902
                viewModel.emitState(ConsumeGoogleBillingPurchaseTaskResponse(ShowMessage(messageRes)))
            }

            BillingResponseCode.SERVICE_DISCONNECTED -> {
                val messageRes = 2131951901
                viewModel.emitState(ConsumeGoogleBillingPurchaseTaskResponse(ShowMessage(messageRes)))
            }

            BillingResponseCode.NETWORK_ERROR -> {
                val messageRes = 2131951907
                viewModel.emitState(ConsumeGoogleBillingPurchaseTaskResponse(ShowMessage(messageRes)))
            }

            // Both unavailable codes share one message.
            BillingResponseCode.SERVICE_UNAVAILABLE, BillingResponseCode.BILLING_UNAVAILABLE -> {
                val messageRes = 2131951903
                viewModel.emitState(ConsumeGoogleBillingPurchaseTaskResponse(ShowMessage(messageRes)))
            }

            BillingResponseCode.ITEM_UNAVAILABLE -> {
                val messageRes = 2131951906
                viewModel.emitState(ConsumeGoogleBillingPurchaseTaskResponse(ShowMessage(messageRes)))
            }

            BillingResponseCode.DEVELOPER_ERROR -> {
                val messageRes = 2131951905
                viewModel.emitState(ConsumeGoogleBillingPurchaseTaskResponse(ShowMessage(messageRes)))
            }

            // ERROR, ITEM_ALREADY_OWNED, ITEM_NOT_OWNED and any response code not matched above
            // all show this same resource.
            BillingResponseCode.ERROR -> {
                val messageRes = 2131951904
                viewModel.emitState(ConsumeGoogleBillingPurchaseTaskResponse(ShowMessage(messageRes)))
            }

            BillingResponseCode.USER_CANCELED -> {
                val messageRes = 2131951908
                viewModel.emitState(ConsumeGoogleBillingPurchaseTaskResponse(ShowMessage(messageRes)))
            }

            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                val messageRes = 2131951904
                viewModel.emitState(ConsumeGoogleBillingPurchaseTaskResponse(ShowMessage(messageRes)))
            }

            BillingResponseCode.ITEM_NOT_OWNED -> {
                val messageRes = 2131951904
                viewModel.emitState(ConsumeGoogleBillingPurchaseTaskResponse(ShowMessage(messageRes)))
            }

            else -> {
                val messageRes = 2131951904
                viewModel.emitState(ConsumeGoogleBillingPurchaseTaskResponse(ShowMessage(messageRes)))
            }
        }
    }
}

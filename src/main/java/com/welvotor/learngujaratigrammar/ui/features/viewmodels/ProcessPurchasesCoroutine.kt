/*
 * Starts consuming a Google Play purchase. It shows progress through
 * ConsumeGoogleBillingPurchaseTaskResponse and builds ConsumeParams from the purchase token. It
 * then hands the rest to VerifyPurchaseCoroutine on the IO dispatcher.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.welvotor.learngujaratigrammar.features.domain.utils.TaskResponse.ShowProgress
import app.purchase.ui.ConsumeGoogleBillingPurchaseTaskResponse

class ProcessPurchasesCoroutine(
    private val viewModel: PremiumViewModel,
    private val purchases: List<Purchase>,
) {
    suspend operator fun invoke() {
        // Only the first purchase is handled, and an empty list throws IndexOutOfBoundsException
        // here.
        val purchase = purchases[0]

        val billingClient = viewModel.googlePlayBillingClient

        viewModel.emitState(
            ConsumeGoogleBillingPurchaseTaskResponse(
                ShowProgress()
            )
        )

        // The builder rejects a missing purchase token.
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        // This call suspends until VerifyPurchaseCoroutine returns, so the consume and its result
        // handling finish before invoke does.
        withContext(Dispatchers.IO) {
            VerifyPurchaseCoroutine(
                consumeParams = consumeParams,
                billingClient = billingClient,
                viewModel = viewModel,
                purchase = purchase
            ).invoke()
        }
    }
}

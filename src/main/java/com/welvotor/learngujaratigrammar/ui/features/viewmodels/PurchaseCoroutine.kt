package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin.AccountLogin
import com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin.AccountLoginWithPurchase
import com.welvotor.learngujaratigrammar.features.domain.model.server.accountoperations.GetCreateAccountReqBody
import com.welvotor.learngujaratigrammar.features.domain.model.sharedpref.PaymentInfo
import com.welvotor.learngujaratigrammar.features.domain.model.sharedpref.UserGoogleLogin
import globals.AppGlobals
import messages.ErrorMessage
import plandetails.PlanDetails
import plans.PlanDetailsFree
import plans.PlanDetailsPaid
import app.purchase.ui.PrepareGoogleBillingPurchaseTaskResponse
import timeutils.TimeUtils
import uiaction.UiAction

object PurchaseCoroutine {

    suspend fun savePurchaseAndCreateAccount(viewModel: PutPaymentInfoViewModel, user: UserGoogleLogin, onCallback: () -> Unit) {
        val paymentInfo =
            viewModel.appSharedPrefUseCases.paymentInfoPref.getPaymentInformation().getOrNull()
        val purchasePlan: PlanDetails = if (paymentInfo != null) {
            val index = paymentInfo.paymentPlan
            com.bumptech.glide.c_2.q(index)
        } else {
            PlanDetailsFree
        }
        val isPurchasePlan: Boolean = purchasePlan is PlanDetailsPaid
        val todayDays = TimeUtils.toEpochDays(System.currentTimeMillis())
        val purchaseActivationDays =  if (paymentInfo != null) {
            TimeUtils.toEpochDays(paymentInfo.activationTime)
        } else {
            -1
        }
        val purchaseDays = todayDays - purchaseActivationDays
        val remainingDays = purchasePlan.validity
        val isPurchaseValid = isPurchasePlan && purchaseDays < remainingDays
        val purchaseAccount = GetCreateAccountReqBody(
            accountEmailId = user.accountEmail,
            accountStatus = 10,
            countryCode = viewModel.countryCode,
            purchaseStatus = 10,
            purchaseType = 60,
            userProfileName = user.accountProfileName,
            planActive = isPurchaseValid,
            planId = purchasePlan.id,
            planActivationTime = paymentInfo?.activationTime ?: -1L,
            planValidity = purchasePlan.validity,
            paymentPending = false
        )
        val accountResponse = viewModel.accountLoginUseCases.accountOperations.getCreateAccount(purchaseAccount)
        accountResponse.fold(
            onSuccess = { createPurchasedAccount ->
                com.bumptech.glide.c_2.A(viewModel) { viewModel.stopLoading() }
                UiAction.launchInViewModel(viewModel) {
                    syncPurchasedAccount(viewModel, createPurchasedAccount, onCallback)
                }
            },
            onFailure = { error ->
                com.bumptech.glide.c_2.A(viewModel) { viewModel.stopLoading() }
                val retry = { viewModel.retryAccountCreation() }
                com.bumptech.glide.c_2.A(viewModel) { viewModel.showError(error, retry) }
            }
        )
    }

    suspend fun savePurchasedAccount(viewModel: PutPaymentInfoViewModel, value: AccountLoginWithPurchase, onCallback: () -> Unit) {
        val account = AccountLogin(
            id = value.id,
            emailId = value.emailId,
            userId = value.userId,
            userProfileName = value.userProfileName ?: "NA",
            authPlatform = value.authPlatform,
            countryCode = value.countryCode ?: "NA",
            appId = value.appId,
            accountStatus = value.accountStatus,
            timestamp = value.timestamp
        )
        viewModel.appSharedPrefUseCases.accountLoginPref.saveProfile(account)
        val isPurchasePlan = com.bumptech.glide.c_2.q(value.planId) is PlanDetailsPaid
        val purchaseDays = TimeUtils.toEpochDays(value.planActivationTime)
        val todayDays = TimeUtils.toEpochDays(System.currentTimeMillis())
        val isPurchaseValid = isPurchasePlan && (todayDays - purchaseDays) < com.bumptech.glide.c_2.q(value.planId).validity
        AppGlobals.isPremiumAccount = isPurchaseValid
        com.bumptech.glide.c_2.A(viewModel) { viewModel.stopLoading() }
        onCallback()
    }

    suspend fun syncPurchasedAccount(viewModel: PutPaymentInfoViewModel, value: AccountLoginWithPurchase, onCallback: () -> Unit) {
        val prefUseCases = viewModel.appSharedPrefUseCases
        val account = AccountLogin(
            id = value.id,
            emailId = value.emailId,
            userId = value.userId,
            userProfileName = value.userProfileName ?: "NA",
            authPlatform = value.authPlatform,
            countryCode = value.countryCode ?: "NA",
            appId = value.appId,
            accountStatus = value.accountStatus,
            timestamp = value.timestamp
        )
        prefUseCases.accountLoginPref.saveProfile(account)
        val paymentInfo = PaymentInfo(value.planActivationTime, value.planId)
        prefUseCases.paymentInfoUpdatePref.savePaymentInformation(paymentInfo)
        val premiumCurrent = com.bumptech.glide.c_2.q(value.planId)
        val isPurchasePlan: Boolean = premiumCurrent is PlanDetailsPaid
        val todayDays = TimeUtils.toEpochDays(System.currentTimeMillis())
        val activationDays = TimeUtils.toEpochDays(value.planActivationTime)
        com.bumptech.glide.c_2.A(viewModel) {
            AppGlobals.isPremiumAccount = isPurchasePlan && todayDays - activationDays < premiumCurrent.validity
            viewModel.stopLoading()
            onCallback()
        }
    }

    suspend fun allowMakingPayment(fragment: PremiumViewModel, activity: FragmentActivity) {
        val TAG = fragment.tag
        val productId = fragment.purchasePlan.productId
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            )
            .build()
        val productDetailsResult = fragment.googlePlayBillingClient.queryProductDetails(queryProductDetailsParams)
        val productDetailsList = productDetailsResult.productDetailsList
        if (productDetailsList != null) {
            if (productDetailsList.isEmpty()) {
                com.bumptech.glide.c_2.v(TAG, "Empty myList.")
            }
            val productDetailsList2 = productDetailsList.filter { it.productId == productId }
            if (productDetailsList2.isEmpty()) {
                com.bumptech.glide.c_2.v(TAG, "Empty Product list.")
                // 2131951904 is a string resource id
                fragment.sendEffect(
                    PrepareGoogleBillingPurchaseTaskResponse(
                        ErrorMessage(2131951904)
                    )
                )
            } else {
                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetailsList2[0])
                        .build()
                )
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()
                fragment.googlePlayBillingClient.launchBillingFlow(activity, billingFlowParams)
            }
        } else {
            fragment.sendEffect(
                PrepareGoogleBillingPurchaseTaskResponse(
                    ErrorMessage(2131951904)
                )
            )
        }
    }
}

/*
 * Runs the account and purchase steps that the view models start in the background. One class,
 * chosen by kind, acts as a suspend function object: kinds 0 to 2 work on an
 * AccountScreenViewModel, and any other kind starts a Play purchase for a PremiumViewModel. The
 * work lives in companion functions, which PremiumViewModel also calls directly. The account steps
 * store the profile in shared preferences and decide from the plan id and activation time whether
 * the plan is still valid. They then set AppState.isPremium and stop loading; creating an account
 * goes through the server first and then reuses the sync step.
 */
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
import state.AppState
import com.welvotor.learngujaratigrammar.features.domain.utils.TaskResponse.ShowMessage
import plandetails.PlanDetails
import plans.PlanDetailsFree
import plans.PlanDetailsPaid
import app.purchase.ui.PrepareGoogleBillingPurchaseTaskResponse
import timeutils.TimeUtils
import android.util.Log
import androidx.lifecycle.ViewModel
import common.BackgroundWork
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * kind picks the step and value carries its input; both are cast only in invoke, so a value of the
 * wrong type fails there with a ClassCastException.
 */
class PurchaseCoroutine private constructor(
    private val kind: Int,
    private val viewModel: ViewModel,
    private val value: Any,
    private val onCallback: Function0<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * As the Java actions start the account steps: kind 0 creates the account of a Google user
     * ([value] a UserGoogleLogin), 1 saves a signed-in account and 2 saves it with its plan ([value]
     * an AccountLoginWithPurchase); [onCallback] runs when the step is done.
     */
    constructor(viewModel: AccountScreenViewModel, value: Any, onCallback: Function0<*>?, continuation: Continuation<*>?, kind: Int) :
        this(kind, viewModel, value, onCallback)

    /** As the premium screen starts the Play purchase of [activity]. */
    constructor(viewModel: PremiumViewModel, activity: FragmentActivity, continuation: Continuation<*>?) :
        this(3, viewModel, activity, null)

    override suspend fun invoke(scope: CoroutineScope) {
        // The callbacks are view-model actions (LiveData writes): they run on the main thread.
        val callback = { com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel) { onCallback?.invoke() }; Unit }
        // Kinds 0, 1 and 2 pass on the main-thread callback; the purchase step takes none, and
        // every kind above 2 is treated as a purchase.
        when (kind) {
            0 -> savePurchaseAndCreateAccount(viewModel as AccountScreenViewModel, value as UserGoogleLogin, callback)
            1 -> savePurchasedAccount(viewModel as AccountScreenViewModel, value as AccountLoginWithPurchase, callback)
            2 -> syncPurchasedAccount(viewModel as AccountScreenViewModel, value as AccountLoginWithPurchase, callback)
            else -> allowMakingPayment(viewModel as PremiumViewModel, value as FragmentActivity)
        }
    }

    companion object {

    /**
     * Creates the server account for a Google sign-in and carries over any purchase already stored
     * on the device, then syncs the returned account locally.
     */
    suspend fun savePurchaseAndCreateAccount(viewModel: AccountScreenViewModel, user: UserGoogleLogin, onCallback: () -> Unit) {
        val paymentInfo =
            viewModel.appSharedPrefUseCases.paymentInfoPref.getPaymentInformation().getOrNull()
        // With no stored payment info the plan is the free one; otherwise the stored plan index
        // picks it.
        val purchasePlan: PlanDetails = if (paymentInfo != null) {
            val index = paymentInfo.paymentPlan
            PlanDetails.of(index)
        } else {
            PlanDetailsFree
        }
        val isPurchasePlan: Boolean = purchasePlan is PlanDetailsPaid
        val todayDays = TimeUtils.toEpochDays(System.currentTimeMillis())
        // With no payment info the activation day is -1, but the plan is then free, so the
        // purchase can't count as valid whatever the day gap.
        val purchaseActivationDays =  if (paymentInfo != null) {
            TimeUtils.toEpochDays(paymentInfo.activationTime)
        } else {
            -1
        }
        val purchaseDays = todayDays - purchaseActivationDays
        val remainingDays = purchasePlan.validity
        // Example: activation on day 100 and today on day 125 give 25 days; with a validity of 30
        // the plan is valid, and on day 130 it is not.
        val isPurchaseValid = isPurchasePlan && purchaseDays < remainingDays
        // When nothing is stored, the request sends -1 as the activation time, along with the
        // validity of whichever plan was picked, the free plan included.
        val purchaseAccount = GetCreateAccountReqBody(
            emailId = user.accountEmail,
            authPlatform = 10,
            countryCode = viewModel.countryCode,
            appPlatform = 10,
            appId = 60,
            userProfileName = user.accountProfileName,
            isProUser = isPurchaseValid,
            planId = purchasePlan.id,
            planActivationTime = paymentInfo?.activationTime ?: -1L,
            planValidity = purchasePlan.validity,
            freeTrialUsage = false
        )
        // On success, loading stops and the returned account is synced in a new background job. On
        // failure, loading stops and the error is shown with a retry that calls
        // retryAccountCreation.
        val accountResponse = viewModel.accountLoginUseCases.accountOperations.getCreateAccount(purchaseAccount)
        accountResponse.fold(
            onSuccess = { createPurchasedAccount ->
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel) { viewModel.stopLoading() }
                BackgroundWork.launch(viewModel) {
                    syncPurchasedAccount(viewModel, createPurchasedAccount, onCallback)
                }
            },
            onFailure = { error ->
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel) { viewModel.stopLoading() }
                val retry = { viewModel.retryAccountCreation() }
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel) { viewModel.showError(error, retry) }
            }
        )
    }

    /**
     * Stores a signed-in account's profile and sets the premium flag; unlike syncPurchasedAccount,
     * it does not store the payment info.
     */
    suspend fun savePurchasedAccount(viewModel: AccountScreenViewModel, value: AccountLoginWithPurchase, onCallback: () -> Unit) {
        // A null profile name or country code is stored as "NA".
        val account = AccountLogin(
            id = value.id,
            emailId = value.emailId,
            userId = value.userId,
            userProfileName = value.userProfileName ?: "NA",
            authPlatform = value.authPlatform,
            countryCode = value.countryCode ?: "NA",
            appId = value.appId,
            accStatus = value.accountStatus,
            timestamp = value.timestamp
        )
        viewModel.appSharedPrefUseCases.accountLoginPref.saveProfile(account)
        val isPurchasePlan = PlanDetails.of(value.planId) is PlanDetailsPaid
        val purchaseDays = TimeUtils.toEpochDays(value.planActivationTime)
        val todayDays = TimeUtils.toEpochDays(System.currentTimeMillis())
        // The plan is valid only if it is paid and the days since activation are below its
        // validity; on the day the gap equals the validity, it counts as expired.
        val isPurchaseValid = isPurchasePlan && (todayDays - purchaseDays) < PlanDetails.of(value.planId).validity
        // Set on the calling thread here, while syncPurchasedAccount sets it on the main thread.
        AppState.isPremium = isPurchaseValid
        com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel) { viewModel.stopLoading() }
        // When reached through invoke, this callback posts the caller's own callback to the main
        // thread.
        onCallback()
    }

    /**
     * Like savePurchasedAccount, but also stores the plan id and activation time as PaymentInfo.
     */
    suspend fun syncPurchasedAccount(viewModel: AccountScreenViewModel, value: AccountLoginWithPurchase, onCallback: () -> Unit) {
        val prefUseCases = viewModel.appSharedPrefUseCases
        val account = AccountLogin(
            id = value.id,
            emailId = value.emailId,
            userId = value.userId,
            userProfileName = value.userProfileName ?: "NA",
            authPlatform = value.authPlatform,
            countryCode = value.countryCode ?: "NA",
            appId = value.appId,
            accStatus = value.accountStatus,
            timestamp = value.timestamp
        )
        prefUseCases.accountLoginPref.saveProfile(account)
        val paymentInfo = PaymentInfo(value.planActivationTime, value.planId)
        prefUseCases.paymentInfoUpdatePref.savePaymentInformation(paymentInfo)
        val premiumCurrent = PlanDetails.of(value.planId)
        val isPurchasePlan: Boolean = premiumCurrent is PlanDetailsPaid
        val todayDays = TimeUtils.toEpochDays(System.currentTimeMillis())
        val activationDays = TimeUtils.toEpochDays(value.planActivationTime)
        // The premium flag, stopLoading and the callback all run in one main-thread block after
        // the preferences are written.
        com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel) {
            AppState.isPremium = isPurchasePlan && todayDays - activationDays < premiumCurrent.validity
            viewModel.stopLoading()
            onCallback()
        }
    }

    /**
     * Asks Play for the paid plan's one-time product details and launches the purchase sheet on
     * the given activity; the outcome arrives through the view model's purchase listener.
     */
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
        // Needs the client built and connected by PremiumViewModel's purchase event first.
        val productDetailsResult = fragment.googlePlayBillingClient.queryProductDetails(queryProductDetailsParams)
        val productDetailsList = productDetailsResult.productDetailsList
        // A null list and a list without the requested id both end in the same ShowMessage; an
        // empty list is logged and then treated as no match.
        if (productDetailsList != null) {
            if (productDetailsList.isEmpty()) {
                Log.e(TAG, "Empty myList.")
            }
            // Only details whose productId equals the plan's are kept, and the first of them is
            // bought.
            val productDetailsList2 = productDetailsList.filter { it.productId == productId }
            if (productDetailsList2.isEmpty()) {
                Log.e(TAG, "Empty Product list.")
                // 2131951904 is a string resource id
                fragment.sendEffect(
                    PrepareGoogleBillingPurchaseTaskResponse(
                        ShowMessage(2131951904)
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
                    ShowMessage(2131951904)
                )
            )
        }
    }
}
}

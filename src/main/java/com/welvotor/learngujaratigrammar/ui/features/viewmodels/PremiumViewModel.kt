package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener
import de.cketti.mailto.EmailIntentBuilder
import app.event.EnterCountryCode
import app.event.EnterPlanPurchasePrice
import app.event.FetchActivePlan
import app.event.OpenEmailApp
import app.event.OpenPrivacyPolicy
import app.event.PurchasePremiumPlan
import app.event.SetUiEventCallback
import loginusecases.AccountLoginUseCases
import messages.ErrorMessage
import plans.PlanDetailsPaid
import prefusecases.AppSharedPrefUseCases
import app.purchase.ui.PrepareGoogleBillingPurchaseTaskResponse
import purchaseusecases.ItemPurchaseUseCases
import uiaction.UiAction

class PremiumViewModel(
    val appSharedPrefUseCases: AppSharedPrefUseCases,
    val itemPurchaseUseCases: ItemPurchaseUseCases,
    accountLoginUseCases: AccountLoginUseCases
) : ViewModel() {

    lateinit var googlePlayBillingClient: BillingClient

    lateinit var googlePlayPurchaseUpdateListener: PurchasesUpdatedListener

    var uiEventCallback: app.ui.helpers.ButtonHolder? = null

    val tag = "FragmentPremiumViewModel"

    init {
        MutableLiveData<Any?>(null)
    }

    val purchasePlan: PlanDetailsPaid = PlanDetailsPaid

    var amount = ""

    var promoCode: String = ""

    var selectedProduct = ""

    // Maps a billing response code to the string resource id of its message.
    fun handleBillingSetupFinished(billingResult: BillingResult) {
        sendEffect(
            PrepareGoogleBillingPurchaseTaskResponse(
                ErrorMessage(
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> 2131951902
                        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> 2131951901
                        BillingClient.BillingResponseCode.NETWORK_ERROR -> 2131951907
                        BillingClient.BillingResponseCode.USER_CANCELED -> 2131951908
                        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
                        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> 2131951903
                        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> 2131951906
                        BillingClient.BillingResponseCode.DEVELOPER_ERROR -> 2131951905
                        else -> 2131951904
                    }
                )
            )
        )
    }

    fun onEvent(event: com.bumptech.glide.c_2) {
        when (event) {
            is EnterCountryCode -> {
                promoCode = event.value
            }
            is EnterPlanPurchasePrice -> {
                amount = "1000"
            }
            is FetchActivePlan -> {
                UiAction.launchInViewModel(this) {
                    itemPurchaseUseCases.fetchActivePlan()
                }
            }
            is OpenPrivacyPolicy -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/privacy-policy"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                event.context.startActivity(intent)
            }
            is OpenEmailApp -> {
                val context = event.context
                try {
                    val emailComposer = EmailIntentBuilder.from(context)
                    if (!Patterns.EMAIL_ADDRESS.matcher("help@support.example").matches()) {
                        throw IllegalArgumentException("Argument is not a valid email address (according to Patterns.EMAIL_ADDRESS)")
                    }
                    emailComposer.to("help@support.example")
                    emailComposer.subject("Payment Issues: Learning Gujarati Grammar App")
                    emailComposer.start()
                } catch (e: Exception) {
                    Toast.makeText(context, "Unable to Open Email. Send email at help@support.example", Toast.LENGTH_SHORT).show()
                }
            }
            is PurchasePremiumPlan -> {
                val activity = event.activity
                selectedProduct = ""
                if (!::googlePlayPurchaseUpdateListener.isInitialized) {
                    try {
                        googlePlayPurchaseUpdateListener = PurchasesUpdatedListener { billingResult, purchases ->
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                itemPurchaseUseCases.handlePurchases(purchases)
                            } else {
                                handleBillingSetupFinished(billingResult)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (!::googlePlayBillingClient.isInitialized) {
                    googlePlayBillingClient = BillingClient.newBuilder(activity)
                        .enablePendingPurchases(
                            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
                        )
                        .setListener(googlePlayPurchaseUpdateListener)
                        .build()
                }
                if (::googlePlayBillingClient.isInitialized) {
                    googlePlayBillingClient.startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                UiAction.launchInViewModel(this@PremiumViewModel) {
                                    PurchaseCoroutine.allowMakingPayment(this@PremiumViewModel, activity)
                                }
                            } else {
                                handleBillingSetupFinished(billingResult)
                            }
                        }

                        override fun onBillingServiceDisconnected() {
                        }
                    })
                }
            }
            is SetUiEventCallback -> {
                uiEventCallback = event.uiEventListener
            }
        }
    }

    fun sendEffect(effect: UiAction) {
        com.bumptech.glide.c_2.A(this) {
            uiEventCallback?.onUiAction(effect)
        }
    }
}

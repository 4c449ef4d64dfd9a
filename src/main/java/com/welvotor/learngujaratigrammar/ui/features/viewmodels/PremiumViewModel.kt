/*
 * Drives the premium screen: it keeps the entered promo code and amount, opens the privacy page
 * and a pre-filled support e-mail, and runs the one-time Play purchase of the paid plan. A
 * PurchasePremiumPlan event builds one purchase listener and one BillingClient the first time,
 * then connects. A good connection hands off to PurchaseCoroutine.allowMakingPayment, which looks
 * up the product and launches the billing flow. Purchase results come back through the listener,
 * and billing failures become ShowMessage effects through handleBillingSetupFinished. Effects
 * reach the screen only through sendEffect, which posts them to the main thread.
 */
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
import com.welvotor.learngujaratigrammar.features.domain.utils.TaskResponse.ShowMessage
import plans.PlanDetailsPaid
import app.settings.AppSharedPrefUseCases
import app.purchase.ui.PrepareGoogleBillingPurchaseTaskResponse
import purchaseusecases.ItemPurchaseUseCases
import app.exam.result.ActionDispatcher
import billing.PurchaseUpdate
import com.android.billingclient.api.Purchase
import common.BackgroundWork

class PremiumViewModel(
    val appSharedPrefUseCases: AppSharedPrefUseCases,
    val itemPurchaseUseCases: ItemPurchaseUseCases,
    accountLoginUseCases: AccountLoginUseCases
) : ViewModel() {

    /**
     * Built on the first PurchasePremiumPlan and reused after that; reading it earlier throws, so
     * allowMakingPayment may only run after a purchase event has set it.
     */
    lateinit var googlePlayBillingClient: BillingClient

    /**
     * Created once per view model and passed to the billing client builder, so it must exist
     * before the client is built.
     */
    lateinit var googlePlayPurchaseUpdateListener: PurchasesUpdatedListener

    /**
     * Stays null until a SetUiEventCallback event sets it.
     */
    var uiEventCallback: app.ui.helpers.PremiumScreenViews? = null

    /** The order id of the purchase being activated (VerifyPurchaseCoroutine sets it). */
    var purchaseId = ""

    val tag = "FragmentPremiumViewModel"

    init {
        MutableLiveData<Any?>(null)
    }

    /**
     * The paid plan this screen sells; allowMakingPayment asks Play for its productId.
     */
    val purchasePlan: PlanDetailsPaid = PlanDetailsPaid

    var amount = ""

    /**
     * Written by EnterCountryCode events with the event's value.
     */
    var promoCode: String = ""

    /**
     * Reset to empty at the start of each purchase request.
     */
    var selectedProduct = ""

    // Maps a billing response code to the string resource id of its message.
    fun handleBillingSetupFinished(billingResult: BillingResult) {
        // Used both for a failed connection and for a failed purchase result. SERVICE_UNAVAILABLE
        // and BILLING_UNAVAILABLE share one id, and any unlisted code, OK included, takes the else
        // id; the id is wrapped in a ShowMessage effect.
        sendEffect(
            PrepareGoogleBillingPurchaseTaskResponse(
                ShowMessage(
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

    /**
     * Each event type has its own branch; event types not listed here do nothing.
     */
    fun handleEvent(event: com.welvotor.learngujaratigrammar.ViewModelEvent) {
        when (event) {
            is EnterCountryCode -> {
                promoCode = event.value
            }
            is EnterPlanPurchasePrice -> {
                amount = "1000"
            }
            is FetchActivePlan -> {
                // Each FetchActivePlan starts a PaymentCoroutine of kind 1 for this view model in
                // the background.
                BackgroundWork.launch(this) {
                    PaymentCoroutine(1, this@PremiumViewModel).invoke()
                }
            }
            is OpenPrivacyPolicy -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/privacy-policy"))
                // NEW_TASK lets the browser start even when the event's context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                event.context.startActivity(intent)
            }
            is OpenEmailApp -> {
                val context = event.context
                // Any failure in checking, building or starting the e-mail intent ends in a toast
                // that gives the support address instead.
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
                val activity = event.premiumPlan
                selectedProduct = ""
                // The listener is made only once per view model; later purchase requests reuse it.
                if (!::googlePlayPurchaseUpdateListener.isInitialized) {
                    try {
                        googlePlayPurchaseUpdateListener = PurchasesUpdatedListener { billingResult, purchases ->
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                // An OK result and its purchases go as a PurchaseUpdate to
                                // StateUpdateCoroutine in the background; any other code becomes a
                                // message.
                                BackgroundWork.launch(this, StateUpdateCoroutine(this, PurchaseUpdate(billingResult, purchases), null))
                            } else {
                                handleBillingSetupFinished(billingResult)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (!::googlePlayBillingClient.isInitialized) {
                    // Pending one-time purchases are enabled, as the billing library requires
                    // before it builds a client; the listener set here receives every later
                    // purchase result.
                    googlePlayBillingClient = BillingClient.newBuilder(activity)
                        .enablePendingPurchases(
                            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
                        )
                        .setListener(googlePlayPurchaseUpdateListener)
                        .build()
                }
                if (::googlePlayBillingClient.isInitialized) {
                    // A connection is started on every purchase request, even when the client
                    // already exists; the purchase goes on only when setup reports OK.
                    googlePlayBillingClient.startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                BackgroundWork.launch(this@PremiumViewModel) {
                                    // allowMakingPayment is a suspend function, so it runs in a
                                    // background launch rather than inside the listener callback.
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

    /**
     * Posts an ActionDispatcher of kind 14, holding this view model and the effect, to run on the
     * main thread.
     */
    fun sendEffect(effect: state.PremiumEffect) {
        com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(this, ActionDispatcher(14, this, effect))
    }

    /** The Java actions' name for [sendEffect]. */
    fun emitState(effect: state.PremiumEffect) = sendEffect(effect)

    /**
     * The outcome of a purchase flow (ActionDispatcher kind 15): a bought product is consumed and
     * activated (ProcessPurchasesCoroutine); a failed or empty result shows its billing message.
     */
    fun handlePurchaseUpdate(update: PurchaseUpdate) {
        val purchases: List<Purchase>? = update.purchases
        // An OK code that comes with a null or empty purchase list also goes to
        // handleBillingSetupFinished and shows the else message.
        if (update.billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            BackgroundWork.launch(this) { ProcessPurchasesCoroutine(this@PremiumViewModel, purchases).invoke() }
        } else {
            handleBillingSetupFinished(update.billingResult)
        }
    }
}

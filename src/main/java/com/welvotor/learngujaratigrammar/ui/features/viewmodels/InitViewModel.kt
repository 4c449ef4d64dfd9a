/*
 * Drives the start screen. It stores the UI listener and raises the loading flag. On a settings
 * fetch it restores the saved theme, records the cache time on first run, and recomputes the
 * premium state before dispatching ProceedToHome. Preference reads run in a background job, while
 * the theme apply and the LiveData writes go through runOnMain. SetUiEventListenerEvent must
 * arrive before anything reads the listener.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.connection.StartScreenEvent
import common.BackgroundWork
import app.event.CheckInternetConnection
import app.event.FetchSettings
import app.event.SetUiEventListenerEvent
import app.ui.events.UiEventListener
import plandetails.PlanDetails
import plans.PlanDetailsFree
import plans.PlanDetailsPaid
import app.purchase.ui.ProceedToHome
import app.settings.AppSharedPrefUseCases
import state.AppState
import theme.ThemeDefaultObject
import theme.ThemeSetting
import timeutils.TimeUtils
import app.exam.result.ActionDispatcher

class InitViewModel(
    private val appSharedPrefUseCases: AppSharedPrefUseCases
) : ViewModel() {

    private val _loading = MutableLiveData(true)
    val loading: LiveData<Boolean> = _loading
    /** The loading flag under the name the Java actions write it (InitViewModelAction). */
    @JvmField val mutableLoading = _loading

    private val _error = MutableLiveData(false)
    val error: LiveData<Boolean> = _error
    @JvmField val mutableError = _error

    /**
     * Reading this before SetUiEventListenerEvent has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uiEventListener: UiEventListener

    fun handleEvent(event: StartScreenEvent) {
        when (event) {
            is SetUiEventListenerEvent -> {
                this.uiEventListener = event.uiEventListener
            }
            is CheckInternetConnection -> {
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(this) { _loading.value = true }
                /** Update Plan **/
                BackgroundWork.launch(this, PaymentStateCoroutine(this, null, 3))
            }
            is FetchSettings -> {
                /** Update Plan **/
                BackgroundWork.launch(this) { updatePaymentPlan() }
            }
        }
    }

    private suspend fun updatePaymentPlan() {
        /** Apply saved theme **/
        val theme = appSharedPrefUseCases.loadTheme().getOrDefault(ThemeDefaultObject)
        com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(this) { ThemeSetting.apply(theme) }
        /** Load cache time **/
        val cacheTime = appSharedPrefUseCases.loadCacheTime().getOrDefault(-1L)
        val premium = appSharedPrefUseCases.isPremium().getOrDefault(true)
        val account = appSharedPrefUseCases.loadAccountLogin().getOrNull()
        /** Proceed with Payment Info **/
        val paymentInfo = appSharedPrefUseCases.loadPaymentInfo().getOrNull()
        /** Set/Update Cache Time **/
        if (cacheTime == (-1L)) appSharedPrefUseCases.updateCacheTime(System.currentTimeMillis())
        /** Update Premium for logged-in user with Payment Info **/
        if (account != null && paymentInfo != null) {
            // AppState.isPremium changes only when both an account and payment info were loaded;
            // otherwise it keeps its earlier value. Only plan code 20 maps to the paid plan, so
            // cacheMode is true only for that code.
            val config: PlanDetails = if (paymentInfo.paymentPlan == 20) PlanDetailsPaid else PlanDetailsFree
            val cacheMode = config is PlanDetailsPaid
            /** Premium only while the plan period has not passed **/
            val activationTime = TimeUtils.toEpochDays(paymentInfo.activationTime)
            val nowTime = TimeUtils.toEpochDays(System.currentTimeMillis())
            // Example: activation on epoch day 100 with validity 30. On day 125, 25 < 30, so the
            // user is premium; on day 130 they are not. On the free plan this is always false.
            AppState.isPremium = cacheMode && nowTime - activationTime < config.validity
        }
        /** Updating App Preference **/
        AppState.flagEnabled = premium
        /** Proceed to Next **/
        com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(this, ActionDispatcher(7, this, ProceedToHome.INSTANCE))
    }

}

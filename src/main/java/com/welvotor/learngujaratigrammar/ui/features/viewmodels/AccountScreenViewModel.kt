/*
 * Routes each account-screen event either to a coroutine or to a numbered FlowActions step posted
 * to the main thread. It also keeps the loading, error, input and enabled state as LiveData.
 * Profile refreshes run in viewModelScope under purchaseJob, so each FetchAction cancels the
 * refresh before it. Profile clearing and login are launched through BackgroundWork, and no Job is
 * kept for them.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.ClearUserProfile
import app.event.FetchAction
import app.event.GoogleSignInFailed
import app.event.InitiateGoogleSignIn
import app.event.InvalidDataFromGoogleSignIn
import app.event.LoginProcessCancelledByUser
import app.event.ProceedForLogin
import app.event.SetCountryCode
import app.event.AccountSetUiEventListener
import app.exam.result.ActionDispatcher
import app.login.AccountAndTagsEvent
import app.settings.AppSharedPrefUseCases
import app.ui.listeners.ScreenListener
import common.BackgroundWork
import loginusecases.AccountLoginUseCases
import loginusecases.AccountOperationUseCases
import purchaseusecases.ItemPurchaseUseCases
import signin.AccountEffect
import com.welvotor.learngujaratigrammar.features.domain.model.sharedpref.UserGoogleLogin
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AccountScreenViewModel(
    val appSharedPrefUseCases: AppSharedPrefUseCases,
    private val itemPurchaseUseCases: ItemPurchaseUseCases,
    val accountLoginUseCases: AccountLoginUseCases,
    private val accountOperationUseCases: AccountOperationUseCases
) : ViewModel() {

    private var purchaseJob: Job? = null
    private var operationJob: Job? = null
    @JvmField val mutableIsLoading = MutableLiveData(false)
    @JvmField val isLoading: LiveData<Boolean> = mutableIsLoading
    @JvmField val mutableErrorMessage = MutableLiveData("")
    val errorMessage: LiveData<String> = mutableErrorMessage
    @JvmField val mutableInputText = MutableLiveData("")
    val inputText: LiveData<String> = mutableInputText
    @JvmField val mutableIsEnabled = MutableLiveData(true)
    val isEnabled: LiveData<Boolean> = mutableIsEnabled

    /**
     * Holds whichever listener the latest AccountSetUiEventListener supplied, and a later event
     * replaces it.
     */
    var userState: ScreenListener? = null
    /**
     * Stays "us" until a SetCountryCode event stores its value, which is taken unchecked.
     */
    var countryCode = "us"
    /** The running profile reload (StartupCoroutine); a new one cancels it. */
    var reloadJob: Job? = null

    /**
     * The when has no else branch, so AccountAndTagsEvent types not listed here, such as the ones
     * LearnViewModel handles, do nothing.
     */
    fun handleEvent(event: AccountAndTagsEvent) {
        when (event) {
            is FetchAction -> {
                // The safe call skips the first fetch, when no job exists yet. Later fetches
                // cancel the running refresh before starting a new one.
                purchaseJob?.cancel()
                purchaseJob = viewModelScope.launch {
                    AccountRefreshCoroutine(this@AccountScreenViewModel).run()
                }
            }
            is ClearUserProfile -> {
                // Variant 0 of StartupCoroutine runs through BackgroundWork and no Job is kept
                // here, so this view model cannot cancel it.
                BackgroundWork.launch(
                    viewModel = this,
                    operation = StartupCoroutine(
                        viewModel = this,
                        variant = 0
                    )
                )
            }
            is ProceedForLogin -> {
                val userProvider: UserGoogleLogin = event.userGoogleLogin
                // FlowActions step 5 is posted to the main thread first. Then
                // ProceedLoginCoroutine variant 2 starts in the background with the Google login
                // taken from the event.
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(
                    this,
                    FlowActions(this, 5)
                )
                BackgroundWork.launch(
                    viewModel = this,
                    operation = ProceedLoginCoroutine(
                        viewModel = this,
                        userProvider = userProvider,
                        variant = 2
                    )
                )
            }
            is AccountSetUiEventListener -> {
                userState = event.listener
            }
            is InitiateGoogleSignIn -> {
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(
                    this,
                    FlowActions(this, 6)
                )
            }
            is SetCountryCode -> {
                countryCode = event.countryCode
            }
            is GoogleSignInFailed -> {
                // Each sign-in outcome posts its own step: failure posts 0, invalid data posts 3
                // and user cancel posts 4.
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(
                    this,
                    FlowActions(this, 0)
                )
            }
            is InvalidDataFromGoogleSignIn -> {
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(
                    this,
                    FlowActions(this, 3)
                )
            }
            is LoginProcessCancelledByUser -> {
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(
                    this,
                    FlowActions(this, 4)
                )
            }
        }
    }

    /**
     * Wraps the effect in ActionDispatcher kind 3 and posts it through runOnMain, so background
     * code can call this method.
     */
    fun showSnackbar(payload: AccountEffect) {
        com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(
            this,
            ActionDispatcher(
                3,
                this,
                payload
            )
        )
    }

    /** Ends the loading of a sign-in or account creation: the spinner goes, the card shows again (FlowActions 10). */
    fun stopLoading() {
        // Runs the step directly on the calling thread rather than posting it through runOnMain.
        FlowActions(this, 10).invoke()
    }

    /** Loads the profile again after an account creation failed (FlowActions 28). */
    fun retryAccountCreation() {
        FlowActions(this, 28).invoke()
    }

    /** Shows why the account creation failed (ExceptionMessageAction), then runs [retry]. */
    fun showError(error: Throwable, retry: () -> Unit) {
        // The message step, built with FlowActions 7 as its follow-up, runs synchronously, and
        // retry is called only after it returns.
        ExceptionMessageAction(error, this, FlowActions(this, 7), 0).invoke()
        retry()
    }
}

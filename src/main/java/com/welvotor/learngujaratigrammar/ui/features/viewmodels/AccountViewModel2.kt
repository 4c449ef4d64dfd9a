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
import app.event.SetUiEventListenerState
import app.exam.result.ActionDispatcher
import com.welvotor.learngujaratigrammar.features.domain.model.sharedpref.UserGoogleLogin
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AccountViewModel2(
    private val appSharedPrefUseCases: AppSharedPrefUseCases,
    private val itemPurchaseUseCases: ItemPurchaseUseCases,
    private val accountLoginUseCases: AccountLoginUseCases,
    private val accountOperationUseCases: AccountOperationUseCases
) : ViewModel() {

    /**
     * Both jobs are owned by this view model, and launching on viewModelScope ends them when it is
     * cleared.
     */
    private var purchaseJob: Job? = null
    private var operationJob: Job? = null
    private val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading
    private val mutableErrorMessage = MutableLiveData("")
    val errorMessage: LiveData<String> = mutableErrorMessage
    private val mutableInputText = MutableLiveData("")
    val inputText: LiveData<String> = mutableInputText
    private val mutableIsEnabled = MutableLiveData(true)
    val isEnabled: LiveData<Boolean> = mutableIsEnabled

    /**
     * Holds whichever listener the latest SetUiEventListenerState supplied, and a later event
     * replaces it.
     */
    private var userState: UiEventListener? = null
    /**
     * Starts as "us" and keeps the last value a SetCountryCode event set, without any check.
     */
    private var countryCode = "us"

    fun handleEvent(event: UiEvent) {
        when (event) {
            is FetchAction -> {
                purchaseJob?.cancel()
                purchaseJob = viewModelScope.launch {
                    // Cancelling the previous job first means at most one refresh runs at a time,
                    // so a repeated fetch replaces the pending one instead of racing it.
                    RefreshCoroutine2(this@AccountViewModel2).run()
                }
            }
            is ClearUserProfile -> {
                UiState.launch(
                    viewModel = this,
                    operation = StartupCoroutine(
                        viewModel = this,
                        variant = 0
                    )
                )
            }
            is ProceedForLogin -> {
                // The sign-in data is read before any dispatch, so the login coroutine always gets
                // the account from this event.
                val userProvider: UserGoogleLogin = event.userGoogleLogin
                // The flow action is dispatched before the login coroutine is launched, so variant
                // 5 is applied before the login work starts.
                com.bumptech.glide.c_2.A(
                    this,
                    FlowActions(viewModel = this, variant = 5)
                )
                UiState.launch(
                    viewModel = this,
                    operation = ProceedLoginCoroutine(
                        viewModel = this,
                        userProvider = userProvider,
                        variant = 2
                    )
                )
            }
            is SetUiEventListenerState -> {
                userState = event.listener
            }
            is InitiateGoogleSignIn -> {
                // Starting sign-in only dispatches a flow action here and launches no coroutine.
                com.bumptech.glide.c_2.A(
                    this,
                    FlowActions(viewModel = this, variant = 6)
                )
            }
            is SetCountryCode -> {
                countryCode = event.countryCode
            }
            is GoogleSignInFailed -> {
                // Failure, invalid data and user cancellation each dispatch their own variant (0,
                // 3 and 4), so they stay separate outcomes.
                com.bumptech.glide.c_2.A(
                    this,
                    FlowActions(viewModel = this, variant = 0)
                )
            }
            is InvalidDataFromGoogleSignIn -> {
                com.bumptech.glide.c_2.A(
                    this,
                    FlowActions(viewModel = this, variant = 3)
                )
            }
            is LoginProcessCancelledByUser -> {
                com.bumptech.glide.c_2.A(
                    this,
                    FlowActions(viewModel = this, variant = 4)
                )
            }
        }
    }

    /**
     * Passes the payload to the dispatcher with variant 3 and changes no LiveData directly.
     */
    fun showSnackbar(payload: ExamUiHelper) {
        com.bumptech.glide.c_2.A(
            this,
            ActionDispatcher(
                variant = 3,
                viewModel = this,
                payload = payload
            )
        )
    }
}

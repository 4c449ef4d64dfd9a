package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import app.exam.result.ActionDispatcher
import com.welvotor.learngujaratigrammar.features.domain.model.sharedpref.UserGoogleLogin
import common.BackgroundWork
import kotlinx.coroutines.CoroutineScope

/**
 * The server sign-in of a Google user (make-login-by-email). A known account is saved with its plan
 * (TestResultsCoroutine kind 0); a failure ends the loading and is shown by ExceptionMessageAction of
 * kind [variant], whose 404 ("no such account") creates the account (ActionDispatcher kind 5).
 */
class ProceedLoginCoroutine(
    private val viewModel: AccountScreenViewModel,
    private val userProvider: UserGoogleLogin,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both outcomes are handed to the main thread before they touch the view model.
        viewModel.accountLoginUseCases.makeLoginByEmailId(userProvider.accountEmail, APP_ID)
            // TestResultsCoroutine kind 0 runs its view-model actions at once: it runs on the main thread.
            .onSuccess { com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel) { TestResultsCoroutine(viewModel, it, FlowActions(viewModel, 7), null, 0).invokeSuspend(Unit) } }
            // Like the sign-in error kinds of FlowActions, a failure ends the loading before its message.
            .onFailure {
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel) {
                    viewModel.stopLoading()
                    // The create-account dispatcher is built here for every failure; whether it
                    // runs is left to ExceptionMessageAction.
                    ExceptionMessageAction(it, viewModel, ActionDispatcher(5, viewModel, userProvider), variant).invoke()
                }
            }
    }

    /**
     * APP_ID must match the id used when accounts are created, or sign-in finds no account.
     */
    companion object {
        /** The app's id on the server (the appId PurchaseCoroutine creates accounts with). */
        const val APP_ID = 60
    }
}

/*
 * Runs one numbered step against AccountScreenViewModel, chosen by caseId. Each step reads or
 * clears saved login and payment data through appSharedPrefUseCases. It reports through
 * FlowActions or ActionDispatcher via ViewModelEvent.runOnMain and starts further work through
 * BackgroundWork. Case 2 falls back to case 1 when no login loads, and the last branch restarts
 * the view model's reload job.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import app.exam.result.ActionDispatcher
import androidx.lifecycle.viewModelScope
import common.BackgroundWork
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.event.FetchAction
import kotlinx.coroutines.launch
import tasks.ViewModelTask

class StartupCoroutine(
    private val caseId: Int,
    private val viewModel: AccountScreenViewModel,
) : suspend (CoroutineScope) -> Unit {

    /** As the view model and the Java suspend lambdas start it: (view model, [continuation slot,] case). */
    constructor(viewModel: AccountScreenViewModel, variant: Int) : this(variant, viewModel)
    constructor(viewModel: AccountScreenViewModel, continuation: Continuation<*>?, variant: Int) : this(variant, viewModel)

    /**
     * Lets the class serve as a suspend lambda over a CoroutineScope, and the scope itself is
     * ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Any caseId other than 0, 1 or 2, for example 3 or -1, takes the else branch.
        when (caseId) {
            0 -> {
                // Clears the saved login and payment info, then fetches again.
                val useCases = viewModel.appSharedPrefUseCases
                // Login is cleared before payment info, and the fetch event is sent after both
                // stores return, whatever their results.
                useCases.saveAccountLogin.store(null)
                useCases.savePaymentInfo.store(null)
                viewModel.handleEvent(FetchAction.instance)
            }

            1 -> {
                val result = viewModel.appSharedPrefUseCases.fetchPaymentInfo.load()

                result.onSuccess {
                    // On success the loaded payment info goes to PaymentStateCoroutine in the
                    // background while FlowActions kind 17 is posted, and a failure posts only
                    // kind 18.
                    BackgroundWork.launch(viewModel, PaymentStateCoroutine(it, null, 0))
                    com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, FlowActions(viewModel, 17))
                }.onFailure {
                    com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, FlowActions(viewModel, 18))
                }
            }

            2 -> {
                // Kind 19 is posted before the login is read, whatever the outcome.
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, FlowActions(viewModel, 19))
                val result = viewModel.appSharedPrefUseCases.fetchAccountLogin.load()
                result.onSuccess {
                    // Kinds 20 and 9 are posted in that order before ViewModelTask kind 1 starts
                    // with the loaded login.
                    com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, FlowActions(viewModel, 20))
                    com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, FlowActions(viewModel, 9))
                    BackgroundWork.launch(viewModel, ViewModelTask(viewModel, it, 1))
                }.onFailure {
                    com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, FlowActions(viewModel, 21))
                    com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, FlowActions(viewModel, 8))
                    // Without a login, case 1 is started as new background work instead of running
                    // inline, so this step returns without waiting for it.
                    BackgroundWork.launch(viewModel) { StartupCoroutine(1, viewModel).invoke() }
                }
            }

            else -> {
                val result = viewModel.appSharedPrefUseCases.fetchAccountLogin.load()
                result.onSuccess {
                    com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, ActionDispatcher(4, viewModel, it))

                    // The previous reload job is cancelled and replaced, so the view model keeps a
                    // handle only to the ReloadCoroutine launched last.
                    viewModel.reloadJob?.cancel()
                    viewModel.reloadJob = BackgroundWork.launch(viewModel, ReloadCoroutine(viewModel, null))
                }.onFailure {
                    com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, FlowActions(viewModel, 23))
                }
            }
        }
    }
}

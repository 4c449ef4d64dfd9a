package tasks

import androidx.lifecycle.ViewModel
import app.error.NoDataError
import com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin.AccountLogin
import com.welvotor.learngujaratigrammar.features.domain.model.server.purchases.GetActivatePurchaseReqBody
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.AccountScreenViewModel
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.ErrorHandler
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.ExceptionMessageAction
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.FlowActions
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.PaymentCoroutine
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.PremiumViewModel
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.PurchaseCoroutine
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.StateUpdateAction
import common.BackgroundWork
import kotlinx.coroutines.CoroutineScope
import planvariants.SpecialPlan
import planvariants.StandardPlan
import plans.PlanDetailsPaid
import plans.PurchasePlan
import state.AppState
import timeutils.TimeUtils

/**
 * The server steps of the account and premium screens, picked by [kind]:
 * 1 refreshes the saved account from the server (make-login-by-account-id; [data] the saved
 * AccountLogin), then enables the screen (FlowActions 15, also after a failure);
 * 4 activates the bought plan (activate-purchase with the purchase's order id), then saves it
 * (PaymentCoroutine case 0), a failure through ErrorHandler kind 0;
 * 5 fetches the active plan (fetch-active-purchase; [data] the saved AccountLogin) for the plan
 * panel (StateUpdateAction), a failure through ErrorHandler kind 1.
 */
class ViewModelTask(private val viewModel: ViewModel, private val data: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {

    /**
     * Only for kind 4: kind 5 casts the data to AccountLogin and needs it non-null.
     */
    constructor(viewModel: PremiumViewModel, kind: Int) : this(viewModel, null, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        // Every kind other than 1 and 4 runs the active-plan fetch.
        when (kind) {
            1 -> refreshAccount(viewModel as AccountScreenViewModel, data as AccountLogin)
            4 -> activatePurchase(viewModel as PremiumViewModel)
            else -> fetchActivePlan(viewModel as PremiumViewModel, data as AccountLogin)
        }
    }

    /**
     * FlowActions 15 runs on both paths, so the screen is re-enabled whether the refresh succeeds
     * or fails.
     */
    private suspend fun refreshAccount(vm: AccountScreenViewModel, account: AccountLogin) {
        vm.accountLoginUseCases.makeLoginByAccountId(account.userId, account.appId)
            .onSuccess { PurchaseCoroutine.savePurchasedAccount(vm, it) { com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(vm, FlowActions(vm, 15)) } }
            .onFailure { com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(vm, ExceptionMessageAction(it, vm, FlowActions(vm, 15), 1)) }
    }

    private suspend fun activatePurchase(vm: PremiumViewModel) {
        // Without a saved account nothing is sent; the error goes to ErrorHandler kind 0 and the
        // step ends.
        val account = vm.appSharedPrefUseCases.fetchAccountLogin.load().getOrElse {
            com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(vm, ErrorHandler(it, vm, 0))
            return
        }
        val plan = vm.purchasePlan
        // The order id ties the server record to the billing purchase; validity is the plan's
        // days.
        val body = GetActivatePurchaseReqBody(
            userId = account.userId,
            planId = plan.id,
            validity = plan.validity,
            paymentPlatform = PAYMENT_PLATFORM_PLAY,
            price = vm.amount,
            currency = CURRENCY,
            orderId = vm.purchaseId
        )
        vm.itemPurchaseUseCases.activatePurchase(body)
            .onSuccess { PaymentCoroutine(0, vm).invoke() }
            .onFailure { com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(vm, ErrorHandler(it, vm, 0)) }
    }

    private suspend fun fetchActivePlan(vm: PremiumViewModel, account: AccountLogin) {
        vm.itemPurchaseUseCases.fetchActivePlan(account.userId)
            .onSuccess { active ->
                val paid = active.planId == PlanDetailsPaid.id
                // Days left = validity minus whole days since activation. Example: validity 365,
                // activated day 19000, today 19010 gives 355.
                val daysLeft = active.planValidity - (TimeUtils.toEpochDays(System.currentTimeMillis()) - TimeUtils.toEpochDays(active.planActivationTime))
                // The shown count is floored at 0, so an expired plan shows 0, never a negative
                // count.
                val plan = PurchasePlan(
                    if (active.freeTrialUsage) SpecialPlan else StandardPlan,
                    daysLeft.coerceAtLeast(0),
                    vm.amount,
                    PLAN_TITLE,
                    0
                )
                // Premium needs the paid id and at least one day left; daysLeft 0 means the plan
                // has ended.
                val isActive = paid && daysLeft > 0
                // Written from the coroutine before the UI update; @Volatile makes it visible to
                // other threads.
                AppState.isPremium = isActive
                // A plan that is not the paid one reaches the panel with NoDataError.
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(vm, StateUpdateAction(vm, isActive, plan, if (paid) null else NoDataError))
            }
            .onFailure { com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(vm, ErrorHandler(it, vm, 1)) }
    }

    companion object {
        /** The payment platform the server records for a Play purchase (the auth platform of Google accounts). */
        const val PAYMENT_PLATFORM_PLAY = 10
        /** The currency of the price; a placeholder for the Play Console's. */
        const val CURRENCY = "INR"
        /**
         * The name the plan panel shows for every plan.
         */
        const val PLAN_TITLE = "Premium"
    }
}

/*
 * Coroutine body with four variants chosen by kind, all run straight through without suspending.
 * Kind 0 sets AppState.isPremium from saved PaymentInfo. Kind 1 checks the network for the account
 * screen: with a network it shows InitiateGoogleSignIn through showSnackbar, otherwise it passes
 * FlowActions 24 to runOnMain. Kind 2 builds a page list for an ItemListViewModel. Other kinds
 * check the network for an InitViewModel and request GDPR consent, or pass InitViewModelAction 3
 * when offline.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import app.exam.result.ActionDispatcher;
import app.exam.result.InitViewModelAction;
import state.AppState;
import com.welvotor.learngujaratigrammar.features.domain.model.sharedpref.PaymentInfo;
import app.purchase.ui.InitiateGdprConsent;
import app.purchase.ui.InitiateGoogleSignIn;
import timeutils.TimeUtils;
import helpers.NetworkAndDateHelper;
import app.ui.McqPageModal;
import common.BackgroundWork;
import plandetails.PlanDetails;
import plans.PlanDetailsPaid;
import theme.ColorTokens;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PaymentStateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final int kind;
    /**
     * Holds a PaymentInfo for kind 0, an AccountScreenViewModel for 1, an ItemListViewModel for 2,
     * and an InitViewModel otherwise; a mismatch fails the cast in invoke or invokeSuspend.
     */
    public final Object target;

    public PaymentStateCoroutine(Object obj, Continuation continuation, int i10) {
        super(2, continuation);
        this.kind = i10;
        this.target = obj;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> p1) {
        int i10 = this.kind;
        Continuation continuation = (Continuation) p1;
        switch (i10) {
            case 0:
                return new PaymentStateCoroutine((PaymentInfo) this.target, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                AccountScreenViewModel accountViewModel2 = (AccountScreenViewModel) this.target;
                return new PaymentStateCoroutine(accountViewModel2, continuation, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                ItemListViewModel itemListViewModel = (ItemListViewModel) this.target;
                return new PaymentStateCoroutine(itemListViewModel, continuation, 2).invokeSuspend(Unit.INSTANCE);
            default:
                return new PaymentStateCoroutine((InitViewModel) this.target, continuation, 3).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new PaymentStateCoroutine(this.target, continuation, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        int i10 = this.kind;
        // Starts false, so only a paid plan still inside its validity sets premium.
        boolean isPremium = false;
        unit = Unit.INSTANCE;
        switch (i10) {
            case 0:
                ResultKt.throwOnFailure(obj);
                PaymentInfo paymentInfo = (PaymentInfo) this.target;
                boolean z10 = PlanDetails.of(paymentInfo.getPaymentPlan()) instanceof PlanDetailsPaid;
                int epochMinutes = TimeUtils.toEpochDays(paymentInfo.getActivationTime());
                int epochMinutes2 = TimeUtils.toEpochDays(System.currentTimeMillis());
                ColorTokens colorTokens = AppState.colors;
                int i11 = epochMinutes2 - epochMinutes;
                // For example, activation on day 200 and today on day 210 give 10; with a validity
                // of 30 the user is premium. A plan that is not PlanDetailsPaid is never premium,
                // whatever the dates.
                if (z10 && i11 < PlanDetails.of(paymentInfo.getPaymentPlan()).validity) {
                    isPremium = true;
                }
                AppState.isPremium = isPremium;
                break;
            case 1:
                AccountScreenViewModel accountViewModel2 = (AccountScreenViewModel) this.target;
                ResultKt.throwOnFailure(obj);
                // The network state alone picks the branch; the offline branch passes the
                // follow-up to runOnMain instead of showing sign-in.
                if (NetworkAndDateHelper.isNetworkAvailable()) {
                    accountViewModel2.showSnackbar(InitiateGoogleSignIn.INSTANCE);
                    break;
                } else {
                    com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(accountViewModel2, new FlowActions(accountViewModel2, 24));
                    break;
                }
            case 2:
                ResultKt.throwOnFailure(obj);
                ItemListViewModel itemListViewModel = (ItemListViewModel) this.target;
                int itemsCount = itemListViewModel.getCurrentPage();
                int i12 = itemListViewModel.getPageSize();
                // Splits the count into full pages plus a remainder. With 25 and a page size of 10
                // this gives 2 full pages and 5 left over, so pages 0, 1 and 2 are labelled "1",
                // "2" and "3". With 20 there is no partial page, and a count of 0 gives an empty
                // list. A page size of 0 throws ArithmeticException.
                int i13 = itemsCount / i12;
                int i14 = itemsCount % i12;
                ArrayList arrayList = new ArrayList();
                for (int i15 = 0; i15 < i13; i15++) {
                    int i16 = i15 + 1;
                    arrayList.add(new McqPageModal(i15, String.valueOf(i16)));
                }
                if (i14 > 0) {
                    arrayList.add(new McqPageModal(i13, String.valueOf(i13 + 1)));
                }
                // The finished page list is handed to runOnMain wrapped in ActionDispatcher 6.
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(itemListViewModel, new ActionDispatcher(6, itemListViewModel, arrayList));
                break;
            default:
                InitViewModel initViewModel = (InitViewModel) this.target;
                ResultKt.throwOnFailure(obj);
                // With a network, consent is requested through ActionDispatcher 7; without one,
                // InitViewModelAction 3 runs instead.
                if (NetworkAndDateHelper.isNetworkAvailable()) {
                    com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(initViewModel, new ActionDispatcher(7, initViewModel, InitiateGdprConsent.INSTANCE));
                    break;
                } else {
                    com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(initViewModel, new InitViewModelAction(initViewModel, 3));
                    break;
                }
        }
        return unit;
    }
}

/*
 * Coroutine body with two variants chosen by kind, both run without suspending. Kind 0 passes
 * FlowActions 2 for the account screen view model to runOnMain. It then launches a
 * PurchaseCoroutine with the login data and FlowActions 13 as its callback, and runs the caller's
 * FlowActions right away. Other kinds turn LiveTestResult records into result and spacer rows
 * appended to a TestListViewModel's pagedResults, then pass a SwitchSupplier around the given
 * action to runOnMain. Row ids come from the shared BackgroundWork.idCounter.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import app.common.DurationText;
import app.results.adapter.ResultRow;
import app.results.adapter.SpaceRow;
import app.ui.helpers.SwitchSupplier;
import com.welvotor.learngujaratigrammar.features.domain.model.database.LiveTestResult;
import com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin.AccountLoginWithPurchase;
import common.BackgroundWork;
import helpers.NetworkAndDateHelper;
import livetest.FormattedTestResult;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TestResultsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * For kind 0 this must be a FlowActions, since invokeSuspend casts it before calling it.
     */
    public final Function0 action;

    /**
     * Kind 0 expects an AccountScreenViewModel, an AccountLoginWithPurchase and a FlowActions; any
     * other kind expects a List of LiveTestResult and a TestListViewModel.
     */
    public TestResultsCoroutine(Object obj, Object obj2, Function0 action, Continuation continuation, int i10) {
        super(2, continuation);
        this.kind = i10;
        this.first = obj;
        this.second = obj2;
        this.action = action;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> obj) {
        int i10 = this.kind;
        Continuation continuation = (Continuation) obj;
        switch (i10) {
            case 0:
                AccountScreenViewModel accountViewModel2 = (AccountScreenViewModel) this.first;
                return new TestResultsCoroutine(accountViewModel2, (AccountLoginWithPurchase) this.second, (FlowActions) this.action, continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                List list = (List) this.first;
                return new TestResultsCoroutine(list, (TestListViewModel) this.second, this.action, continuation, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new TestResultsCoroutine(this.first, this.second, this.action, continuation, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(obj);
                final AccountScreenViewModel accountViewModel2 = (AccountScreenViewModel) this.first;
                AccountLoginWithPurchase accountLoginWithPurchase = (AccountLoginWithPurchase) this.second;
                Object obj2 = this.action;
                final FlowActions flowActions = new FlowActions(accountViewModel2, 13);
                FlowActions flowActions2 = new FlowActions(accountViewModel2, 2);
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(accountViewModel2, flowActions2);
                // FlowActions 13 is handed to the launched purchase work, not run here.
                BackgroundWork.launch(accountViewModel2, new PurchaseCoroutine(accountViewModel2, accountLoginWithPurchase, flowActions, null, 2));
                ((FlowActions) obj2).invoke();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                List<LiveTestResult> list = (List) this.first;
                TestListViewModel testListViewModel = (TestListViewModel) this.second;
                Function0 action = this.action;
                // The list is not cleared first, so each run appends its rows after whatever
                // pagedResults already holds.
                ArrayList arrayList = testListViewModel.pagedResults;
                int i10 = 0;
                for (LiveTestResult liveTestResult : list) {
                    int i11 = i10 + 1;
                    if (i10 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // The ResultRow's id is taken before the row is built; the SpaceRow after it
                    // gets the next id. With the counter at 4, the pair gets ids 5 and 6.
                    int i12 = BackgroundWork.idCounter + 1;
                    BackgroundWork.idCounter = i12;
                    String str = liveTestResult.getTitle();
                    int i13 = liveTestResult.getTotalMcqs();
                    String str2 = liveTestResult.getSubTitle();
                    String str3 = liveTestResult.getName();
                    String strFormatDateTime = DurationText.scoreText(liveTestResult.getFinishTime());
                    String strValueOf = String.valueOf(i13);
                    // Each attempt count is shown against the total, e.g. 7 correct out of 10 MCQs
                    // gives "7/10"; incorrect and option E attempts use the same form.
                    StringBuilder sb = new StringBuilder();
                    sb.append(liveTestResult.getTotalCorrectAttempts());
                    sb.append('/');
                    sb.append(i13);
                    String string = sb.toString();
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(liveTestResult.getTotalIncorrectAttempts());
                    sb2.append('/');
                    sb2.append(i13);
                    String string2 = sb2.toString();
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(liveTestResult.getTotalOptionEAttempts());
                    sb3.append('/');
                    sb3.append(i13);
                    // A date of -1 shows as "NA"; any other value is formatted by
                    // NetworkAndDateHelper.formatDate. The finish time goes through
                    // DurationText.scoreText.
                    FormattedTestResult row = new FormattedTestResult(str, str2, str3, strFormatDateTime, strValueOf, string, string2, sb3.toString(), liveTestResult.getDateAndTime() == -1L ? "NA" : NetworkAndDateHelper.formatDate(liveTestResult.getDateAndTime()));
                    arrayList.add(new ResultRow(i12, row));
                    int i14 = BackgroundWork.idCounter + 1;
                    BackgroundWork.idCounter = i14;
                    arrayList.add(new SpaceRow(i14));
                    i10 = i11;
                }
                // Runs after every result has been added, wrapping the caller's action in
                // SwitchSupplier kind 10.
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(testListViewModel, new SwitchSupplier(action, 10));
                return Unit.INSTANCE;
        }
    }
}

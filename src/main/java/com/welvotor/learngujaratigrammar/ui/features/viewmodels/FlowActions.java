/*
 * Each instance is a deferred action that, when invoked, changes AccountScreenViewModel's enabled
 * or loading LiveData, queues a snackbar, or starts follow-up work. MutableLiveData.setValue
 * throws when called off the main thread, so instances must run on the main thread. Case 15 shows
 * the intended route: it posts another instance through ViewModelEvent.runOnMain. Some cases chain
 * further work, either by launching a coroutine through BackgroundWork.launch or by sending
 * FetchAction back into handleEvent.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import state.AppState;
import core.AccentMessageType;
import core.AlertMessageType;
import core.NoticeMessageType;
import app.event.FetchAction;
import app.purchase.ui.ShowMessageDialog;
import common.BackgroundWork;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One-shot UI actions on AccountScreenViewModel, where kind picks which enabled, loading or snackbar
 * change to make.
 */
public final class FlowActions implements Function0 {
    /**
     * Values 0 to 28 have their own branches. Any other value reaches the default branch, which
     * only disables.
     */
    public final int kind;
    public final AccountScreenViewModel viewModel;

    public FlowActions(AccountScreenViewModel accountViewModel2, int kind) {
        this.kind = kind;
        this.viewModel = accountViewModel2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AccountScreenViewModel accountViewModel2 = this.viewModel;
                // Cases 0, 3, 4 and 24 all disable first and then show an alert snackbar. They
                // differ only in the message number.
                accountViewModel2.mutableIsEnabled.setValue(Boolean.FALSE);
                accountViewModel2.showSnackbar(new ShowMessageDialog(2131951710, AlertMessageType.INSTANCE));
                return Unit.INSTANCE;
            }
            // Many kinds only set enabled to TRUE or FALSE. The exact kind matters only to callers
            // that pick it, because the effect is the same.
            case 1:
                this.viewModel.mutableIsEnabled.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.mutableIsEnabled.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3: {
                AccountScreenViewModel accountViewModel22 = this.viewModel;
                accountViewModel22.mutableIsEnabled.setValue(Boolean.FALSE);
                accountViewModel22.showSnackbar(new ShowMessageDialog(2131951713, AlertMessageType.INSTANCE));
                return Unit.INSTANCE;
            }
            case 4: {
                AccountScreenViewModel accountViewModel23 = this.viewModel;
                accountViewModel23.mutableIsEnabled.setValue(Boolean.FALSE);
                accountViewModel23.showSnackbar(new ShowMessageDialog(2131951714, AlertMessageType.INSTANCE));
                return Unit.INSTANCE;
            }
            case 5:
                this.viewModel.mutableIsEnabled.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6: {
                AccountScreenViewModel accountViewModel24 = this.viewModel;
                accountViewModel24.mutableIsEnabled.setValue(Boolean.TRUE);
                // Re-enables and then launches PaymentStateCoroutine mode 1 with a null
                // continuation, so the view model's background launch drives it.
                BackgroundWork.launch(accountViewModel24, new PaymentStateCoroutine(accountViewModel24, null, 1));
                return Unit.INSTANCE;
            }
            case 7:
                this.viewModel.mutableIsEnabled.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.viewModel.mutableIsEnabled.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.viewModel.mutableIsEnabled.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.viewModel.mutableIsEnabled.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.viewModel.mutableIsEnabled.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.viewModel.showSnackbar(new ShowMessageDialog(2131951700, AlertMessageType.INSTANCE));
                return Unit.INSTANCE;
            case 13:
                // Shows an accent-styled snackbar and then re-dispatches FetchAction through the
                // view model's own handleEvent, so that event's handling runs inside this action.
                this.viewModel.showSnackbar(new ShowMessageDialog(2131951938, AccentMessageType.INSTANCE));
                this.viewModel.handleEvent(FetchAction.instance);
                return Unit.INSTANCE;
            case 14:
                this.viewModel.mutableIsEnabled.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15: {
                AccountScreenViewModel accountViewModel25 = this.viewModel;
                // Posts kind 8 (enable) through runOnMain instead of setting the value here, then
                // launches StartupCoroutine mode 1 in the background.
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(accountViewModel25, new FlowActions(accountViewModel25, 8));
                BackgroundWork.launch(accountViewModel25, new StartupCoroutine(accountViewModel25, null, 1));
                return Unit.INSTANCE;
            }
            case 16:
                this.viewModel.mutableIsEnabled.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.viewModel.mutableIsEnabled.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                // Clears the process-wide AppState.isPremium flag before notifying and disabling.
                // Any other code that reads the flag afterwards sees false.
                AppState.isPremium = false;
                this.viewModel.showSnackbar(new ShowMessageDialog(2131951716, NoticeMessageType.INSTANCE));
                this.viewModel.mutableIsEnabled.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.viewModel.mutableIsEnabled.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 20:
                this.viewModel.mutableIsEnabled.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.viewModel.mutableIsEnabled.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22: {
                AccountScreenViewModel accountViewModel26 = this.viewModel;
                // Case 22 ends loading and enables. Case 23 below ends loading but disables, using
                // one Boolean.FALSE for both LiveData values.
                accountViewModel26.mutableIsLoading.setValue(Boolean.FALSE);
                accountViewModel26.mutableIsEnabled.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 23: {
                AccountScreenViewModel accountViewModel27 = this.viewModel;
                MutableLiveData mutableIsLoading = accountViewModel27.mutableIsLoading;
                Boolean disabled = Boolean.FALSE;
                mutableIsLoading.setValue(disabled);
                accountViewModel27.mutableIsEnabled.setValue(disabled);
                return Unit.INSTANCE;
            }
            case 24: {
                AccountScreenViewModel accountViewModel28 = this.viewModel;
                accountViewModel28.mutableIsEnabled.setValue(Boolean.FALSE);
                accountViewModel28.showSnackbar(new ShowMessageDialog(2131951718, AlertMessageType.INSTANCE));
                return Unit.INSTANCE;
            }
            case 25:
                this.viewModel.mutableIsEnabled.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26: {
                AccountScreenViewModel accountViewModel29 = this.viewModel;
                // Like case 13, but with a notice-styled snackbar and a different message number,
                // followed by the same FetchAction dispatch.
                accountViewModel29.showSnackbar(new ShowMessageDialog(2131951937, NoticeMessageType.INSTANCE));
                accountViewModel29.handleEvent(FetchAction.instance);
                return Unit.INSTANCE;
            }
            case 27:
                this.viewModel.mutableIsEnabled.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                this.viewModel.handleEvent(FetchAction.instance);
                return Unit.INSTANCE;
            // Any kind outside 0 to 28 disables without showing a message.
            default:
                this.viewModel.mutableIsEnabled.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

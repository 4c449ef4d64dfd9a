/*
 * Turns a failure into feedback on the account screen view model; kind selects the variant.
 * UnknownFailure, InternetFailure and ServerRequestConnect each show a snackbar dialog with a
 * fixed string resource id. An ApiFailure's response goes to a CallbackHandler built from the same
 * view model and action. Any other Throwable shows nothing, and every kind returns Unit.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import app.exam.result.ActionDispatcher;
import app.exam.result.CallbackHandler;
import core.AlertMessageType;
import app.purchase.ui.ShowMessageDialog;
import app.network.result.ApiFailure;
import app.network.result.InternetFailure;
import app.network.result.ServerRequestConnect;
import app.network.result.UnknownFailure;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExceptionMessageAction implements Function0 {
    public final int kind;
    /**
     * Must be a FlowActions for kinds 0 and 1 and an ActionDispatcher for any other kind;
     * otherwise the cast in invoke throws ClassCastException.
     */
    public final Function0 action;
    public final Throwable failure;
    public final AccountScreenViewModel viewModel;

    public ExceptionMessageAction(Throwable th, AccountScreenViewModel accountViewModel2, Function0 action, int i10) {
        this.kind = i10;
        this.failure = th;
        this.viewModel = accountViewModel2;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FlowActions flowActions = (FlowActions) this.action;
                AccountScreenViewModel accountViewModel2 = this.viewModel;
                // Built before the type checks but only called on the ApiFailure path; its
                // arguments are ordered handler kind, action, view model.
                Function1 responseHandler = new CallbackHandler(7, flowActions, accountViewModel2);
                Throwable th = this.failure;
                boolean z10 = th instanceof UnknownFailure;
                AlertMessageType empty = AlertMessageType.INSTANCE;
                if (z10) {
                    accountViewModel2.showSnackbar(new ShowMessageDialog(2131951722, empty));
                } else if (th instanceof InternetFailure) {
                    accountViewModel2.showSnackbar(new ShowMessageDialog(2131951718, empty));
                } else if (th instanceof ServerRequestConnect) {
                    accountViewModel2.showSnackbar(new ShowMessageDialog(2131951721, empty));
                } else if (th instanceof ApiFailure) {
                    // Only the response carried by the ApiFailure is handed on; the handler
                    // decides what to show from it.
                    responseHandler.invoke(((ApiFailure) th).response);
                }
                return Unit.INSTANCE;
            // Unlike kind 0, each snackbar branch here also runs the FlowActions right after
            // showing the message.
            case 1:
                FlowActions flowActions2 = (FlowActions) this.action;
                AccountScreenViewModel accountViewModel22 = this.viewModel;
                // This variant passes the view model before the action, the reverse of the kind 0
                // and default handlers.
                Function1 responseHandler2 = new CallbackHandler(6, accountViewModel22, flowActions2);
                Throwable th2 = this.failure;
                boolean z11 = th2 instanceof UnknownFailure;
                AlertMessageType empty2 = AlertMessageType.INSTANCE;
                if (z11) {
                    accountViewModel22.showSnackbar(new ShowMessageDialog(2131951722, empty2));
                    flowActions2.invoke();
                } else if (th2 instanceof InternetFailure) {
                    accountViewModel22.showSnackbar(new ShowMessageDialog(2131951718, empty2));
                    flowActions2.invoke();
                } else if (th2 instanceof ServerRequestConnect) {
                    accountViewModel22.showSnackbar(new ShowMessageDialog(2131951721, empty2));
                    flowActions2.invoke();
                } else if (th2 instanceof ApiFailure) {
                    // The ApiFailure path does not run the FlowActions here; any follow-up is left
                    // to the response handler.
                    responseHandler2.invoke(((ApiFailure) th2).response);
                }
                return Unit.INSTANCE;
            // Every kind other than 0 or 1 lands here and works like kind 0, but with an
            // ActionDispatcher as the action.
            default:
                ActionDispatcher actionDispatcher = (ActionDispatcher) this.action;
                AccountScreenViewModel accountViewModel23 = this.viewModel;
                Function1 responseHandler3 = new CallbackHandler(5, actionDispatcher, accountViewModel23);
                Throwable th3 = this.failure;
                boolean z12 = th3 instanceof UnknownFailure;
                AlertMessageType empty3 = AlertMessageType.INSTANCE;
                if (z12) {
                    accountViewModel23.showSnackbar(new ShowMessageDialog(2131951722, empty3));
                } else if (th3 instanceof InternetFailure) {
                    accountViewModel23.showSnackbar(new ShowMessageDialog(2131951718, empty3));
                } else if (th3 instanceof ServerRequestConnect) {
                    accountViewModel23.showSnackbar(new ShowMessageDialog(2131951721, empty3));
                } else if (th3 instanceof ApiFailure) {
                    responseHandler3.invoke(((ApiFailure) th3).response);
                }
                return Unit.INSTANCE;
        }
    }
}

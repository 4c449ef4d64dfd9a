/*
 * Sorts a Throwable from a premium request into a one-shot effect on PremiumViewModel, testing the
 * failure types in a fixed order. Kind 0 reports through PlanPurchaseActivateError, and any other
 * kind reports through FetchPurchasePlanError wrapped in ShowMessage. An ApiFailure carries a
 * server response, so it goes to an ErrorCodeMapper built with the matching kind, which maps the
 * response's error code. A Throwable of any other type, or a null one, matches no instanceof test
 * and sends nothing.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import app.network.result.ApiFailure;
import app.network.result.InternetFailure;
import app.network.result.ServerRequestConnect;
import app.network.result.UnknownFailure;
import app.purchase.ui.FetchPurchasePlanError;
import app.purchase.ui.PlanPurchaseActivateError;
import com.welvotor.learngujaratigrammar.features.domain.utils.TaskResponse.ShowMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ErrorHandler implements Function0 {
    /**
     * Selects the activation path with 0, and the fetch path with any other value.
     */
    public final int kind;
    public final Throwable error;
    public final PremiumViewModel channel;

    public ErrorHandler(Throwable th, PremiumViewModel premiumViewModel, int kind) {
        this.kind = kind;
        this.error = th;
        this.channel = premiumViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                PremiumViewModel premiumViewModel = this.channel;
                // The mapper kind matches this branch, so a server error during activation is
                // looked up in the activation code table.
                Function1 errorCodeMapper = new ErrorCodeMapper(premiumViewModel, 0);
                Throwable th = this.error;
                // The checks run top to bottom, so if one failure type extended another, the first
                // matching branch would decide the effect.
                if (th instanceof InternetFailure) {
                    premiumViewModel.sendEffect(new PlanPurchaseActivateError(2131951722));
                } else if (th instanceof ServerRequestConnect) {
                    premiumViewModel.sendEffect(new PlanPurchaseActivateError(2131951718));
                } else if (th instanceof UnknownFailure) {
                    premiumViewModel.sendEffect(new PlanPurchaseActivateError(2131951702));
                } else if (th instanceof ApiFailure) {
                    // Hands the failure's response to the mapper, which rejects a null response
                    // with an exception.
                    errorCodeMapper.invoke(((ApiFailure) th).response);
                }
                return Unit.INSTANCE;
            }
            default: {
                PremiumViewModel premiumViewModel2 = this.channel;
                Function1 errorCodeMapper2 = new ErrorCodeMapper(premiumViewModel2, 1);
                Throwable th2 = this.error;
                if (th2 instanceof InternetFailure) {
                    premiumViewModel2.sendEffect(new FetchPurchasePlanError(new ShowMessage(2131951722)));
                } else if (th2 instanceof ServerRequestConnect) {
                    // In this path ServerRequestConnect sends message 2131951717, whereas the
                    // activation path sends 2131951718.
                    premiumViewModel2.sendEffect(new FetchPurchasePlanError(new ShowMessage(2131951717)));
                } else if (th2 instanceof UnknownFailure) {
                    premiumViewModel2.sendEffect(new FetchPurchasePlanError(new ShowMessage(2131951702)));
                } else if (th2 instanceof ApiFailure) {
                    errorCodeMapper2.invoke(((ApiFailure) th2).response);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

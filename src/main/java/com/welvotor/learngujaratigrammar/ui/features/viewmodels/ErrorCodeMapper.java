/*
 * Turns the numeric error code carried by an ErrorResponse into a one-shot effect sent to
 * PremiumViewModel. ErrorHandler builds one of these for an ApiFailure and passes the same kind,
 * so the code table matches the request path. Kind 0 reports plan-activation failures as
 * PlanPurchaseActivateError. Every other kind reports plan-fetch failures as
 * FetchPurchasePlanError wrapped in ShowMessage. A code that is not in the table sends no effect,
 * and the call still returns Unit.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import app.purchase.ui.FetchPurchasePlanError;
import app.purchase.ui.NoPurchasePlanActive;
import app.purchase.ui.PlanPurchaseActivateError;
import com.welvotor.learngujaratigrammar.features.domain.utils.TaskResponse.ShowMessage;
import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.ErrorResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorCodeMapper implements Function1 {
    /**
     * Selects the table: 0 for activation, any other value for fetch.
     */
    public final int kind;
    public final PremiumViewModel channel;

    public ErrorCodeMapper(PremiumViewModel premiumViewModel, int kind) {
        this.kind = kind;
        this.channel = premiumViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException for a non-ErrorResponse argument, and
                // checkNotNullParameter throws on null before getErrorCode runs, so nothing is
                // sent in either case.
                ErrorResponse errorResponse = (ErrorResponse) obj;
                Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
                int errorCode = errorResponse.getErrorCode();
                PremiumViewModel premiumViewModel = this.channel;
                // Codes 400 and 501 send the same message number, and 404 and 602 share another.
                // For example, code 403 matches no branch and sends nothing.
                if (errorCode == 400) {
                    premiumViewModel.sendEffect(new PlanPurchaseActivateError(2131951720));
                } else if (errorCode == 500) {
                    premiumViewModel.sendEffect(new PlanPurchaseActivateError(2131951703));
                } else if (errorCode == 501) {
                    premiumViewModel.sendEffect(new PlanPurchaseActivateError(2131951720));
                } else if (errorCode == 404) {
                    premiumViewModel.sendEffect(new PlanPurchaseActivateError(2131951701));
                } else if (errorCode == 602) {
                    premiumViewModel.sendEffect(new PlanPurchaseActivateError(2131951701));
                }
                return Unit.INSTANCE;
            }
            default: {
                // The boxed value is created once and reused by the 400 and 501 branches.
                Integer genericError = 2131951720;
                ErrorResponse errorResponse2 = (ErrorResponse) obj;
                Intrinsics.checkNotNullParameter(errorResponse2, "errorResponse");
                int errorCode2 = errorResponse2.getErrorCode();
                PremiumViewModel premiumViewModel2 = this.channel;
                if (errorCode2 == 400) {
                    premiumViewModel2.sendEffect(new FetchPurchasePlanError(new ShowMessage(genericError)));
                } else if (errorCode2 == 500) {
                    premiumViewModel2.sendEffect(new FetchPurchasePlanError(new ShowMessage(2131951703)));
                } else if (errorCode2 == 501) {
                    premiumViewModel2.sendEffect(new FetchPurchasePlanError(new ShowMessage(genericError)));
                } else if (errorCode2 == 404) {
                    // In the fetch table, 404 is not reported as an error. It sends the
                    // NoPurchasePlanActive state, and the screen receives no message.
                    premiumViewModel2.sendEffect(NoPurchasePlanActive.INSTANCE);
                } else if (errorCode2 == 602) {
                    premiumViewModel2.sendEffect(new FetchPurchasePlanError(new ShowMessage(2131951709)));
                }
                return Unit.INSTANCE;
            }
        }
    }
}

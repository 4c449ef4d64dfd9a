package app.purchase.ui;

import com.welvotor.learngujaratigrammar.features.domain.utils.TaskResponse.ShowMessage;
import state.PremiumEffect;

/**
 * State wrapping a ScreenMessage result; equals and hashCode both call methods on value, so constructing it
 * with null breaks either call.
 */
public final class PrepareGoogleBillingPurchaseTaskResponse extends PremiumEffect {
    public final ShowMessage value;

    public PrepareGoogleBillingPurchaseTaskResponse(ShowMessage billingResult) {
        this.value = billingResult;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof PrepareGoogleBillingPurchaseTaskResponse && this.value.equals(((PrepareGoogleBillingPurchaseTaskResponse) other).value);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "PrepareGoogleBillingPurchaseTaskResponse(value=" + this.value + ")";
    }
}

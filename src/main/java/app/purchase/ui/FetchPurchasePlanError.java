package app.purchase.ui;

import com.welvotor.learngujaratigrammar.features.domain.utils.TaskResponse.ShowMessage;
import state.PremiumEffect;

/**
 * Error state wrapping a ScreenMessage result; value must be non-null because equals and hashCode both call
 * methods on it.
 */
public final class FetchPurchasePlanError extends PremiumEffect {
    public final ShowMessage value;

    public FetchPurchasePlanError(ShowMessage billingResult) {
        this.value = billingResult;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof FetchPurchasePlanError && this.value.equals(((FetchPurchasePlanError) other).value);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "FetchPurchasePlanError(value=" + this.value + ")";
    }
}

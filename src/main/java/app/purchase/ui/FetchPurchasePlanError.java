package app.purchase.ui;

import s2.d_2;
import state.UiState;

/**
 * Error state wrapping a d_2 result; value must be non-null because equals and hashCode both call
 * methods on it.
 */
public final class FetchPurchasePlanError extends UiState {
    public final d_2 value;

    public FetchPurchasePlanError(d_2 billingResult) {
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

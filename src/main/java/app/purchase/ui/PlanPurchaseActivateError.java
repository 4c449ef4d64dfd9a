/*
 * PremiumEffect carrying one int message, which alone decides equality and the hash.
 */
package app.purchase.ui;

import state.PremiumEffect;

public final class PlanPurchaseActivateError extends PremiumEffect {
    public final int message;

    public PlanPurchaseActivateError(int message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof PlanPurchaseActivateError && this.message == ((PlanPurchaseActivateError) other).message;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so message 5 hashes to 5 and equal messages
        // always share a hash.
        return Integer.hashCode(this.message);
    }

    @Override
    public String toString() {
        return "PlanPurchaseActivateError(message=" + this.message + ')';
    }
}

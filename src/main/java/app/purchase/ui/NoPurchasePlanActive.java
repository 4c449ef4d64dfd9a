/*
 * Field-free PremiumEffect published as the shared INSTANCE.
 */
package app.purchase.ui;

import state.PremiumEffect;

public final class NoPurchasePlanActive extends PremiumEffect {
    public static final NoPurchasePlanActive INSTANCE = new NoPurchasePlanActive();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoPurchasePlanActive)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fixed value for all instances; because equals accepts any object of this type, equal
        // objects always share one hash.
        return -1154559411;
    }

    @Override
    public String toString() {
        return "NoPurchasePlanActive";
    }
}

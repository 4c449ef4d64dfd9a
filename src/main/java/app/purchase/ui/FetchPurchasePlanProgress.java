/*
 * Field-free PremiumEffect reached through the shared INSTANCE.
 */
package app.purchase.ui;

import state.PremiumEffect;

public final class FetchPurchasePlanProgress extends PremiumEffect {
    public static final FetchPurchasePlanProgress INSTANCE = new FetchPurchasePlanProgress();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class keeps its implicit public constructor, so other instances can exist; any two
        // of them compare equal by type alone.
        if (!(other instanceof FetchPurchasePlanProgress)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 261163061;
    }

    @Override
    public String toString() {
        return "FetchPurchasePlanProgress";
    }
}

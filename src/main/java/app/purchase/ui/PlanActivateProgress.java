/*
 * Field-free PremiumEffect reached through the shared INSTANCE.
 */
package app.purchase.ui;

import state.PremiumEffect;

public final class PlanActivateProgress extends PremiumEffect {
    public static final PlanActivateProgress INSTANCE = new PlanActivateProgress();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on type, so a separately constructed instance still equals
        // INSTANCE and shares the constant hash below.
        if (!(other instanceof PlanActivateProgress)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 610452677;
    }

    @Override
    public String toString() {
        return "PlanActivateProgress";
    }
}

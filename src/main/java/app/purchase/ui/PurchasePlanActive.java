package app.purchase.ui;

import plans.PurchasePlan;
import state.PremiumEffect;
import kotlin.jvm.internal.Intrinsics;

/**
 * State wrapping a PurchasePlan; equality goes through Intrinsics.areEqual, while hashCode calls
 * value.hashCode() directly, so value must be non-null.
 */
public final class PurchasePlanActive extends PremiumEffect {
    public final PurchasePlan value;

    public PurchasePlanActive(PurchasePlan purchasePlan) {
        this.value = purchasePlan;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchasePlanActive)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((PurchasePlanActive) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "PurchasePlanActive(value=" + this.value + ")";
    }
}

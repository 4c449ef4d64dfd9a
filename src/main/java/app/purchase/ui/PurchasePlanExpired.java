/*
 * PremiumEffect wrapping one PurchasePlan, with equality based on the wrapped plan.
 */
package app.purchase.ui;

import plans.PurchasePlan;
import state.PremiumEffect;
import kotlin.jvm.internal.Intrinsics;

public final class PurchasePlanExpired extends PremiumEffect {
    public final PurchasePlan value;

    public PurchasePlanExpired(PurchasePlan purchasePlan) {
        this.value = purchasePlan;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchasePlanExpired)) {
            return false;
        }
        // Intrinsics.areEqual tolerates null and treats two null plans as equal, but hashCode
        // below calls value.hashCode() directly and throws on a null value, so construct this with
        // a non-null plan.
        return Intrinsics.areEqual(this.value, ((PurchasePlanExpired) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "PurchasePlanExpired(value=" + this.value + ")";
    }
}

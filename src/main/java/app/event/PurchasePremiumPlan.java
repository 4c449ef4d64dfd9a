/*
 * Carries a FragmentActivity as a view-model event, equal when the activities' own equals says so
 * and hashed by the activity.
 */
package app.event;

public final class PurchasePremiumPlan extends com.welvotor.learngujaratigrammar.ViewModelEvent {

    public PurchasePremiumPlan(androidx.fragment.app.FragmentActivity premiumPlan) {
        this.premiumPlan = premiumPlan;
    }

    public final androidx.fragment.app.FragmentActivity premiumPlan;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PurchasePremiumPlan)) return false;
        PurchasePremiumPlan that = (PurchasePremiumPlan) o;
        // Unlike the Intrinsics checks in the other events, this calls equals on premiumPlan
        // directly, so a null activity throws on equals as well as on hashCode.
        return premiumPlan.equals(that.premiumPlan);
    }

    @Override
    public final int hashCode() {
        return premiumPlan.hashCode();
    }

    @Override
    public final String toString() {
        return "PurchasePremiumPlan(value=" + premiumPlan + ")";
    }

}

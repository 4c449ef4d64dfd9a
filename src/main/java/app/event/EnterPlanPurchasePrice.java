/*
 * A field-less view-model event whose instances all compare equal and share one constant hash; its
 * text always reports value=1000, which no field holds.
 */
package app.event;

public final class EnterPlanPurchasePrice extends com.welvotor.learngujaratigrammar.ViewModelEvent {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EnterPlanPurchasePrice)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1507423;
    }

    @Override
    public final String toString() {
        return "EnterPlanPurchasePrice(value=1000)";
    }

}

/*
 * Carries one TaskResponse as a PremiumEffect, with value-based equality so that two effects
 * holding equal responses compare equal.
 */
package app.purchase.ui;

import com.welvotor.learngujaratigrammar.features.domain.utils.TaskResponse;

import state.PremiumEffect;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a TaskResponse; equality goes through Intrinsics.areEqual, but hashCode dereferences value, so a null
 * value throws in hashCode.
 */
public final class ConsumeGoogleBillingPurchaseTaskResponse extends PremiumEffect {
    /**
     * Set once in the constructor and never reassigned; the constructor does no null check on it.
     */
    public final TaskResponse value;

    public ConsumeGoogleBillingPurchaseTaskResponse(TaskResponse taskResponse) {
        this.value = taskResponse;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConsumeGoogleBillingPurchaseTaskResponse)) {
            return false;
        }
        // Intrinsics.areEqual returns true when both values are null, and otherwise delegates to
        // this.value.equals.
        return Intrinsics.areEqual(this.value, ((ConsumeGoogleBillingPurchaseTaskResponse) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ConsumeGoogleBillingPurchaseTaskResponse(value=" + this.value + ")";
    }
}

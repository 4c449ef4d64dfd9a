/*
 * Carries a Context as a screen message. It prints the same OpenPrivacyPolicy text as the
 * view-model event of that name, yet never equals it, because equals requires this exact type.
 */
package app.event;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class OpenPrivacyPolicyAction extends com.welvotor.learngujaratigrammar.ScreenMessage {

    public OpenPrivacyPolicyAction(Context context) {
        super();
        this.context = context;
    }

    public final Context context;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OpenPrivacyPolicyAction)) return false;
        OpenPrivacyPolicyAction that = (OpenPrivacyPolicyAction) o;
        if (!Intrinsics.areEqual(context, that.context)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing dereferences context, so a null context throws here even though equals accepts
        // it.
        return context.hashCode();
    }

    @Override
    public final String toString() {
        return "OpenPrivacyPolicy(context=" + context + ")";
    }

}

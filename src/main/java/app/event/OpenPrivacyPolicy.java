/*
 * Carries an Android Context as a view-model event, compared through Intrinsics.areEqual and
 * hashed by that context, so events built from the same Context match.
 */
package app.event;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class OpenPrivacyPolicy extends com.welvotor.learngujaratigrammar.ViewModelEvent {

    public OpenPrivacyPolicy(Context context) {
        this.context = context;
    }

    public final Context context;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OpenPrivacyPolicy)) return false;
        OpenPrivacyPolicy that = (OpenPrivacyPolicy) o;
        if (!Intrinsics.areEqual(context, that.context)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences context, so an event made with a null context throws when put in a
        // hash-based collection.
        return context.hashCode();
    }

    @Override
    public final String toString() {
        return "OpenPrivacyPolicy(context=" + context + ")";
    }

}

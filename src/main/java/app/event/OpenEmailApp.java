/*
 * Carries an Android Context as a view-model event. Two events are equal when their contexts are
 * equal under Intrinsics.areEqual, and the hash comes from the context.
 */
package app.event;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class OpenEmailApp extends com.welvotor.learngujaratigrammar.ViewModelEvent {

    public OpenEmailApp(Context context) {
        this.context = context;
    }

    public final Context context;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OpenEmailApp)) return false;
        OpenEmailApp that = (OpenEmailApp) o;
        if (!Intrinsics.areEqual(context, that.context)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null context still passes equals, since areEqual tolerates null, but throws here when
        // hashed.
        return context.hashCode();
    }

    @Override
    public final String toString() {
        return "OpenEmailApp(context=" + context + ")";
    }

}

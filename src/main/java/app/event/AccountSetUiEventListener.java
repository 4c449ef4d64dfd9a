/*
 * Wraps one ScreenListener as an account-and-tags event. Two events are equal when they carry
 * equal listeners, and the listener also supplies the hash.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class AccountSetUiEventListener extends app.login.AccountAndTagsEvent {

    public AccountSetUiEventListener(app.ui.listeners.ScreenListener listener) {
        this.listener = listener;
    }

    public final app.ui.listeners.ScreenListener listener;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccountSetUiEventListener)) return false;
        AccountSetUiEventListener that = (AccountSetUiEventListener) o;
        // Intrinsics.areEqual tolerates a null listener, but hashCode below dereferences it, so a
        // null listener can be compared yet throws when hashed.
        if (!Intrinsics.areEqual(listener, that.listener)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return listener.hashCode();
    }

    @Override
    public final String toString() {
        return "SetUiEventListener(listener=" + listener + ")";
    }

}

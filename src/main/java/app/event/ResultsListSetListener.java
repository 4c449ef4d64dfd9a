/*
 * Carries a ScreenListener as a results-list event, passing 0 to the superclass. Equality and hash
 * go by the listener, and its text matches AccountSetUiEventListener's even though the two types
 * never compare equal.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class ResultsListSetListener extends app.mcq.ResultsListEvent {

    public ResultsListSetListener(app.ui.listeners.ScreenListener listener) {
        super(0);
        this.listener = listener;
    }

    public final app.ui.listeners.ScreenListener listener;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResultsListSetListener)) return false;
        ResultsListSetListener that = (ResultsListSetListener) o;
        if (!Intrinsics.areEqual(listener, that.listener)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences listener, so a null listener throws when hashed even though areEqual
        // accepts it.
        return listener.hashCode();
    }

    @Override
    public final String toString() {
        return "SetUiEventListener(listener=" + listener + ")";
    }

}

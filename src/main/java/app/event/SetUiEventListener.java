/*
 * Carries a UiEventListener as a McqReadEvent, equal and hashed by that listener.
 * SetUiEventListenerAction and SetUiEventListenerEvent hold the same listener type under other
 * supertypes and print identical text, but never equal this type.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class SetUiEventListener extends app.state.McqReadEvent {

    public SetUiEventListener(app.ui.events.UiEventListener uiEventListener) {
        this.uiEventListener = uiEventListener;
    }

    public final app.ui.events.UiEventListener uiEventListener;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SetUiEventListener)) return false;
        SetUiEventListener that = (SetUiEventListener) o;
        if (!Intrinsics.areEqual(uiEventListener, that.uiEventListener)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null uiEventListener passes equals but throws here when hashed.
        return uiEventListener.hashCode();
    }

    @Override
    public final String toString() {
        return "SetUiEventListener(uiEventListener=" + uiEventListener + ")";
    }

}

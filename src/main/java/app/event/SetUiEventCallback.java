/*
 * Carries a PremiumScreenViews object as a view-model event, compared through Intrinsics.areEqual
 * and hashed by it. Its text starts with SetUiEventListener, like three other event types here, so
 * only the type tells them apart.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class SetUiEventCallback extends com.welvotor.learngujaratigrammar.ViewModelEvent {

    public SetUiEventCallback(app.ui.helpers.PremiumScreenViews uiEventListener) {
        this.uiEventListener = uiEventListener;
    }

    public final app.ui.helpers.PremiumScreenViews uiEventListener;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SetUiEventCallback)) return false;
        SetUiEventCallback that = (SetUiEventCallback) o;
        if (!Intrinsics.areEqual(uiEventListener, that.uiEventListener)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences uiEventListener, so a null value throws on hashing, though equals copes
        // with it.
        return uiEventListener.hashCode();
    }

    @Override
    public final String toString() {
        return "SetUiEventListener(uiEventListener=" + uiEventListener + ")";
    }

}

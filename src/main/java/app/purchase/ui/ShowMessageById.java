/*
 * McqReadEffect carrying one int messageResId; two instances are equal exactly when their
 * messageResId values match.
 */
package app.purchase.ui;

import core.AlertMessageType;
import navigation.McqReadEffect;

public final class ShowMessageById extends McqReadEffect {
    public final int messageResId;

    public ShowMessageById(int resId) {
        this.messageResId = resId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ShowMessageById) {
                ShowMessageById event = (ShowMessageById) other;
                // The AlertMessageType step after this passes for every instance, so this
                // comparison alone decides equality.
                if (messageResId == event.messageResId) {
                    AlertMessageType message = AlertMessageType.INSTANCE;
                    if (message.equals(message)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash follows equals through messageResId only: an id of 10 gives 310 + 1153300997 =
        // 1153301307, and overflow wraps silently in int arithmetic.
        return Integer.hashCode(messageResId) * 31 + 1153300997;
    }

    @Override
    public String toString() {
        return "ShowMessage(messageResId=" + messageResId + ", uiMessage=" + AlertMessageType.INSTANCE + ")";
    }
}

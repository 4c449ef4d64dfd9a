/*
 * ViewModelEvent carrying one int messageResId; it equals another of its type exactly when the two
 * messageResId values match.
 */
package app.purchase.ui;

import core.AlertMessageType;

public final class ShowMessageByCode extends com.welvotor.learngujaratigrammar.ViewModelEvent {
    public final int messageResId;

    public ShowMessageByCode(int resId) {
        this.messageResId = resId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ShowMessageByCode) {
                ShowMessageByCode event = (ShowMessageByCode) other;
                // Only messageResId decides equality, because the AlertMessageType check that
                // follows passes for every instance.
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
        // Integer.hashCode returns messageResId unchanged, so an id of 2 gives 2 * 31 + 1153300997
        // = 1153301059; for large ids the sum wraps in int arithmetic.
        return Integer.hashCode(messageResId) * 31 + 1153300997;
    }

    @Override
    public String toString() {
        return "ShowMessage(messageResId=" + messageResId + ", uiMessage=" + AlertMessageType.INSTANCE + ")";
    }
}

/*
 * Field-free StartScreenEffect whose equals, hashCode and toString all use fixed values, so every
 * instance behaves the same.
 */
package app.purchase.ui;

import core.AlertMessageType;
import splash.StartScreenEffect;

public final class ShowFixedMessage extends StartScreenEffect {

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Any ShowFixedMessage is equal to any other, because no per-instance state is
            // compared.
            if (other instanceof ShowFixedMessage) {
                AlertMessageType message = AlertMessageType.INSTANCE;
                if (message.equals(message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Int arithmetic wraps, so this always evaluates to -1475672481.
        return Integer.hashCode(2131951718) * 31 + 1153300997;
    }

    @Override
    public String toString() {
        return "ShowMessage(messageResId=2131951718, uiMessage=" + AlertMessageType.INSTANCE + ")";
    }
}

/*
 * Field-free PremiumEffect whose equality, hash and text are fixed, pairing the constant
 * 2131951910 with AccentMessageType.INSTANCE.
 */
package app.purchase.ui;

import core.AccentMessageType;
import state.PremiumEffect;

public final class ShowOtherFixedMessage extends PremiumEffect {

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Any ShowOtherFixedMessage equals any other, because the AccentMessageType check
            // below passes for every instance.
            if (other instanceof ShowOtherFixedMessage) {
                AccentMessageType message = AccentMessageType.INSTANCE;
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
        // Int overflow wraps, so this always evaluates to 1498513498.
        return Integer.hashCode(2131951910) * 31 - 167486272;
    }

    @Override
    public String toString() {
        return "ShowMessage(messageResId=2131951910, uiMessage=" + AccentMessageType.INSTANCE + ")";
    }
}

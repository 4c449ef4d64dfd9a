/*
 * AccountEffect pairing an int messageResId with a ScreenMessage, compared and hashed on both
 * values.
 */
package app.purchase.ui;

import signin.AccountEffect;

public final class ShowMessageDialog extends AccountEffect {
    public final int messageResId;
    /**
     * Must be non-null, because equals and hashCode both call methods on it directly.
     */
    public final com.welvotor.learngujaratigrammar.ScreenMessage uiMessage;

    public ShowMessageDialog(int i, com.welvotor.learngujaratigrammar.ScreenMessage uiComparable) {
        this.messageResId = i;
        this.uiMessage = uiComparable;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof ShowMessageDialog
                    && this.messageResId == ((ShowMessageDialog) other).messageResId
                    && this.uiMessage.equals(((ShowMessageDialog) other).uiMessage);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both fields: with messageResId 3 and a uiMessage hash of 10, the result is 10 +
        // 3 * 31 = 103.
        return this.uiMessage.hashCode() + (Integer.hashCode(this.messageResId) * 31);
    }

    @Override
    public String toString() {
        return "ShowMessageDialog(messageResId=" + this.messageResId + ", uiMessage=" + this.uiMessage + ")";
    }
}

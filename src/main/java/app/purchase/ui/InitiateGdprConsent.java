/*
 * Field-free StartScreenEffect reached through the shared INSTANCE.
 */
package app.purchase.ui;

import splash.StartScreenEffect;

public final class InitiateGdprConsent extends StartScreenEffect {
    public static final InitiateGdprConsent INSTANCE = new InitiateGdprConsent();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitiateGdprConsent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance returns this same constant, which keeps hashCode consistent with equals,
        // since equals accepts any InitiateGdprConsent.
        return -1294783816;
    }

    @Override
    public String toString() {
        return "InitiateGdprConsent";
    }
}

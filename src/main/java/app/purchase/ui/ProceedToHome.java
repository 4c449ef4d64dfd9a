/*
 * Field-free StartScreenEffect reached through the shared INSTANCE.
 */
package app.purchase.ui;

import splash.StartScreenEffect;

public final class ProceedToHome extends StartScreenEffect {
    public static final ProceedToHome INSTANCE = new ProceedToHome();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any ProceedToHome equals every other one, so the fixed hash below stays consistent with
        // equals for each instance.
        if (!(other instanceof ProceedToHome)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -2047117218;
    }

    @Override
    public String toString() {
        return "ProceedToHome";
    }
}

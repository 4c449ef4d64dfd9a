/*
 * Field-free PremiumEffect reached through the shared INSTANCE.
 */
package app.purchase.ui;

import state.PremiumEffect;

public final class UserNotLoggedIn extends PremiumEffect {
    public static final UserNotLoggedIn INSTANCE = new UserNotLoggedIn();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Type alone decides equality, so every instance, INSTANCE or not, matches the constant
        // hash below.
        if (!(other instanceof UserNotLoggedIn)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -987394893;
    }

    @Override
    public String toString() {
        return "UserNotLoggedIn";
    }
}

/*
 * Field-free AccountEffect reached through the shared INSTANCE.
 */
package app.purchase.ui;

import signin.AccountEffect;

public final class InitiateGoogleSignIn extends AccountEffect {
    public static final InitiateGoogleSignIn INSTANCE = new InitiateGoogleSignIn();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Type alone decides equality, so a separately constructed instance still equals INSTANCE;
        // nothing else is compared.
        if (!(other instanceof InitiateGoogleSignIn)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -519477385;
    }

    @Override
    public String toString() {
        return "InitiateGoogleSignIn";
    }
}

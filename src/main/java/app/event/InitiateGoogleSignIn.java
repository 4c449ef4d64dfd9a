/*
 * A field-less account-and-tags event whose instances are interchangeable: equals only checks the
 * type, the hash is one constant, and the text is the class name.
 */
package app.event;

public final class InitiateGoogleSignIn extends app.login.AccountAndTagsEvent {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InitiateGoogleSignIn)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 244679790;
    }

    @Override
    public final String toString() {
        return "InitiateGoogleSignIn";
    }

    public static final InitiateGoogleSignIn instance = new InitiateGoogleSignIn();

}

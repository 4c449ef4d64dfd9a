/*
 * A field-less account-and-tags event: equality checks only the type, every instance hashes to the
 * same constant, and it prints InvalidDataFromGoogleSignIn, with one shared instance.
 */
package app.event;

public final class InvalidDataFromGoogleSignIn extends app.login.AccountAndTagsEvent {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InvalidDataFromGoogleSignIn)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 2048019308;
    }

    @Override
    public final String toString() {
        return "InvalidDataFromGoogleSignIn";
    }

    public static final InvalidDataFromGoogleSignIn instance = new InvalidDataFromGoogleSignIn();

}

/*
 * A field-less account-and-tags event: all instances compare equal, share one constant hash and
 * print GoogleSignInFailed, and the static instance is the one to reuse.
 */
package app.event;

public final class GoogleSignInFailed extends app.login.AccountAndTagsEvent {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GoogleSignInFailed)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -977454638;
    }

    @Override
    public final String toString() {
        return "GoogleSignInFailed";
    }

    public static final GoogleSignInFailed instance = new GoogleSignInFailed();

}

/*
 * A field-less account-and-tags event: any instance equals any other, all share one constant hash,
 * and it prints LoginProcessCancelledByUser; the static instance is the one to reuse.
 */
package app.event;

public final class LoginProcessCancelledByUser extends app.login.AccountAndTagsEvent {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoginProcessCancelledByUser)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1204796237;
    }

    @Override
    public final String toString() {
        return "LoginProcessCancelledByUser";
    }

    public static final LoginProcessCancelledByUser instance = new LoginProcessCancelledByUser();

}

/*
 * A field-less account-and-tags event: any two instances are equal and hash to one constant, so
 * the shared instance can stand in wherever one is needed.
 */
package app.event;

public final class ClearUserProfile extends app.login.AccountAndTagsEvent {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClearUserProfile)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -710431829;
    }

    @Override
    public final String toString() {
        return "ClearUserProfile";
    }

    public static final ClearUserProfile instance = new ClearUserProfile();

}

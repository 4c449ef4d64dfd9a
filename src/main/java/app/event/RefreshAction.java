/*
 * A field-less account-and-tags event: equality checks only the type, the hash is one constant,
 * and its text, Refresh, is shared with other refresh events here.
 */
package app.event;

public final class RefreshAction extends app.login.AccountAndTagsEvent {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RefreshAction)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1891771380;
    }

    @Override
    public final String toString() {
        return "Refresh";
    }

    public static final RefreshAction instance = new RefreshAction();

}

/*
 * A field-less account-and-tags event with one constant hash; all instances are equal, and its
 * text, Fetch, matches FetchEvent and FetchSettingsEvent in this package.
 */
package app.event;

public final class FetchAction extends app.login.AccountAndTagsEvent {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FetchAction)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1352353248;
    }

    @Override
    public final String toString() {
        return "Fetch";
    }

    public static final FetchAction instance = new FetchAction();

}

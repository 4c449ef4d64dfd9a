/*
 * A field-less account-and-tags event that reports value=504 in its text and hashes to 504, since
 * Integer.hashCode returns the int itself.
 */
package app.event;

public final class EnterSubjectId extends app.login.AccountAndTagsEvent {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EnterSubjectId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(504);
    }

    @Override
    public final String toString() {
        return "EnterSubjectId(value=504)";
    }

}

/*
 * Carries a country-code string as an account-and-tags event. EnterCountryCode holds the same kind
 * of string as a view-model event, and the two never compare equal because each equals checks its
 * own type.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality compares countryCode through Intrinsics.areEqual. hashCode calls countryCode.hashCode(), so
 * a null code throws when hashed.
 */
public final class SetCountryCode extends app.login.AccountAndTagsEvent {

    public SetCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final String countryCode;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SetCountryCode)) return false;
        SetCountryCode that = (SetCountryCode) o;
        if (!Intrinsics.areEqual(countryCode, that.countryCode)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return countryCode.hashCode();
    }

    @Override
    public final String toString() {
        // Concatenation prints a null countryCode as the text null, so toString is the one method
        // here that works with a null code.
        return "SetCountryCode(countryCode=" + countryCode + ")";
    }

}

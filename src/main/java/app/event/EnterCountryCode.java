/*
 * Carries one country-code string as a view-model event, compared, hashed and printed by that
 * single value.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality goes by value through Intrinsics.areEqual. hashCode calls value.hashCode(), so a null value
 * throws when hashed.
 */
public final class EnterCountryCode extends com.welvotor.learngujaratigrammar.ViewModelEvent {

    public EnterCountryCode(String value) {
        // The string is stored as given; nothing here checks it for null, emptiness or format.
        this.value = value;
    }

    public final String value;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EnterCountryCode)) return false;
        EnterCountryCode that = (EnterCountryCode) o;
        if (!Intrinsics.areEqual(value, that.value)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        // String concatenation prints a null value as the text null, so toString never throws even
        // when hashCode would.
        return "EnterCountryCode(value=" + value + ")";
    }

}

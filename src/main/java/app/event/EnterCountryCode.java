package app.event;

import app.util.Checks;

/**
 * Equality goes by value through Checks.areEqual. hashCode calls value.hashCode(), so a null value
 * throws when hashed.
 */
public final class EnterCountryCode extends com.bumptech.glide.c_2 {

    public EnterCountryCode(String value) {
        this.value = value;
    }

    public final String value;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EnterCountryCode)) return false;
        EnterCountryCode that = (EnterCountryCode) o;
        if (!Checks.areEqual(value, that.value)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "EnterCountryCode(value=" + value + ")";
    }

}

/*
 * A field-less general-settings event with one constant hash and equality across all instances; it
 * prints Fetch, so its text can't be told apart from FetchAction or FetchEvent.
 */
package app.event;

public final class FetchSettingsEvent extends app.settings.GeneralSettingsEvent {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FetchSettingsEvent)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1748342435;
    }

    @Override
    public final String toString() {
        return "Fetch";
    }

    public static final FetchSettingsEvent instance = new FetchSettingsEvent();

}

/*
 * A field-less start-screen event: all instances compare equal and hash to one constant, so the
 * shared instance stands for any of them; it prints FetchSettings.
 */
package app.event;

public final class FetchSettings extends app.connection.StartScreenEvent {

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof FetchSettings)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 526885234;
    }

    @Override
    public final String toString() {
        return "FetchSettings";
    }

    public static final FetchSettings instance = new FetchSettings();

}

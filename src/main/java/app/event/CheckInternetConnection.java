/*
 * A field-less start-screen event: every instance equals every other, hashes to one fixed constant
 * and prints its class name, and instance is the shared one to pass.
 */
package app.event;

public final class CheckInternetConnection extends app.connection.StartScreenEvent {

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof CheckInternetConnection)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1899870812;
    }

    @Override
    public final String toString() {
        return "CheckInternetConnection";
    }

    public static final CheckInternetConnection instance = new CheckInternetConnection();

}

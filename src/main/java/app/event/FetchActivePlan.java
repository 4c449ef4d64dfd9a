/*
 * A field-less view-model event: every instance equals every other and hashes to the same
 * constant, and the static instance serves as the one to send.
 */
package app.event;

public final class FetchActivePlan extends com.welvotor.learngujaratigrammar.ViewModelEvent {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FetchActivePlan)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -2091916458;
    }

    @Override
    public final String toString() {
        return "FetchActivePlan";
    }

    public static final FetchActivePlan instance = new FetchActivePlan();

}

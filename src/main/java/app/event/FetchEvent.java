/*
 * A field-less screen message whose instances are all equal with one constant hash; it prints
 * Fetch, the same text as FetchAction and FetchSettingsEvent.
 */
package app.event;

public final class FetchEvent extends com.welvotor.learngujaratigrammar.ScreenMessage {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FetchEvent)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -2042392227;
    }

    @Override
    public final String toString() {
        return "Fetch";
    }

    public static final FetchEvent instance = new FetchEvent();

}

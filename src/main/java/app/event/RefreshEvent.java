/*
 * A field-less McqReadEvent whose instances are all equal with one constant hash; it prints
 * Refresh, the same text as ChoosePageRefresh, RefreshAction and RefreshNext.
 */
package app.event;

public final class RefreshEvent extends app.state.McqReadEvent {

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof RefreshEvent)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1805751395;
    }

    @Override
    public final String toString() {
        return "Refresh";
    }

    public static final RefreshEvent instance = new RefreshEvent();

}

/*
 * A field-less choose-page event whose instances all compare equal and share one constant hash; it
 * prints just Refresh, the same text as RefreshAction, RefreshEvent and RefreshNext.
 */
package app.event;

public final class ChoosePageRefresh extends app.mcq.ChoosePageEvent {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChoosePageRefresh)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 233037786;
    }

    @Override
    public final String toString() {
        return "Refresh";
    }

    public static final ChoosePageRefresh instance = new ChoosePageRefresh();

}

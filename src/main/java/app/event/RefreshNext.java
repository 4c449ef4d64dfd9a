/*
 * A field-less results-list event that passes 0 to its superclass constructor. All its instances
 * are equal, hash to one constant and print Refresh, like the other refresh events.
 */
package app.event;

public final class RefreshNext extends app.mcq.ResultsListEvent {

    public RefreshNext() {
        super(0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RefreshNext)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1325776157;
    }

    @Override
    public final String toString() {
        return "Refresh";
    }

    public static final RefreshNext instance = new RefreshNext();

}

/*
 * A field-less results-list event that always hands 0 to its superclass constructor; all instances
 * are equal, share one constant hash and print FetchNext.
 */
package app.event;

public final class FetchNext extends app.mcq.ResultsListEvent {

    public FetchNext() {
        super(0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FetchNext)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 2087565967;
    }

    @Override
    public final String toString() {
        return "FetchNext";
    }

    public static final FetchNext instance = new FetchNext();

}

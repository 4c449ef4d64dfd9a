package app.event;

/**
 * This is a stateless marker. All instances are equal and share a fixed hash, and the shared
 * instance can be reused.
 */
public final class RefreshState extends app.mcq.ChoosePageEvent {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RefreshState)) return false;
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

    public static final RefreshState instance = new RefreshState();

}

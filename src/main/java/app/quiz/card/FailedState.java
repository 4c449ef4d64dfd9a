/*
 * Singleton ImageLoadState value marking a failed image load. Every FailedState compares equal to
 * every other, which matches its fixed hash.
 */
package app.quiz.card;

import loadstate.ImageLoadState;

public final class FailedState extends ImageLoadState {
    public static final FailedState INSTANCE = new FailedState();

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof FailedState)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1312592551;
    }

    @Override
    public String toString() {
        return "Failed";
    }
}

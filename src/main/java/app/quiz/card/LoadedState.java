/*
 * Singleton ImageLoadState value marking a finished image load. All LoadedState objects compare
 * equal, which matches the fixed hash.
 */
package app.quiz.card;

import loadstate.ImageLoadState;

public final class LoadedState extends ImageLoadState {
    public static final LoadedState INSTANCE = new LoadedState();

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadedState)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1497050735;
    }

    @Override
    public String toString() {
        return "Loaded";
    }
}

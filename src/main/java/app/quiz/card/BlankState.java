/*
 * Singleton ImageLoadState value for an image slot that holds no image. Both image holders start
 * in this state until loadImage moves them to LoadingState.
 */
package app.quiz.card;

import loadstate.ImageLoadState;

public final class BlankState extends ImageLoadState {
    public static final BlankState INSTANCE = new BlankState();

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof BlankState)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1147346346;
    }

    @Override
    public String toString() {
        return "Blank";
    }
}

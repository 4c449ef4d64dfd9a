/*
 * Singleton ImageLoadState value that both image holders set at the start of loadImage, before
 * their Glide request runs.
 */
package app.quiz.card;

import loadstate.ImageLoadState;

public final class LoadingState extends ImageLoadState {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadingState)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -836063214;
    }

    @Override
    public String toString() {
        return "Loading";
    }
}

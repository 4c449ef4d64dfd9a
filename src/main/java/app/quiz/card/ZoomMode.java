/*
 * TouchMode value for zooming, with INSTANCE as the shared copy, although the public constructor
 * still allows more objects.
 */
package app.quiz.card;

import viewstate.TouchMode;

public final class ZoomMode extends TouchMode {
    public static final ZoomMode INSTANCE = new ZoomMode();

    public ZoomMode() {
        super(0);
    }

    @Override
    public boolean equals(final Object other) {
        // Any two ZoomMode objects compare equal, which keeps equals in line with the fixed
        // hashCode.
        if (this == other) return true;
        if (!(other instanceof ZoomMode)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 391314123;
    }

    @Override
    public String toString() {
        return "Zoom";
    }
}

/*
 * TouchMode value for dragging, with INSTANCE as the shared copy, although the public constructor
 * still allows more objects.
 */
package app.quiz.card;

import viewstate.TouchMode;

public final class DragMode extends TouchMode {
    public static final DragMode INSTANCE = new DragMode();

    public DragMode() {
        super(0);
    }

    @Override
    public boolean equals(final Object other) {
        // Any two DragMode objects compare equal, which keeps equals in line with the fixed
        // hashCode.
        if (this == other) return true;
        if (!(other instanceof DragMode)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 390661164;
    }

    @Override
    public String toString() {
        return "Drag";
    }
}

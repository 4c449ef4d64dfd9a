/*
 * A field-less exam event: any instance equals any other, all hash to one constant, and it prints
 * ViewDetailedResult; the static instance is the one to reuse.
 */
package app.event;

import app.exam.events.ExamEvent;

public final class ViewDetailedResult extends ExamEvent {

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof ViewDetailedResult)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 308532345;
    }

    @Override
    public final String toString() {
        return "ViewDetailedResult";
    }

    public static final ViewDetailedResult instance = new ViewDetailedResult();

}

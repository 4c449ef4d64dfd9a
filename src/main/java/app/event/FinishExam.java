package app.event;

/**
 * This is a stateless marker. All instances are equal and share a fixed hash, and the shared
 * instance can be reused.
 */
public final class FinishExam extends app.exam.events.ExamEvent {
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FinishExam)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash of a fixed string is the same on every run. It matches equals, which treats all
        // instances alike.
        return "FinishExam".hashCode();
    }

    @Override
    public final String toString() {
        return "FinishExam";
    }

    public static final FinishExam instance = new FinishExam();
}

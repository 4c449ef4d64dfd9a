package app.event;

/**
 * This is a stateless marker. All instances are equal and share a fixed hash, and the shared
 * instance can be reused.
 */
public final class StartExam extends app.exam.events.ExamEvent {
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StartExam)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash of a fixed string, stable across runs and the same for all instances.
        return "StartExam".hashCode();
    }

    @Override
    public final String toString() {
        return "StartExam";
    }

    /**
     * StateCoroutine sends this shared instance to TestViewModel.onEvent once the first question
     * is shown.
     */
    public static final StartExam instance = new StartExam();
}

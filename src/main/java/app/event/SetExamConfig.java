package app.event;

/**
 * The page of questions a live exam is built from: the tag (testId), the exam (questionCount) and
 * the page index, as the MCQ list screen passes them (EnterFetchConfigData carries the same three).
 */
public final class SetExamConfig extends app.exam.events.ExamEvent {
    public SetExamConfig(final int testId, final int questionCount, final int pageIndex) {
        this.testId = testId;
        this.questionCount = questionCount;
        this.pageIndex = pageIndex;
    }

    public final int testId;
    public final int questionCount;
    public final int pageIndex;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        // All three fields must match.
        if (o instanceof final SetExamConfig that) {
            return testId == that.testId && questionCount == that.questionCount && pageIndex == that.pageIndex;
        } else return false;
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier mix, so order matters. (1, 2, 3) hashes to (1*31+2)*31+3 = 1026,
        // while (3, 2, 1) hashes to 2946.
        int result = Integer.hashCode(testId);
        result = 31 * result + Integer.hashCode(questionCount);
        result = 31 * result + Integer.hashCode(pageIndex);
        return result;
    }

    @Override
    public final String toString() {
        return "SetExamConfig(testId=" + testId + ", questionCount=" + questionCount + ", pageIndex=" + pageIndex + ")";
    }
}

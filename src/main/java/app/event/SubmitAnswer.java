package app.event;

import answer.options.AnswerOption;
import kotlin.jvm.internal.Intrinsics;

/**
 * The option the user picked for the current exam question (OptionE means the question was left
 * without an answer).
 */
public final class SubmitAnswer extends app.exam.events.ExamEvent {
    /**
     * An unanswered question is sent as OptionE. A null option would still compare equal to
     * another null, but cannot be hashed.
     */
    public SubmitAnswer(AnswerOption selectedAnswerOption) {
        this.selectedAnswerOption = selectedAnswerOption;
    }

    public final AnswerOption selectedAnswerOption;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubmitAnswer)) return false;
        return Intrinsics.areEqual(selectedAnswerOption, ((SubmitAnswer) o).selectedAnswerOption);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when the option is null.
        return selectedAnswerOption.hashCode();
    }

    @Override
    public final String toString() {
        return "SubmitAnswer(selectedAnswerOption=" + selectedAnswerOption + ")";
    }
}

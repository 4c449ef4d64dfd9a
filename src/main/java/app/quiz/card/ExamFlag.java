/*
 * List item holding an exam title and its position, passed to CardItem with the type number 16.
 * Equality and hashing use both fields.
 */
package app.quiz.card;

import kotlin.jvm.internal.Intrinsics;

public final class ExamFlag extends CardItem {
    public final String examTitle;
    public final int mIndex;

    public ExamFlag(String examTitle, int mIndex) {
        super(16, mIndex);
        this.examTitle = examTitle;
        this.mIndex = mIndex;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ExamFlag)) return false;
        ExamFlag that = (ExamFlag) other;
        if (!Intrinsics.areEqual(this.examTitle, that.examTitle)) return false;
        if (this.mIndex != that.mIndex) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // examTitle must be non-null here even though the Intrinsics.areEqual check in equals
        // accepts null. For example, a title hash of 10 and mIndex 3 give 10*31+3 = 313.
        int h = this.examTitle.hashCode() * 31;
        h = (Integer.hashCode(this.mIndex)) + h;
        return h;
    }

    @Override
    public String toString() {
        return "ExamFlag(examTitle=" + this.examTitle + ", mIndex=" + this.mIndex + ')';
    }
}

/*
 * Exam list row of kind 18 that carries one answer option together with an index. Equality, hash
 * and text form use only those two values.
 */
package answer.options;

import kotlin.jvm.internal.Intrinsics;

public final class McqFillOptionsLine extends ExamListItem {
    public final AnswerOption selectedMcqOption;
    /**
     * Shadows ExamListItem.mIndex, and the constructor stores the same value in both fields.
     */
    public final int mIndex;

    public McqFillOptionsLine(AnswerOption selectedMcqOption, int mIndex) {
        super(18, mIndex);
        this.selectedMcqOption = selectedMcqOption;
        this.mIndex = mIndex;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof McqFillOptionsLine)) {
                return false;
            }
            McqFillOptionsLine mcqFillOptionsLine = (McqFillOptionsLine) obj;
            if (!Intrinsics.areEqual(this.selectedMcqOption, mcqFillOptionsLine.selectedMcqOption)) {
                return false;
            }
            if (this.mIndex != mcqFillOptionsLine.mIndex) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Hash is selectedMcqOption's hash times 31 plus mIndex; a null option throws here, though
        // equals accepts it.
        return Integer.hashCode(this.mIndex) + (this.selectedMcqOption.hashCode() * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("McqFillOptionsLine(selectedMcqOption=");
        sb.append(this.selectedMcqOption);
        sb.append(", mIndex=");
        sb.append(this.mIndex);
        sb.append(')');
        return sb.toString();
    }
}

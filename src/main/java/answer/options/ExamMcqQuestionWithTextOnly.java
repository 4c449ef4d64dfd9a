/*
 * Exam list row of kind 11 for a question given as text only. It is compared, hashed and printed
 * by question number, title and index; the text-only option row uses 21.
 */
package answer.options;

import kotlin.jvm.internal.Intrinsics;

public final class ExamMcqQuestionWithTextOnly extends ExamListItem {
    public final String mcqNumber;
    /**
     * Shadows ExamListItem.mIndex, and the constructor stores the same value in both fields.
     */
    public final int mIndex;
    public final String title;

    public ExamMcqQuestionWithTextOnly(int mIndex, String mcqNumber, String title) {
        super(11, mIndex);
        this.mcqNumber = mcqNumber;
        this.title = title;
        this.mIndex = mIndex;
    }

    /**
     * Equal when it is the same reference, or another text-only question whose number and title
     * match (two nulls count as equal) and whose index is the same.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ExamMcqQuestionWithTextOnly)) {
                return false;
            }
            ExamMcqQuestionWithTextOnly examMcqQuestionWithTextOnly = (ExamMcqQuestionWithTextOnly) obj;
            if (!Intrinsics.areEqual(this.mcqNumber, examMcqQuestionWithTextOnly.mcqNumber)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, examMcqQuestionWithTextOnly.title)) {
                return false;
            }
            if (this.mIndex != examMcqQuestionWithTextOnly.mIndex) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Hash is (mcqNumber*31 + title)*31 + mIndex over the fields' hashes.
        return Integer.hashCode(this.mIndex) + ((this.title.hashCode() + (this.mcqNumber.hashCode() * 31)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ExamMcqQuestionWithTextOnly(mcqNumber=");
        sb.append(this.mcqNumber);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", mIndex=");
        sb.append(this.mIndex);
        sb.append(')');
        return sb.toString();
    }
}

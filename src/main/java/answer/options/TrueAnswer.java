/*
 * Exam list row of kind 19 carrying an answer text and whether it is correct. It is compared,
 * hashed and printed by text, flag and index.
 */
package answer.options;

import kotlin.jvm.internal.Intrinsics;

public final class TrueAnswer extends ExamListItem {
    public final boolean isCorrect;
    public final int mIndex;
    public final String text;

    /**
     * The argument order is text, index, flag, but the fields are compared and hashed as text,
     * flag, index.
     */
    public TrueAnswer(String text, int mIndex, boolean isCorrect) {
        super(19, mIndex);
        this.text = text;
        this.isCorrect = isCorrect;
        this.mIndex = mIndex;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TrueAnswer)) {
                return false;
            }
            TrueAnswer trueAnswer = (TrueAnswer) obj;
            if (!Intrinsics.areEqual(this.text, trueAnswer.text)) {
                return false;
            }
            if (this.isCorrect != trueAnswer.isCorrect) {
                return false;
            }
            if (this.mIndex != trueAnswer.mIndex) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Folds text, flag and index with multiplier 31. Boolean.hashCode gives 1231 for true and
        // 1237 for false, so with text hash 0 and index 0 a correct answer hashes to 1231*31 =
        // 38161.
        return Integer.hashCode(this.mIndex) + ((Boolean.hashCode(this.isCorrect) + (this.text.hashCode() * 31)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("TrueAnswer(text=");
        sb.append(this.text);
        sb.append(", isCorrect=");
        sb.append(this.isCorrect);
        sb.append(", mIndex=");
        sb.append(this.mIndex);
        sb.append(')');
        return sb.toString();
    }
}

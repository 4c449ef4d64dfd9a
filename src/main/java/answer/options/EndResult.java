/*
 * Holds the final exam summary as one immutable value of seven display strings. It compares,
 * hashes and prints by content, so two results built from the same texts are equal.
 */
package answer.options;

import kotlin.jvm.internal.Intrinsics;

public final class EndResult extends ExamState {
    public final String dateAndTimeText;
    public final String correctAttemptsText;
    public final String finishedInTime;
    public final String incorrectAttemptsText;
    public final String optionEAttemptsText;
    public final String subTitle;
    public final String title;

    public EndResult(String title, String subTitle, String finishedInTime, String correctAttemptsText, String incorrectAttemptsText, String optionEAttemptsText, String dateAndTimeText) {
        super();
        this.title = title;
        this.subTitle = subTitle;
        this.finishedInTime = finishedInTime;
        this.correctAttemptsText = correctAttemptsText;
        this.incorrectAttemptsText = incorrectAttemptsText;
        this.optionEAttemptsText = optionEAttemptsText;
        this.dateAndTimeText = dateAndTimeText;
    }

    /**
     * Returns true for the same reference. Otherwise it needs another EndResult whose seven
     * strings match one by one, in constructor order, and it stops at the first mismatch;
     * Intrinsics.areEqual treats two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EndResult)) {
                return false;
            }
            EndResult endResult = (EndResult) obj;
            if (!Intrinsics.areEqual(this.title, endResult.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subTitle, endResult.subTitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.finishedInTime, endResult.finishedInTime)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.correctAttemptsText, endResult.correctAttemptsText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.incorrectAttemptsText, endResult.incorrectAttemptsText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.optionEAttemptsText, endResult.optionEAttemptsText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dateAndTimeText, endResult.dateAndTimeText)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts from title's hash, then for each later field multiplies the running total by 31 and
     * adds that field's hash, ending with dateAndTimeText, and int overflow wraps silently. With
     * just two fields hashing to 1 and 2 this gives 1*31+2 = 33. Every field is dereferenced here,
     * so a null one throws NullPointerException even though equals accepts nulls.
     */
    public int hashCode() {
        return this.dateAndTimeText.hashCode() + ((this.optionEAttemptsText.hashCode() + ((this.incorrectAttemptsText.hashCode() + ((this.correctAttemptsText.hashCode() + ((this.finishedInTime.hashCode() + ((this.subTitle.hashCode() + (this.title.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    /**
     * Produces EndResult(title=..., subTitle=..., ...) with the raw string values in constructor
     * order.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("EndResult(title=");
        sb.append(this.title);
        sb.append(", subTitle=");
        sb.append(this.subTitle);
        sb.append(", finishedInTime=");
        sb.append(this.finishedInTime);
        sb.append(", correctAttemptsText=");
        sb.append(this.correctAttemptsText);
        sb.append(", incorrectAttemptsText=");
        sb.append(this.incorrectAttemptsText);
        sb.append(", optionEAttemptsText=");
        sb.append(this.optionEAttemptsText);
        sb.append(", dateAndTimeText=");
        sb.append(this.dateAndTimeText);
        sb.append(')');
        return sb.toString();
    }
}

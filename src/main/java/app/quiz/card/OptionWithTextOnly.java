/*
 * Answer option showing only text, passed to CardItem with the type number 15. Label, text, answer
 * flag and position all take part in equality and hashing.
 */
package app.quiz.card;

import kotlin.jvm.internal.Intrinsics;

public final class OptionWithTextOnly extends CardItem {
    public final String optionSrNumber;
    public final String text;
    public final boolean isAnswer;
    public final int mIndex;

    /**
     * mIndex is the second argument here but the last in OptionWithImageAndText.
     */
    public OptionWithTextOnly(String optionSrNumber, int mIndex, String text, boolean isAnswer) {
        super(15, mIndex);
        this.optionSrNumber = optionSrNumber;
        this.text = text;
        this.isAnswer = isAnswer;
        this.mIndex = mIndex;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof OptionWithTextOnly)) return false;
        OptionWithTextOnly that = (OptionWithTextOnly) other;
        if (!Intrinsics.areEqual(this.optionSrNumber, that.optionSrNumber)) return false;
        if (!Intrinsics.areEqual(this.text, that.text)) return false;
        if (this.isAnswer != that.isAnswer) return false;
        if (this.mIndex != that.mIndex) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Both strings must be non-null for hashing. For example, string hashes 0 and 0 with
        // isAnswer true (1231) and mIndex 1 give 0, 0, 38161, then 38162.
        int h = this.optionSrNumber.hashCode() * 31;
        h = (h + this.text.hashCode()) * 31;
        h = (Boolean.hashCode(this.isAnswer) + h) * 31;
        h = (Integer.hashCode(this.mIndex)) + h;
        return h;
    }

    @Override
    public String toString() {
        return "OptionWithTextOnly(optionSrNumber=" + this.optionSrNumber + ", text=" + this.text + ", isAnswer=" + this.isAnswer + ", mIndex=" + this.mIndex + ')';
    }
}

/*
 * Answer option showing only an image, passed to CardItem with the type number 14. Label, URL,
 * answer flag and position all take part in equality and hashing.
 */
package app.quiz.card;

import kotlin.jvm.internal.Intrinsics;

public final class OptionWithImageOnly extends CardItem {
    public final String optionSrNumber;
    public final String imgUrl;
    public final boolean isAnswer;
    public final int mIndex;

    /**
     * mIndex is the second argument here but the last in OptionWithImageAndText.
     */
    public OptionWithImageOnly(String optionSrNumber, int mIndex, String imgUrl, boolean isAnswer) {
        super(14, mIndex);
        this.optionSrNumber = optionSrNumber;
        this.imgUrl = imgUrl;
        this.isAnswer = isAnswer;
        this.mIndex = mIndex;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof OptionWithImageOnly)) return false;
        OptionWithImageOnly that = (OptionWithImageOnly) other;
        if (!Intrinsics.areEqual(this.optionSrNumber, that.optionSrNumber)) return false;
        if (!Intrinsics.areEqual(this.imgUrl, that.imgUrl)) return false;
        if (this.isAnswer != that.isAnswer) return false;
        if (this.mIndex != that.mIndex) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Both strings must be non-null for hashing. For example, string hashes 1 and 2 with
        // isAnswer false (1237) and mIndex 4 give 31, then 33*31 = 1023, then 2260*31 = 70060,
        // then 70064.
        int h = this.optionSrNumber.hashCode() * 31;
        h = (h + this.imgUrl.hashCode()) * 31;
        h = (Boolean.hashCode(this.isAnswer) + h) * 31;
        h = (Integer.hashCode(this.mIndex)) + h;
        return h;
    }

    @Override
    public String toString() {
        return "OptionWithImageOnly(optionSrNumber=" + this.optionSrNumber + ", imgUrl=" + this.imgUrl + ", isAnswer=" + this.isAnswer + ", mIndex=" + this.mIndex + ')';
    }
}

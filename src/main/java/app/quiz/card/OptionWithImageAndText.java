/*
 * Answer option showing both text and an image, passed to CardItem with the type number 13. All
 * five fields take part in equality and hashing.
 */
package app.quiz.card;

import kotlin.jvm.internal.Intrinsics;

public final class OptionWithImageAndText extends CardItem {
    public final String optionSrNumber;
    public final String text;
    public final String imgUrl;
    public final boolean isAnswer;
    public final int mIndex;

    /**
     * mIndex comes last here, whereas OptionWithImageOnly and OptionWithTextOnly take it as the
     * second argument, so take care when swapping between the option types.
     */
    public OptionWithImageAndText(String optionSrNumber, String text, String imgUrl, boolean isAnswer, int mIndex) {
        super(13, mIndex);
        this.optionSrNumber = optionSrNumber;
        this.text = text;
        this.imgUrl = imgUrl;
        this.isAnswer = isAnswer;
        this.mIndex = mIndex;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof OptionWithImageAndText)) return false;
        OptionWithImageAndText that = (OptionWithImageAndText) other;
        // Intrinsics.areEqual compares these strings safely when either is null.
        if (!Intrinsics.areEqual(this.optionSrNumber, that.optionSrNumber)) return false;
        if (!Intrinsics.areEqual(this.text, that.text)) return false;
        if (!Intrinsics.areEqual(this.imgUrl, that.imgUrl)) return false;
        if (this.isAnswer != that.isAnswer) return false;
        if (this.mIndex != that.mIndex) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The three strings must be non-null for hashing. For example, string hashes 1, 2 and 3
        // with isAnswer true (1231) and mIndex 0 give 31, 1023, 31806, then 33037*31 = 1024147,
        // then 1024147.
        int h = this.optionSrNumber.hashCode() * 31;
        h = (h + this.text.hashCode()) * 31;
        h = (h + this.imgUrl.hashCode()) * 31;
        h = (Boolean.hashCode(this.isAnswer) + h) * 31;
        h = (Integer.hashCode(this.mIndex)) + h;
        return h;
    }

    @Override
    public String toString() {
        return "OptionWithImageAndText(optionSrNumber=" + this.optionSrNumber + ", text=" + this.text + ", imgUrl=" + this.imgUrl + ", isAnswer=" + this.isAnswer + ", mIndex=" + this.mIndex + ')';
    }
}

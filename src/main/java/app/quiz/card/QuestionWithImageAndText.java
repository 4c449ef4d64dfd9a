/*
 * Question item with a question label, text, image URL and position, passed to CardItem with the
 * type number 10. All four fields take part in equality and hashing.
 */
package app.quiz.card;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionWithImageAndText extends CardItem {

    public final String mcqSrNumber;
    public final String text;
    public final String imgUrl;
    public final int mIndex;

    public QuestionWithImageAndText(String mcqSrNumber, String text, String imgUrl, int mIndex) {
        super(10, mIndex);
        this.mcqSrNumber = mcqSrNumber;
        this.text = text;
        this.imgUrl = imgUrl;
        this.mIndex = mIndex;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof QuestionWithImageAndText)) return false;
        QuestionWithImageAndText that = (QuestionWithImageAndText) other;
        if (!Intrinsics.areEqual(this.mcqSrNumber, that.mcqSrNumber)) return false;
        if (!Intrinsics.areEqual(this.text, that.text)) return false;
        if (!Intrinsics.areEqual(this.imgUrl, that.imgUrl)) return false;
        if (this.mIndex != that.mIndex) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The three strings must be non-null for hashing. For example, string hashes 1, 1 and 1
        // with mIndex 2 give 31, then 992, then 993*31 = 30783, then 30785.
        int h = this.mcqSrNumber.hashCode() * 31;
        h = (h + this.text.hashCode()) * 31;
        h = (h + this.imgUrl.hashCode()) * 31;
        h = (Integer.hashCode(this.mIndex)) + h;
        return h;
    }

    @Override
    public String toString() {
        return "QuestionWithImageAndText(mcqSrNumber=" + this.mcqSrNumber + ", text=" + this.text + ", imgUrl=" + this.imgUrl + ", mIndex=" + this.mIndex + ')';
    }
}

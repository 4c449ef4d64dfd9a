/*
 * Immutable image-only question card whose equals, hashCode and toString cover its serial number,
 * image URL and index.
 */
package app.quiz.card;

import kotlin.jvm.internal.Intrinsics;

/**
 * Card for a question shown by image only; it always reports view type 11, which CardAdapter
 * inflates as a QuestionImageHolder.
 */
public final class QuestionWithImageOnly extends CardItem {

    public final String mcqSrNumber;

    public final String imgUrl;

    public final int mIndex;

    public QuestionWithImageOnly(int mIndex, String mcqSrNumber, String imgUrl) {
        // mIndex goes both to CardItem.index, which CardDiffCallback compares for contents, and to
        // this class's own field, which equals uses.
        super(11, mIndex);
        Intrinsics.checkNotNullParameter(mcqSrNumber, "mcqSrNumber");
        this.mcqSrNumber = mcqSrNumber;
        // imgUrl is the only field CardDiffCallback compares for identity, and it is what
        // CardAdapter loads and hands to the zoom listener.
        this.imgUrl = imgUrl;
        this.mIndex = mIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuestionWithImageOnly)) {
            return false;
        }
        QuestionWithImageOnly questionWithImageOnly = (QuestionWithImageOnly) obj;
        return Intrinsics.areEqual(this.mcqSrNumber, questionWithImageOnly.mcqSrNumber) && Intrinsics.areEqual(this.imgUrl, questionWithImageOnly.imgUrl) && this.mIndex == questionWithImageOnly.mIndex;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with multiplier 31. For example, an mcqSrNumber hash of 1, an
        // imgUrl hash of 2 and an mIndex of 3 give 3 + (1*31 + 2)*31 = 1026.
        return Integer.hashCode(this.mIndex) + (this.mcqSrNumber.hashCode() * 31 + this.imgUrl.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QuestionWithImageOnly(mcqSrNumber=");
        sb.append(this.mcqSrNumber);
        sb.append(", imgUrl=");
        sb.append(this.imgUrl);
        sb.append(", mIndex=");
        return sb.append(this.mIndex).append(')').toString();
    }
}

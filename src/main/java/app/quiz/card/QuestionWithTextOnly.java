/*
 * Immutable text-only question card whose equals, hashCode and toString cover its serial number,
 * text and index.
 */
package app.quiz.card;

import kotlin.jvm.internal.Intrinsics;

/**
 * Card for a question shown by text only; it always reports view type 12, which CardAdapter
 * inflates as a QuestionTextHolder.
 */
public final class QuestionWithTextOnly extends CardItem {

    public final String mcqSrNumber;

    public final String text;

    public final int mIndex;

    public QuestionWithTextOnly(int mIndex, String mcqSrNumber, String text) {
        // mIndex goes both to CardItem.index, which CardDiffCallback compares for contents, and to
        // this class's own field, which equals uses.
        super(12, mIndex);
        Intrinsics.checkNotNullParameter(mcqSrNumber, "mcqSrNumber");
        this.mcqSrNumber = mcqSrNumber;
        // text is what CardDiffCallback matches on for identity and what CardAdapter trims for
        // display; mcqSrNumber becomes the title.
        this.text = text;
        this.mIndex = mIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuestionWithTextOnly)) {
            return false;
        }
        QuestionWithTextOnly questionWithTextOnly = (QuestionWithTextOnly) obj;
        return Intrinsics.areEqual(this.mcqSrNumber, questionWithTextOnly.mcqSrNumber) && Intrinsics.areEqual(this.text, questionWithTextOnly.text) && this.mIndex == questionWithTextOnly.mIndex;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with multiplier 31. For example, a mcqSrNumber hash of 2, a
        // text hash of 5 and an mIndex of 0 give (2*31 + 5)*31 = 2077.
        return Integer.hashCode(this.mIndex) + (this.mcqSrNumber.hashCode() * 31 + this.text.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QuestionWithTextOnly(mcqSrNumber=");
        sb.append(this.mcqSrNumber);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", mIndex=");
        return sb.append(this.mIndex).append(')').toString();
    }
}

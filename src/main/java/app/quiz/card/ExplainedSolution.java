/*
 * List item holding an image URL and its position, passed to CardItem with the type number 24.
 * Equality and hashing use both fields.
 */
package app.quiz.card;

import kotlin.jvm.internal.Intrinsics;

public final class ExplainedSolution extends CardItem {
    public final String imgUrl;
    public final int mIndex;

    public ExplainedSolution(String imgUrl, int mIndex) {
        super(24, mIndex);
        this.imgUrl = imgUrl;
        this.mIndex = mIndex;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ExplainedSolution)) return false;
        ExplainedSolution that = (ExplainedSolution) other;
        if (!Intrinsics.areEqual(this.imgUrl, that.imgUrl)) return false;
        if (this.mIndex != that.mIndex) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // imgUrl must be non-null here even though the Intrinsics.areEqual check in equals accepts
        // null. For example, a URL hash of 4 and mIndex 2 give 4*31+2 = 126.
        int h = this.imgUrl.hashCode() * 31;
        h = (Integer.hashCode(this.mIndex)) + h;
        return h;
    }

    @Override
    public String toString() {
        return "ExplainedSolution(imgUrl=" + this.imgUrl + ", mIndex=" + this.mIndex + ')';
    }
}

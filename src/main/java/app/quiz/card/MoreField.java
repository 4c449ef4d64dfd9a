/*
 * List item pairing a question id with its position, passed to CardItem with the type number 17.
 * Equality and hashing use both ints.
 */
package app.quiz.card;

public final class MoreField extends CardItem {
    public final int mcqId;
    public final int mIndex;

    public MoreField(int mcqId, int mIndex) {
        super(17, mIndex);
        this.mcqId = mcqId;
        this.mIndex = mIndex;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof MoreField)) return false;
        MoreField that = (MoreField) other;
        if (this.mcqId != that.mcqId) return false;
        if (this.mIndex != that.mIndex) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For example, mcqId 2 and mIndex 5 give 2*31+5 = 67. Large values wrap around silently in
        // int arithmetic.
        int h = Integer.hashCode(this.mcqId) * 31;
        h = (Integer.hashCode(this.mIndex)) + h;
        return h;
    }

    @Override
    public String toString() {
        return "MoreField(mcqId=" + this.mcqId + ", mIndex=" + this.mIndex + ')';
    }
}

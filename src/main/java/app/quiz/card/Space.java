/*
 * Blank card row of view type 23, inflated as a DividerViewHolder on item_data_line and left
 * unbound by CardAdapter. Equality uses mIndex alone, which is all CardDiffCallback compares for
 * it.
 */
package app.quiz.card;

public final class Space extends CardItem {

    public final int mIndex;

    public Space(int mIndex) {
        super(23, mIndex);
        this.mIndex = mIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Space)) {
            return false;
        }
        return this.mIndex == ((Space) obj).mIndex;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.mIndex);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Space(mIndex=");
        return sb.append(this.mIndex).append(')').toString();
    }
}

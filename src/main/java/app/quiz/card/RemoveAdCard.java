/*
 * Card row of view type 20, which CardAdapter builds as a RemoveAdHolder and binds to the
 * onPressCard supplier. Equality and hash use mIndex alone, so two instances with the same index
 * are interchangeable for CardDiffCallback.
 */
package app.quiz.card;

public final class RemoveAdCard extends CardItem {

    public final int mIndex;

    public RemoveAdCard(int mIndex) {
        super(20, mIndex);
        this.mIndex = mIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveAdCard)) {
            return false;
        }
        return this.mIndex == ((RemoveAdCard) obj).mIndex;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.mIndex);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RemoveAdCard(mIndex=");
        return sb.append(this.mIndex).append(')').toString();
    }
}

/*
 * Exam list row of kind 16 identified by its index alone.
 */
package answer.options;

public final class RemoveAdCard extends ExamListItem {

    public final int mIndex;

    public RemoveAdCard(int mIndex) {
        super(16, mIndex);
        this.mIndex = mIndex;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Two cards are equal exactly when their indices match, and the hash is just the
            // index's hash, so equal cards hash alike.
            return (obj instanceof RemoveAdCard) && this.mIndex == ((RemoveAdCard) obj).mIndex;
        }
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(this.mIndex);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("RemoveAdCard(mIndex=");
        sb.append(this.mIndex);
        sb.append(')');
        return sb.toString();
    }
}

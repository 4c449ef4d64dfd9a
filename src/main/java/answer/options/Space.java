/*
 * Exam list row of kind 17 holding nothing but its index.
 */
package answer.options;

public final class Space extends ExamListItem {
    /**
     * Shadows ExamListItem.mIndex with the same value; equality and hash read this copy.
     */
    public final int mIndex;

    public Space(int mIndex) {
        super(17, mIndex);
        this.mIndex = mIndex;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Space) && this.mIndex == ((Space) obj).mIndex;
        }
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(this.mIndex);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Space(mIndex=");
        sb.append(this.mIndex);
        sb.append(')');
        return sb.toString();
    }
}

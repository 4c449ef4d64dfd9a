/*
 * Base for exam list rows, pairing a fixed per-subclass row-kind code with an index.
 */
package answer.options;

public abstract class ExamListItem {
    public final int itemType;
    public final int mIndex;

    public ExamListItem(int itemType, int mIndex) {
        this.itemType = itemType;
        this.mIndex = mIndex;
    }
}

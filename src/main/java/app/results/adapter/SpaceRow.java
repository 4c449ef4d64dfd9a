/*
 * Row of view type 10, which the adapter shows with item_divider_1; two rows are equal when their
 * index matches.
 */
package app.results.adapter;

public final class SpaceRow extends RowItem {
    public final int index;

    public SpaceRow(int index) {
        super(10);
        this.index = index;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpaceRow)) {
            return false;
        }
        return this.index == ((SpaceRow) obj).index;
    }

    public final int hashCode() {
        // The hash is the index value itself, consistent with equals comparing only the index.
        return Integer.hashCode(this.index);
    }

    public final String toString() {
        return new StringBuilder("Space(mIndex=").append(this.index).append(')').toString();
    }
}

/*
 * Marks the adapter's progress entry, normally through the shared INSTANCE with view type 15.
 */
package app.results.adapter;

public final class ProgressRow extends RowItem {
    public static final ProgressRow INSTANCE = new ProgressRow(15);

    public ProgressRow(int viewType) {
        super(viewType);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProgressRow)) {
            return false;
        }
        // Any two ProgressRow objects are equal, even with different view types, so the constant
        // hash code keeps equals and hashCode consistent.
        return true;
    }

    @Override
    public final int hashCode() {
        return 2062302387;
    }

    @Override
    public final String toString() {
        return "Progress";
    }
}

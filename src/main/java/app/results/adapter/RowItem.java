/*
 * Base for adapter rows; viewType is fixed at construction and read by getItemViewType.
 */
package app.results.adapter;

public abstract class RowItem {
    public final int viewType;

    public RowItem(int viewType) {
        this.viewType = viewType;
    }
}

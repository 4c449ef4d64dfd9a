package items;

/**
 * One row of the tag list; {@link #type} is the adapter's view type (10 = a tag row, any other
 * value = a divider).
 */
public abstract class TagListItem {
    /**
     * Fixed at construction, so a row never switches between tag and divider.
     */
    public final int type;

    protected TagListItem(int type) {
        this.type = type;
    }
}

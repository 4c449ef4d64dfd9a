package items;

/** The divider row that closes the tag list (any view type but 10). */
public final class ItemTagFooter extends TagListItem {
    public ItemTagFooter() {
        // 11 only has to differ from 10 for the row to count as a divider.
        super(11);
    }
}

package items;

import com.welvotor.learngujaratigrammar.features.domain.model.server.tags.Tag;

/** A tag row of the tag list (view type 10). */
public final class ItemTagRow extends TagListItem {
    public final Tag tag;

    public ItemTagRow(Tag tag) {
        // 10 is the one view type the list draws as a tag.
        super(10);
        this.tag = tag;
    }
}

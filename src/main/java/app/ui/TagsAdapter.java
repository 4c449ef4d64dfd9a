/*
 * One adapter serves two kinds of list, fixed at construction: page-number cards, or tag rows
 * mixed with footers. In page mode every item shares the default view type and gets a
 * PageNumberViewHolder, and binding sets its title plus a click that passes its page id to the
 * PageClickHandler. In tag mode each item reports its own type: type 10 gets a tag card and any
 * other type gets a divider holder. Binding fills tag rows and leaves footers untouched. The
 * adapter keeps the caller's list itself, so callers that change it must call setHasMore to
 * redraw.
 */
package app.ui;


import items.ItemTagRow;
import items.ItemTagFooter;
import items.ItemTagHolder;
import items.TagListItem;

import app.exam.result.CallbackHandler;
import app.exam.result.PageClickHandler;

import app.ui.helpers.SwitchClickListener;
import app.ui.helpers.SwitchFunction;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welvotor.learngujaratigrammar.R;
import com.welvotor.learngujaratigrammar.features.domain.model.server.tags.Tag;


import java.util.ArrayList;
import java.util.List;

import views.ViewInflater;

import answer.options.DividerViewHolder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * viewType is fixed by the constructor. 0 means a list of McqPageModal page numbers, and 1 means
 * an ArrayList of TagListItem tag rows.
 */
public final class TagsAdapter extends RecyclerView.Adapter {

    public final int viewType;
    public final List items;

    /**
     * In page mode this is the PageClickHandler given to each card. Tag-mode binding does not read
     * it and routes clicks through a SwitchFunction built on this adapter instead.
     */
    public final Function1 listener;

    public TagsAdapter(List list, PageClickHandler onPageNumberClicked) {
        super();
        this.viewType = 0;
        // A null page list throws here; the tag-mode constructor has no such check.
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
        this.listener = onPageNumberClicked;
    }

    public TagsAdapter(ArrayList arrayList, CallbackHandler callbackHandler) {
        super();
        this.viewType = 1;
        this.items = arrayList;
        this.listener = callbackHandler;
    }

    /** The page list was replaced in place (ActionDispatcher kind 6): draw it again. */
    public final void setHasMore(boolean hasMore) {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.viewType) {
            case 0:
                // The default type, 0, for every page item.
                return super.getItemViewType(position);
            default:
                // In tag mode each item reports its own type. onCreateViewHolder uses that type to
                // choose the layout.
                return ((TagListItem) ((ArrayList) this.items).get(position)).type;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                PageNumberViewHolder pagerNumbers = (PageNumberViewHolder) holder;
                McqPageModal item = (McqPageModal) this.items.get(position);
                int pageNumber = item.pageNumberId;
                String pageTitle = item.pageNumberTitle;
                PageClickHandler onPress = (PageClickHandler) this.listener;
                // A null title or handler throws here, before any view is touched.
                Intrinsics.checkNotNullParameter(pageTitle, "pageTitle");
                Intrinsics.checkNotNullParameter(onPress, "onPress");
                pagerNumbers.titleView.setText(pageTitle);
                // A new listener is attached on each bind, replacing the one left by the item this
                // holder showed before.
                pagerNumbers.cardView.setOnClickListener(new PageNumberClickListener(pageNumber, 0, onPress));

                break;
            default:
                TagListItem item2 = (TagListItem) ((ArrayList) this.items).get(position);
                // The cast to ItemTagHolder holds only if this row reported type 10, so that
                // onCreateViewHolder built a tag card for it.
                if (item2 instanceof ItemTagRow) {
                    ItemTagHolder itemTagHolder = (ItemTagHolder) holder;
                    Tag category = ((ItemTagRow) item2).tag;
                    SwitchFunction onPress2 = new SwitchFunction(this, 3);
                    Intrinsics.checkNotNullParameter(category, "tag");
                    itemTagHolder.titleView.setText(category.getItemTitle());
                    itemTagHolder.countView.setText(String.valueOf(category.getMcqCount()));
                    // The click carries the Tag itself, so the handler learns which tag was
                    // chosen.
                    itemTagHolder.cardView.setOnClickListener(new SwitchClickListener(3, onPress2, category));

                } else if (!(item2 instanceof ItemTagFooter)) {
                    // Footers bind nothing; any other TagListItem subtype stops here with this
                    // exception.
                    throw new NoWhenBranchMatchedException();
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                View itemView = ViewInflater.inflate(parent, R.layout.item_page_numbers, parent, false, "inflate(...)");
                return new PageNumberViewHolder(itemView);
            }
            default:
                // Only type 10 gets a tag card; every other tag-mode type, footers included, gets
                // the divider layout.
                if (viewType == 10) {
                    View itemView = ViewInflater.inflate(parent, R.layout.item_tag, parent, false, "inflate(...)");
                    return new ItemTagHolder(itemView);
                } else {
                    View itemView = ViewInflater.inflate(parent, R.layout.item_divider_view, parent, false, "inflate(...)");
                    return new DividerViewHolder(itemView, 0);
                }
        }
    }

    
}

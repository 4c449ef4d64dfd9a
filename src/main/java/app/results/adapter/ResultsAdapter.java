/*
 * Feeds a RecyclerView from a mutable list of RowItem objects, where each item's viewType chooses
 * the holder built in onCreateViewHolder. Types 10, 13, 14 and any unknown type get a
 * DividerViewHolder over different layouts, type 11 gets a ResultViewHolder and type 15 a
 * ProgressViewHolder. onBindViewHolder fills only ResultRow items; every other holder is coloured
 * once at creation and then shows static layout content. Callers change items directly and must
 * notify the adapter themselves, since no method here does.
 */
package app.results.adapter;

import androidx.recyclerview.widget.RecyclerView;

import state.AppState;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import answer.options.DividerViewHolder;

import app.ui.helpers.CardItemHolder;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import livetest.FormattedTestResult;

import nav.ImageUtils;
import com.welvotor.learngujaratigrammar.R;

public final class ResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list whose elements must all be RowItem objects, because getItemViewType and
     * onBindViewHolder cast each element and would throw ClassCastException otherwise.
     */
    public final List items = new ArrayList();

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The value comes from the RowItem constructor: for example, SpaceRow gives 10, ResultRow
        // gives 11 and ProgressRow.INSTANCE gives 15.
        return ((RowItem) items.get(position)).viewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 10:
                return new DividerViewHolder(ImageUtils.inflate(viewGroup, R.layout.item_divider_1, viewGroup, false, "inflate(...)"), 0);
            case 11:
                return new ResultViewHolder(ImageUtils.inflate(viewGroup, R.layout.item_result, viewGroup, false, "inflate(...)"));
            // Type 13 colours the status card with the surface token and its text with surfaceText
            // once, then wraps the view in a plain DividerViewHolder that keeps no references to
            // them.
            case 13:
                View view = ImageUtils.inflate(viewGroup, R.layout.item_status, viewGroup, false, "inflate(...)");
                DividerViewHolder dividerViewHolder = new DividerViewHolder(view, 0);
                View card = view.findViewById(R.id.navView);
                Intrinsics.checkNotNullExpressionValue(card, "findViewById(...)");
                MaterialCardView card1 = (MaterialCardView) card;
                View title = view.findViewById(R.id.seek_to_bookmark);
                Intrinsics.checkNotNullExpressionValue(title, "findViewById(...)");
                MaterialTextView textView = (MaterialTextView) title;
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                card1.setCardBackgroundColor(context.getColor(AppState.ColorTokens.surface));
                textView.setTextColor(context.getColor(AppState.ColorTokens.surfaceText));
                return dividerViewHolder;
            // Type 14 repeats one pattern for three child cards (pin, scroll_view, sent_header):
            // each card takes the surface colour, its more_icon_wrap image is tinted, and its
            // ic_volume_outline text takes surfaceText. The three tints match ResultViewHolder's
            // detail rows: firstIconTint, secondIconTint and fixed green.
            case 14:
                View view2 = ImageUtils.inflate(viewGroup, R.layout.item_result2, viewGroup, false, "inflate(...)");
                DividerViewHolder dividerViewHolder2 = new DividerViewHolder(view2, 0);
                View card2 = view2.findViewById(R.id.navView);
                Intrinsics.checkNotNullExpressionValue(card2, "findViewById(...)");
                MaterialCardView materialCardView = (MaterialCardView) card2;
                View card3 = view2.findViewById(R.id.pin);
                Intrinsics.checkNotNullExpressionValue(card3, "findViewById(...)");
                MaterialCardView materialCardView2 = (MaterialCardView) card3;
                // The image and text ids are searched inside each card rather than the root view,
                // so the same id resolves to a different view for each card.
                View imageView = materialCardView2.findViewById(R.id.more_icon_wrap);
                Intrinsics.checkNotNullExpressionValue(imageView, "findViewById(...)");
                ImageView imageView2 = (ImageView) imageView;
                View textView2 = materialCardView2.findViewById(R.id.ic_volume_outline);
                Intrinsics.checkNotNullExpressionValue(textView2, "findViewById(...)");
                MaterialTextView materialTextView = (MaterialTextView) textView2;
                View card4 = view2.findViewById(R.id.scroll_view);
                Intrinsics.checkNotNullExpressionValue(card4, "findViewById(...)");
                MaterialCardView materialCardView3 = (MaterialCardView) card4;
                View imageView3 = materialCardView3.findViewById(R.id.more_icon_wrap);
                Intrinsics.checkNotNullExpressionValue(imageView3, "findViewById(...)");
                ImageView imageView4 = (ImageView) imageView3;
                View textView3 = materialCardView3.findViewById(R.id.ic_volume_outline);
                Intrinsics.checkNotNullExpressionValue(textView3, "findViewById(...)");
                MaterialTextView materialTextView2 = (MaterialTextView) textView3;
                View card5 = view2.findViewById(R.id.sent_header);
                Intrinsics.checkNotNullExpressionValue(card5, "findViewById(...)");
                MaterialCardView materialCardView4 = (MaterialCardView) card5;
                View imageView5 = materialCardView4.findViewById(R.id.more_icon_wrap);
                Intrinsics.checkNotNullExpressionValue(imageView5, "findViewById(...)");
                ImageView imageView6 = (ImageView) imageView5;
                View textView4 = materialCardView4.findViewById(R.id.ic_volume_outline);
                Intrinsics.checkNotNullExpressionValue(textView4, "findViewById(...)");
                MaterialTextView materialTextView3 = (MaterialTextView) textView4;
                Context context2 = view2.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                materialCardView.setCardBackgroundColor(context2.getColor(AppState.ColorTokens.surface));
                int iconTint = AppState.ColorTokens.firstIconTint;
                Context context3 = materialCardView2.getContext();
                materialCardView2.setCardBackgroundColor(context3.getColor(AppState.ColorTokens.surface));
                imageView2.setImageTintList(ColorStateList.valueOf(context3.getColor(iconTint)));
                materialTextView.setTextColor(context3.getColor(AppState.ColorTokens.surfaceText));
                int color = AppState.ColorTokens.secondIconTint;
                Context context4 = materialCardView3.getContext();
                materialCardView3.setCardBackgroundColor(context4.getColor(AppState.ColorTokens.surface));
                imageView4.setImageTintList(ColorStateList.valueOf(context4.getColor(color)));
                materialTextView2.setTextColor(context4.getColor(AppState.ColorTokens.surfaceText));
                Context context5 = materialCardView4.getContext();
                materialCardView4.setCardBackgroundColor(context5.getColor(AppState.ColorTokens.surface));
                imageView6.setImageTintList(ColorStateList.valueOf(context5.getColor(R.color.green)));
                materialTextView3.setTextColor(context5.getColor(AppState.ColorTokens.surfaceText));
                return dividerViewHolder2;
            case 15:
                return new ProgressViewHolder(ImageUtils.inflate(viewGroup, R.layout.item_progress_2, viewGroup, false, "inflate(...)"));
            // Any view type not listed above falls back to item_subject_2 with no theming applied.
            default:
                return new DividerViewHolder(ImageUtils.inflate(viewGroup, R.layout.item_subject_2, viewGroup, false, "inflate(...)"), 0);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Rows other than ResultRow bind nothing, so their holders keep whatever the layout and
        // the creation step set.
        RowItem rowItem = (RowItem) items.get(position);
        if (rowItem instanceof ResultRow) {
            // This cast relies on every ResultRow reporting type 11, which onCreateViewHolder maps
            // to ResultViewHolder.
            ResultViewHolder resultViewHolder = (ResultViewHolder) viewHolder;
            FormattedTestResult result = ((ResultRow) rowItem).liveTestResult;
            MaterialTextView subtitleView = resultViewHolder.subtitleView;
            String date = result.date;
            resultViewHolder.titleView.setText(result.title);
            String subtitle = result.subtitle;
            // Visibility is set in both branches because a recycled holder keeps the previous
            // row's state; GONE also removes the view's space from the layout.
            if (subtitle != null) {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(subtitle);
            } else {
                subtitleView.setVisibility(View.GONE);
            }
            resultViewHolder.summaryView.setText(result.summary);
            CardItemHolder cardItemHolder = resultViewHolder.firstDetailRow;
            String firstDetail = result.firstDetail;
            // getClass() only forces a null check on the holder; checkNotNullParameter then throws
            // if the detail text is null, so all three detail strings must be non-null, while
            // subtitle may be null.
            cardItemHolder.getClass();
            Intrinsics.checkNotNullParameter(firstDetail, "text");
            cardItemHolder.title.setText(firstDetail);
            CardItemHolder cardItemHolder2 = resultViewHolder.secondDetailRow;
            String secondDetail = result.secondDetail;
            cardItemHolder2.getClass();
            Intrinsics.checkNotNullParameter(secondDetail, "text");
            cardItemHolder2.title.setText(secondDetail);
            CardItemHolder cardItemHolder3 = resultViewHolder.thirdDetailRow;
            String thirdDetail = result.thirdDetail;
            cardItemHolder3.getClass();
            Intrinsics.checkNotNullParameter(thirdDetail, "text");
            cardItemHolder3.title.setText(thirdDetail);
            // "NA" marks a result without a date
            resultViewHolder.dateView.setText(Intrinsics.areEqual(date, "NA") ? "Date not available" : date);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder baseViewHolder) {
        // Only checks that the holder is non-null; nothing is reset on recycling, which is why
        // onBindViewHolder sets every field it shows, including visibility.
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
    }
}

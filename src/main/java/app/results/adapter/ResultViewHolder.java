/*
 * Looks up the result card's views and applies theme colours once, at creation; ResultsAdapter
 * later fills the public text fields and the three CardItemHolder detail rows on each bind. The
 * card and divider colours depend on whether AppState.ThemeProvider holds a DarkTheme when the
 * holder is built, so holders that already exist keep their colours after a theme change. The
 * card, both dividers and the text view with compound drawables are kept only as locals because
 * they are coloured here and cannot be reached afterwards.
 */
package app.results.adapter;

import androidx.recyclerview.widget.RecyclerView;

import state.AppState;

import theme.DarkTheme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import app.ui.helpers.CardItemHolder;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;
import com.welvotor.learngujaratigrammar.R;

public final class ResultViewHolder extends RecyclerView.ViewHolder {
    public final MaterialTextView dateView;
    /**
     * Wraps the card found under R.id.pin; the adapter writes firstDetail into its title on each
     * bind.
     */
    public final CardItemHolder firstDetailRow;
    public final CardItemHolder secondDetailRow;
    public final CardItemHolder thirdDetailRow;
    public final MaterialTextView subtitleView;
    public final MaterialTextView summaryView;
    public final MaterialTextView titleView;

    public ResultViewHolder(View view) {
        super(view);
        // Each lookup follows the same steps: checkNotNullExpressionValue throws when the id is
        // missing from the inflated layout, and the cast that comes after throws when the view has
        // another type.
        View findViewById = view.findViewById(R.id.navView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        MaterialCardView cardView = (MaterialCardView) findViewById;
        View findViewById2 = view.findViewById(R.id.noBtn_txt);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.titleView = (MaterialTextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.sent_title);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.subtitleView = (MaterialTextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.divider1);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        MaterialDivider materialDivider = (MaterialDivider) findViewById4;
        View findViewById5 = view.findViewById(R.id.referral_description);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        TextView textView = (MaterialTextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.review_text);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.summaryView = (MaterialTextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.divider2);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        MaterialDivider materialDivider2 = (MaterialDivider) findViewById7;
        View findViewById8 = view.findViewById(R.id.pin);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        MaterialCardView firstCard = (MaterialCardView) findViewById8;
        this.firstDetailRow = new CardItemHolder(firstCard, 1);
        View findViewById9 = view.findViewById(R.id.scroll_view);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        MaterialCardView secondCard = (MaterialCardView) findViewById9;
        this.secondDetailRow = new CardItemHolder(secondCard, 1);
        View findViewById10 = view.findViewById(R.id.sent_header);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        MaterialCardView thirdCard = (MaterialCardView) findViewById10;
        this.thirdDetailRow = new CardItemHolder(thirdCard, 1);
        View findViewById11 = view.findViewById(R.id.edit_fl);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        this.dateView = (MaterialTextView) findViewById11;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Under DarkTheme the card takes the background token; under any other theme it takes the
        // surface token.
        cardView.setCardBackgroundColor(context.getColor(AppState.ThemeProvider.getValue() instanceof DarkTheme ? AppState.ColorTokens.background : AppState.ColorTokens.surface));
        this.titleView.setTextColor(context.getColor(AppState.ColorTokens.primaryText));
        this.subtitleView.setTextColor(context.getColor(AppState.ColorTokens.secondaryText));
        // The dividers follow the same check, using surface under DarkTheme and stroke otherwise;
        // the colour is resolved once and used for both dividers.
        int dividerColorRes = AppState.ThemeProvider.getValue() instanceof DarkTheme ? AppState.ColorTokens.surface : AppState.ColorTokens.stroke;
        int divider = context.getColor(dividerColorRes);
        materialDivider.setDividerColor(divider);
        materialDivider2.setDividerColor(divider);
        textView.setTextColor(context.getColor(AppState.ColorTokens.secondaryText));
        // Only the compound drawables of this text view take the accent tint; its text uses the
        // secondary text token set just above.
        textView.setCompoundDrawableTintList(ColorStateList.valueOf(context.getColor(AppState.ColorTokens.accent)));
        this.summaryView.setTextColor(context.getColor(AppState.ColorTokens.primaryText));
        // bind receives a colour resource id, not a resolved colour. The first two rows use theme
        // tokens, while the third uses the fixed R.color.green, which does not vary with the token
        // set.
        this.firstDetailRow.bind(AppState.ColorTokens.firstIconTint);
        this.secondDetailRow.bind(AppState.ColorTokens.secondIconTint);
        this.thirdDetailRow.bind(R.color.green);
        this.dateView.setTextColor(context.getColor(AppState.ColorTokens.secondaryText));
    }
}

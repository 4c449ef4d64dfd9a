/*
 * Holds the tappable inner card of a MoreField row and paints it once, at construction, from the
 * shared AppState palette. CardAdapter only attaches a click listener later, so a theme change
 * reaches these colours only through newly created holders.
 */
package app.quiz.card;

import androidx.recyclerview.widget.RecyclerView;

import theme.DarkTheme;

import kotlin.jvm.internal.Intrinsics;

import state.AppState;

import android.content.res.ColorStateList;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.welvotor.learngujaratigrammar.R;

public final class ColorCardViewHolder extends RecyclerView.ViewHolder {

    public final MaterialCardView card;

    public ColorCardViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.main_card);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        MaterialCardView materialCardView = (MaterialCardView) findViewById;
        View findViewById2 = view.findViewById(R.id.title_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        // title_view is styled here but not stored, so no bind step changes it.
        MaterialTextView materialTextView = (MaterialTextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.card_view);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.card = (MaterialCardView) findViewById3;
        // The outer card takes cardColorDark when the current theme value is a DarkTheme, and
        // cardColor otherwise.
        materialCardView.setCardBackgroundColor(materialCardView.getContext().getColor(AppState.ThemeProvider.getValue() instanceof DarkTheme ? AppState.colors.cardColorDark : AppState.colors.cardColor));
        // The inner card, the one made clickable, gets a transparent background, leaving the
        // coloured surface to main_card.
        this.card.setCardBackgroundColor(materialCardView.getContext().getColor(android.R.color.transparent));
        materialTextView.setTextColor(materialTextView.getContext().getColor(AppState.colors.textColor));
        materialTextView.setCompoundDrawableTintList(ColorStateList.valueOf(materialTextView.getContext().getColor(AppState.colors.mainColor)));
    }
}

/*
 * Holds an answer-option row made of two cards inside one container and colours them from the app
 * theme and a selection flag. The constructor looks up every view once and then calls bindColors,
 * so a new holder starts in unselected colours. Changing isSelected or the theme shows nothing
 * until bindColors runs again, since colours reach the views only there.
 */
package answer.options;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.welvotor.learngujaratigrammar.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import state.AppState;
import theme.DarkTheme;
import nav.ImageUtils;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public final MaterialCardView cardInner;
    public final MaterialCardView cardPrimary;
    public final MaterialCardView cardSecondary;
    public final MaterialCardView cardSecondaryInner;
    public final LinearLayoutCompat container;
    public final ImageView iconImage;
    /**
     * bindColors reads this to choose the first card's inner and icon colours; it starts false.
     */
    public boolean isSelected;
    public final MaterialTextView labelText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;

    public OptionViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.container);
        this.container = (LinearLayoutCompat) findViewById;
        View findViewById2 = view.findViewById(R.id.card_option);
        MaterialCardView materialCardView = (MaterialCardView) findViewById2;
        this.cardPrimary = materialCardView;
        // Searched inside cardPrimary rather than the whole row, because both cards contain a
        // card_option_inner id and a row-wide lookup returns only the first match.
        View findViewById3 = materialCardView.findViewById(R.id.card_option_inner);
        this.cardInner = (MaterialCardView) findViewById3;
        View findViewById4 = materialCardView.findViewById(R.id.img_option);
        this.iconImage = (ImageView) findViewById4;
        View findViewById5 = materialCardView.findViewById(R.id.txt_option_title);
        this.titleText = (MaterialTextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.card_option_t_image);
        MaterialCardView materialCardView2 = (MaterialCardView) findViewById6;
        this.cardSecondary = materialCardView2;
        // Uses the same id as cardInner but is resolved inside the second card, so it gets that
        // card's own inner view.
        View findViewById7 = materialCardView2.findViewById(R.id.card_option_inner);
        this.cardSecondaryInner = (MaterialCardView) findViewById7;
        View findViewById8 = materialCardView2.findViewById(R.id.txt_option_subtitle);
        this.subtitleText = (MaterialTextView) findViewById8;
        // The second card's txt_option_title becomes labelText, separate from titleText in the
        // first card.
        View findViewById9 = materialCardView2.findViewById(R.id.txt_option_title);
        this.labelText = (MaterialTextView) findViewById9;
        bindColors();
    }

    // Applies the current theme and selection state to the option cards.
    public final void bindColors() {
        Context context = this.container.getContext();
        // The dark theme uses deepBackground for the container and mutedBackground for both outer
        // cards. Otherwise the tokens are mutedBackground and lightBackground, so container and
        // cards never share a token in either theme.
        this.container.setBackgroundColor(context.getColor(AppState.ThemeProvider.getValue() instanceof DarkTheme ? AppState.ColorTokens.deepBackground : AppState.ColorTokens.mutedBackground));
        this.cardPrimary.setCardBackgroundColor(context.getColor(AppState.ThemeProvider.getValue() instanceof DarkTheme ? AppState.ColorTokens.mutedBackground : AppState.ColorTokens.lightBackground));
        // Only the first card's inner area and icon follow isSelected; the second card keeps
        // accentCard and accentText whatever the selection.
        this.cardInner.setCardBackgroundColor(context.getColor(this.isSelected ? AppState.ColorTokens.selectedCard : AppState.ColorTokens.unselectedCard));
        ImageUtils.tint(context, this.isSelected ? AppState.ColorTokens.selectedIcon : AppState.ColorTokens.unselectedIcon, this.iconImage);
        this.titleText.setTextColor(context.getColor(AppState.ColorTokens.primaryText));
        this.cardSecondary.setCardBackgroundColor(context.getColor(AppState.ThemeProvider.getValue() instanceof DarkTheme ? AppState.ColorTokens.mutedBackground : AppState.ColorTokens.lightBackground));
        this.cardSecondaryInner.setCardBackgroundColor(context.getColor(AppState.ColorTokens.accentCard));
        this.subtitleText.setTextColor(context.getColor(AppState.ColorTokens.accentText));
        this.labelText.setTextColor(context.getColor(AppState.ColorTokens.primaryText));
    }
}

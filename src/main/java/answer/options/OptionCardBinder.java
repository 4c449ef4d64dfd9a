package answer.options;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.quiz.card.ClickActionListener;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.welvotor.learngujaratigrammar.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import nav.ImageUtils;
import state.AppState;

/**
 * A selectable card holding an icon (img) and a title: an answer row of the live exam, a letter of
 * the exam review's answer line, or a settings card. applyColors paints it from selected.
 */
public final class OptionCardBinder {
    public final MaterialCardView card;
    public final ImageView img;
    public final MaterialTextView title;
    public boolean selected;

    /** An answer row (kind 1); bind gives it its option and handler. */
    public OptionCardBinder(MaterialCardView card, int kind) {
        // kind is not stored or read, so every kind builds the same card.
        this.card = card;
        // The card layout must contain img and title, because applyColors uses both at once.
        this.img = card.findViewById(R.id.img);
        this.title = card.findViewById(R.id.title);
        // selected is still false, so a new card starts in the unselected colours.
        applyColors();
    }

    /** A settings card with its title, its icon and the action a tap runs. */
    public OptionCardBinder(MaterialCardView card, @StringRes int titleRes, @DrawableRes int iconRes, Function0 onClick) {
        // Delegates to kind 0, which paints the card before the title and icon are set.
        this(card, 0);
        this.title.setText(titleRes);
        this.img.setImageResource(iconRes);
        card.setOnClickListener(new ClickActionListener(0, onClick));
    }

    /** A tap marks the card selected and hands option to onSelect a second later. */
    public final void bind(AnswerOption option, Function1 onSelect) {
        this.card.setOnClickListener(new ItemClickListener(this, onSelect, option, 4, true));
    }

    public final void setLabelAndSelected(String label, boolean selected) {
        this.title.setText(label);
        // selected is set before applyColors, so the recolour reflects the new value.
        this.selected = selected;
        applyColors();
    }

    public final void applyColors() {
        Context context = this.card.getContext();
        this.card.setCardBackgroundColor(context.getColor(this.selected ? AppState.colors.selectedCard : AppState.colors.unselectedCard));
        ImageUtils.tint(context, this.selected ? AppState.colors.selectedIcon : AppState.colors.unselectedIcon, this.img);
        // The title colour is the same whether or not the card is selected.
        this.title.setTextColor(context.getColor(AppState.colors.primaryText));
    }
}

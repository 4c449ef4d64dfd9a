/*
 * Binds one text-only option row, showing the option number and its text. The constructor colours
 * the outer card from the theme at build time, paints the badge and draws the unselected style,
 * because isAnswer starts false. To mark the correct option, the caller sets isAnswer and calls
 * applyState again. For example, true gives a mainColor stroke card, fillColor texts, a distance_2
 * stroke and a visible badge. False gives cardColor, titleColor and subtitleColor, distance_8, and
 * a hidden badge.
 */
package app.quiz.card;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.AnswerBadge;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.welvotor.learngujaratigrammar.R;

import state.AppState;
import theme.DarkTheme;

/**
 * Holder for an option that is only text (item_option_text): the option number and its text;
 * applyState styles it from isAnswer and shows the "answer" badge on the correct option.
 */
public final class OptionTextHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final MaterialCardView strokeCard;
    public final AnswerBadge strokeBinding;
    /**
     * Read only by applyState, so a change has no effect until applyState runs.
     */
    public boolean isAnswer;

    public OptionTextHolder(View view) {
        super(view);
        this.context = view.getContext();
        MaterialCardView mainCard = view.findViewById(R.id.main_card);
        this.strokeCard = view.findViewById(R.id.stroke_card);
        this.titleView = view.findViewById(R.id.index_text);
        this.subtitleView = view.findViewById(R.id.title_text);
        this.strokeBinding = new AnswerBadge(view.findViewById(R.id.question_or_explained_solution));
        // The theme is read once here, so an existing holder is not recoloured after a theme
        // change.
        mainCard.setCardBackgroundColor(this.context.getColor(AppState.ThemeProvider.getValue() instanceof DarkTheme ? AppState.colors.cardColorDark : AppState.colors.cardColor));
        this.strokeBinding.bind();
        applyState();
    }

    /** The correct option gets the main colour, a thinner stroke and the badge. */
    public final void applyState() {
        this.strokeCard.setCardBackgroundColor(this.context.getColor(this.isAnswer ? AppState.colors.mainColor : AppState.colors.cardColor));
        this.titleView.setTextColor(this.context.getColor(this.isAnswer ? AppState.colors.fillColor : AppState.colors.titleColor));
        this.subtitleView.setTextColor(this.context.getColor(this.isAnswer ? AppState.colors.fillColor : AppState.colors.subtitleColor));
        this.strokeCard.setStrokeWidth(this.context.getResources().getDimensionPixelSize(this.isAnswer ? R.dimen.distance_2 : R.dimen.distance_8));
        this.strokeCard.setStrokeColor(this.context.getColor(AppState.colors.strokeColor));
        // GONE rather than INVISIBLE, so on a wrong option the badge also frees its space in the
        // layout.
        this.strokeBinding.view.setVisibility(this.isAnswer ? View.VISIBLE : View.GONE);
    }
}

/*
 * Binds one image-only option row of the quiz list. The constructor finds the card views and
 * colours the outer card, thumbnail and icon once from AppState's palette. It paints the badge and
 * applies the unselected style, because isAnswer starts false. The caller sets isAnswer and then
 * calls applyState, which is the only method that reads it. loadImage switches state to loading
 * and starts a Glide request into imageView, passing this holder to the listener.
 */
package app.quiz.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import answer.options.GlideImageListener;

import binding.AnswerBadge;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.welvotor.learngujaratigrammar.R;

import loadstate.ImageLoadState;
import nav.ImageUtils;
import state.AppState;
import theme.DarkTheme;

/**
 * Holder for an option that is only an image (item_option_image); applyState styles it from
 * isAnswer, and the adapter shows strokeBinding's badge on the correct option.
 */
public final class OptionHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final MaterialCardView cardView;
    public final MaterialTextView titleView;
    public final ImageView imageView;
    public final ImageView iconView;
    public final AnswerBadge strokeBinding;
    public final MaterialCardView strokeCard;
    /**
     * Defaults to false, so the constructor's applyState draws the row as a wrong option.
     */
    public boolean isAnswer;
    /**
     * Starts as BlankState.INSTANCE, and loadImage sets it to LoadingState.INSTANCE before the
     * request starts.
     */
    public ImageLoadState state;

    public OptionHolder(View view) {
        super(view);
        this.context = view.getContext();
        MaterialCardView mainCard = view.findViewById(R.id.main_card);
        this.strokeCard = view.findViewById(R.id.stroke_card);
        this.titleView = view.findViewById(R.id.index_text);
        MaterialCardView thumbnailCard = view.findViewById(R.id.thumbnailCard);
        this.imageView = view.findViewById(R.id.image_view);
        this.cardView = view.findViewById(R.id.image_card);
        this.iconView = view.findViewById(R.id.image_icon);
        this.strokeBinding = new AnswerBadge(view.findViewById(R.id.question_or_explained_solution));
        this.state = BlankState.INSTANCE;
        // The theme is checked only here, so a holder built before a theme change keeps its old
        // outer card colour.
        mainCard.setCardBackgroundColor(this.context.getColor(AppState.ThemeProvider.getValue() instanceof DarkTheme ? AppState.colors.cardColorDark : AppState.colors.cardColor));
        thumbnailCard.setCardBackgroundColor(this.context.getColor(AppState.colors.cardColor));
        thumbnailCard.setStrokeColor(this.context.getColor(AppState.colors.strokeColor));
        ImageUtils.tint(this.context, AppState.colors.mainColor, this.iconView);
        this.strokeBinding.bind();
        applyState();
    }

    /** The correct option gets the main colour and a thinner stroke. */
    public final void applyState() {
        // With isAnswer true the stroke card becomes mainColor and the index fillColor; with false
        // they are cardColor and titleColor.
        this.strokeCard.setCardBackgroundColor(this.context.getColor(this.isAnswer ? AppState.colors.mainColor : AppState.colors.cardColor));
        this.titleView.setTextColor(this.context.getColor(this.isAnswer ? AppState.colors.fillColor : AppState.colors.titleColor));
        this.strokeCard.setStrokeWidth(this.context.getResources().getDimensionPixelSize(this.isAnswer ? R.dimen.distance_2 : R.dimen.distance_8));
        // The stroke colour is the same in both cases and is reset on every call. The badge's
        // visibility is not changed here.
        this.strokeCard.setStrokeColor(this.context.getColor(AppState.colors.strokeColor));
    }

    public final void loadImage(String url) {
        this.state = LoadingState.INSTANCE;
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(this.context).load(url).listener(new GlideImageListener(this, 6)).into(this.imageView);
    }
}

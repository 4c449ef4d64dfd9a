/*
 * Row holder for a title card with a trailing text and a bookmark button. The title and the button
 * share the exam foreground color, so they always match.
 */
package app.quiz.card;

import state.AppState;
import androidx.recyclerview.widget.RecyclerView;
import nav.ImageUtils;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.welvotor.learngujaratigrammar.R;

public final class TitleImageHolder extends RecyclerView.ViewHolder {
    public final MaterialTextView titleView;

    public TitleImageHolder(View view) {
        super(view);
        // The views are cast straight to their types, so any mismatch in the layout fails with
        // ClassCastException here.
        View found = view.findViewById(R.id.cardCard);
        MaterialCardView cardView = (MaterialCardView) found;
        found = view.findViewById(R.id.titleTrailingText);
        titleView = (MaterialTextView) found;
        found = view.findViewById(R.id.bookmarkButton);
        ImageView imageView = (ImageView) found;

        // Each color is resolved from the context of the view it paints, not from a context stored
        // once for the holder.
        cardView.setCardBackgroundColor(
                cardView.getContext().getColor(AppState.colors.backgroundCard)
        );
        titleView.setTextColor(
                titleView.getContext().getColor(AppState.colors.actionExamForeground)
        );
        ImageUtils.tint(imageView.getContext(), AppState.colors.actionExamForeground, imageView);
    }
}

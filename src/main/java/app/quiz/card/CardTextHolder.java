/*
 * Row holder that finds an outer card, an inner card and a text view in its layout and colors them
 * once, at construction, from AppState color resources.
 */
package app.quiz.card;

import state.AppState;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.welvotor.learngujaratigrammar.R;

public final class CardTextHolder extends RecyclerView.ViewHolder {

    public final MaterialCardView cardView;

    public CardTextHolder(View view) {
        super(view);
        // Each lookup is cast straight to its Material type, so a layout whose ids name other view
        // kinds fails here with ClassCastException.
        View found = view.findViewById(R.id.cardCard);
        MaterialCardView outerCard = (MaterialCardView) found;
        found = view.findViewById(R.id.innerCard);
        cardView = (MaterialCardView) found;
        found = view.findViewById(R.id.textView);
        TextView textView = (MaterialTextView) found;

        Context context = view.getContext();

        outerCard.setCardBackgroundColor(context.getColor(AppState.colors.backgroundCard));
        cardView.setCardBackgroundColor(context.getColor(AppState.colors.outline));
        textView.setTextColor(context.getColor(AppState.colors.labelPrimary));
    }
}

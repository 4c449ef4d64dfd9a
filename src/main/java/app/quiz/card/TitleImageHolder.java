package app.quiz.card;

import appearance.ThemeProvider;
import androidx.recyclerview.widget.RecyclerView;
import tint.ImageTints;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Title row with a bookmark icon. It always uses the plain card background, whatever the theme.
 */
public final class TitleImageHolder extends RecyclerView.ViewHolder {
    public final MaterialTextView titleView;

    public TitleImageHolder(View view) {
        super(view);
        View found = view.findViewById(R.id.cardCard);
        MaterialCardView cardView = (MaterialCardView) found;
        found = view.findViewById(R.id.titleTrailingText);
        titleView = (MaterialTextView) found;
        found = view.findViewById(R.id.bookmarkButton);
        ImageView imageView = (ImageView) found;

        // Each view's own context is used for color lookup.
        cardView.setCardBackgroundColor(
                cardView.getContext().getColor(ThemeProvider.colors.backgroundCard)
        );
        // The title and the bookmark share the exam foreground color.
        titleView.setTextColor(
                titleView.getContext().getColor(ThemeProvider.colors.actionExamForeground)
        );
        ImageTints.tint(imageView.getContext(), ThemeProvider.colors.actionExamForeground, imageView);
    }
}

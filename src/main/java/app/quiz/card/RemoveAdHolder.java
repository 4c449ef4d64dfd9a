/*
 * Row holder that finds a card, a text view and an icon and colors them once from AppState. The
 * card background follows the theme, while the text and icon share the interactive foreground
 * color.
 */
package app.quiz.card;

import state.AppState;
import androidx.recyclerview.widget.RecyclerView;
import theme.DarkTheme;
import nav.ImageUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.welvotor.learngujaratigrammar.R;

public final class RemoveAdHolder extends RecyclerView.ViewHolder {

    /**
     * Only the card is kept as a field, so the text and icon cannot be reached after construction.
     */
    public final MaterialCardView cardView;

    public RemoveAdHolder(View view) {
        super(view);

        View found = view.findViewById(R.id.cardCard);
        cardView = (MaterialCardView) found;
        found = view.findViewById(R.id.titleTrailingText);
        MaterialTextView titleView = (MaterialTextView) found;
        found = view.findViewById(R.id.iconView);
        ImageView iconView = (ImageView) found;

        Context context = view.getContext();

        // A dark theme gets the muted card background and any other theme the normal one, read
        // once here.
        cardView.setCardBackgroundColor(context.getColor(
                AppState.ThemeProvider.getValue() instanceof DarkTheme
                        ? AppState.colors.backgroundCardMuted :
                        AppState.colors.backgroundCard
        ));
        titleView.setTextColor(context.getColor(AppState.colors.actionInteractiveForeground));
        ImageUtils.tint(context, AppState.colors.actionInteractiveForeground, iconView);
    }
}

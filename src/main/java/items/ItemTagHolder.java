package items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.welvotor.learngujaratigrammar.R;

import state.AppState;
import theme.DarkTheme;

/** Row holder of one tag in the tag list (layout item_tag): the tappable card, its title and its MCQ count. */
public final class ItemTagHolder extends RecyclerView.ViewHolder {
    public final MaterialCardView cardView;
    public final MaterialTextView titleView;
    public final MaterialTextView countView;

    public ItemTagHolder(View view) {
        super(view);
        // Each id must exist in item_tag. A missing one leaves a null field, and the colouring
        // below throws.
        this.cardView = view.findViewById(R.id.cardView);
        this.titleView = view.findViewById(R.id.tvTagTitle);
        this.countView = view.findViewById(R.id.tvTagCount);
        // Coloured once when built, like the page-number rows.
        this.cardView.setCardBackgroundColor(view.getContext().getColor(AppState.ThemeProvider.getValue() instanceof DarkTheme ? AppState.colors.surfaceDark : AppState.colors.surfaceLight));
        this.titleView.setTextColor(view.getContext().getColor(AppState.colors.textColor));
        this.countView.setTextColor(view.getContext().getColor(AppState.colors.textColor));
    }
}

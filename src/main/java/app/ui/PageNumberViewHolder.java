/*
 * Row holder for one page-number card: it finds the card and title views once and colors them from
 * AppState when the holder is created.
 */
package app.ui;

import android.view.View;

import com.welvotor.learngujaratigrammar.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import state.AppState;

import theme.DarkTheme;
import theme.ThemeMode;

public final class PageNumberViewHolder extends RecyclerView.ViewHolder {

    public final MaterialCardView cardView;

    public final MaterialTextView titleView;


    public PageNumberViewHolder(View view) {
        super(view);
        View viewById = view.findViewById(R.id.cardView);
        // Throws if the inflated layout lacks the cardView id, so a broken layout fails when the
        // holder is built rather than at bind time.
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.cardView = (MaterialCardView) viewById;
        View viewById2 = view.findViewById(R.id.tvPageTitle);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        this.titleView = (MaterialTextView) viewById2;
        // Picks the dark or light surface color by checking whether the current theme value is a
        // DarkTheme. This runs only in the constructor, so a later theme change does not recolor
        // holders that already exist.
        this.cardView.setCardBackgroundColor(this.cardView.getContext().getColor((ThemeMode) AppState.ThemeProvider.getValue() instanceof DarkTheme ? AppState.colors.surfaceDark : AppState.colors.surfaceLight));
        this.titleView.setTextColor(this.titleView.getContext().getColor(AppState.colors.textColor));
    }
   
}

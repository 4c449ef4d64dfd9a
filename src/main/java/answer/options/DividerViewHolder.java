/*
 * Holds a list row that contains a divider. The one-argument constructor styles that divider once,
 * at creation, and the two-argument one leaves it as inflated.
 */
package answer.options;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.welvotor.learngujaratigrammar.R;
import com.google.android.material.divider.MaterialDivider;
import state.AppState;

public final class DividerViewHolder extends RecyclerView.ViewHolder {
    public DividerViewHolder(View view) {
        super(view);
        // The cast assumes the row layout holds a MaterialDivider under this id. Insetting the
        // start edge, clearing the background and colouring the line all depend on it.
        View findViewById = view.findViewById(R.id.divider);
        MaterialDivider materialDivider = (MaterialDivider) findViewById;
        materialDivider.setDividerInsetStart(view.getContext().getResources().getDimensionPixelSize(R.dimen.margin_16dp));
        materialDivider.setBackgroundColor(materialDivider.getContext().getColor(android.R.color.transparent));
        materialDivider.setDividerColor(materialDivider.getContext().getColor(AppState.ColorTokens.lightBackground));
    }

    // Creates the holder without styling the divider.
    public DividerViewHolder(View view, int viewType) {
        super(view);
    }
}

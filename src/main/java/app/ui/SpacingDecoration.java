/*
 * Gives every RecyclerView item the same inset of spacing pixels on all four sides, so
 * neighbouring items end up two spacing widths apart; spacing is 0 until it is set.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, recyclerView, state);
        // Overwrites whatever the superclass call put in outRect.
        outRect.set(spacing, spacing, spacing, spacing);
    }

}

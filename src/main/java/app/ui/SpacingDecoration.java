package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import e5.h_2;

import recycler.ItemDecorator;
import recycler.RecyclerState;

/**
 * Gives every item the same spacing on all four sides.
 */
public final class SpacingDecoration extends ItemDecorator {

    public int spacing;

    @Override
    public final void getOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerState state) {
        h_2.e(outRect, "outRect");
        h_2.e(view, "view");
        h_2.e(state, "state");
        super.getOffsets(outRect, view, recyclerView, state);
        // This overwrites whatever the superclass set. Neighbouring items each add their own
        // spacing, so a spacing of 8 leaves a gap of 16 between them.
        outRect.set(spacing, spacing, spacing, spacing);
    }

}

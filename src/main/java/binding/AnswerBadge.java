package binding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import state.AppState;

/**
 * The "answer" badge of a read-mode option card (question_or_explained_solution); the adapter
 * shows it on the correct option only.
 */
public final class AnswerBadge {
    public final MaterialCardView view;

    public AnswerBadge(MaterialCardView view) {
        this.view = view;
    }

    /** Paints the badge in the positive colours. */
    public final void bind() {
        // The palette is read on each bind, so a colour change in AppState.colors shows the next
        // time the badge is bound.
        Context context = this.view.getContext();
        this.view.setCardBackgroundColor(context.getColor(AppState.colors.positive));
        View label = this.view.getChildAt(0);
        // Only a TextView first child gets the on-positive text colour; any other child keeps its
        // own.
        if (label instanceof TextView) {
            ((TextView) label).setTextColor(context.getColor(AppState.colors.onPositive));
        }
    }
}

/*
 * Switches a screen between its loading state and its content state by setting the visibility of a
 * progress indicator and a content card. Kind 0 shows the content, and any other kind shows the
 * loading state.
 */
package app.exam.result;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadingVisibilityAction implements Function0 {
    public final int actionKind;
    public final CircularProgressIndicator loadingIndicator;
    public final MaterialCardView contentCard;

    public LoadingVisibilityAction(
            CircularProgressIndicator loadingIndicator,
            MaterialCardView contentCard,
            int actionKind
    ) {
        this.actionKind = actionKind;
        this.loadingIndicator = loadingIndicator;
        this.contentCard = contentCard;
    }

    @Override
    public Object invoke() {
        Unit unitResult = Unit.INSTANCE;

        // Kind 0 sets the indicator to GONE (8) and the card to VISIBLE (0). Every other kind
        // makes the indicator VISIBLE and the card INVISIBLE (4).
        switch (actionKind) {
            case 0:
                View view = loadingIndicator;
                // Each change is guarded by a check of the current visibility, so a view that
                // already has the target state is not set again.
                if (view.getVisibility() == 0) {
                    view.setVisibility(8);
                }

                View view2 = contentCard;
                if (view2.getVisibility() != 0) {
                    view2.setVisibility(0);
                }

                break;
            default:
                View view3 = loadingIndicator;
                if (view3.getVisibility() != 0) {
                    view3.setVisibility(0);
                }

                View view4 = contentCard;
                if (view4.getVisibility() == 0) {
                    // The card goes INVISIBLE rather than GONE, so it keeps its layout space while
                    // the indicator shows.
                    view4.setVisibility(4);
                }
                break;
        }

        return unitResult;
    }
}

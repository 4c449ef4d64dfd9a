package app.exam.result;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Switches the premium screen between idle and purchasing: kind 0 hides the progress indicator and
 * shows the purchase button card again; kind 1 shows the indicator and hides the card.
 */
public final class PurchaseProgressAction implements Runnable {
    public final int kind;
    public final CircularProgressIndicator indicator;
    public final MaterialCardView card;

    public PurchaseProgressAction(CircularProgressIndicator indicator, MaterialCardView card, int kind) {
        this.kind = kind;
        this.indicator = indicator;
        this.card = card;
    }

    @Override
    public final void run() {
        // Only kind 1 is busy. Kind 0 and any other value restore the idle look.
        boolean busy = kind == 1;
        // GONE rather than INVISIBLE, so the hidden view takes no space. After run, exactly one of
        // the two is visible.
        indicator.setVisibility(busy ? View.VISIBLE : View.GONE);
        card.setVisibility(busy ? View.GONE : View.VISIBLE);
    }
}

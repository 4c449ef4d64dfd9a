/*
 * Abstract bottom-sheet listener with required slide and state hooks and an optional no-op layout
 * hook.
 */
package app.ui.insets;

import android.view.View;

public abstract class SheetCallback {

    public abstract void onSlide(View bottomSheet);

    public void onSheetLaidOut(View bottomSheet) {
    }

    public abstract void onStateChanged(View bottomSheet, int newState);
}

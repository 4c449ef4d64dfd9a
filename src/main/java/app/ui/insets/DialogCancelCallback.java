/*
 * Bottom-sheet callback that cancels its dialog as soon as the sheet reaches the hidden state;
 * slide events are ignored.
 */
package app.ui.insets;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogCancelCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final BottomSheetDialog dialog;

    public DialogCancelCallback(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        // 5 is the hidden state
        if (newState == 5) {
            // Dialog.cancel runs the dialog's cancel listener before dismissing, so hiding the
            // sheet counts as a user cancel.
            dialog.cancel();
        }
    }
}

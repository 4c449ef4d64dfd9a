package app.ui.insets;

import android.view.View;

public final class DialogCancelCallback extends SheetCallback {

    public final ExamLauncher dialog;

    public DialogCancelCallback(ExamLauncher dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSlide(View bottomSheet) {
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        // 5 is the hidden state
        if (newState == 5) {
            // Hiding the sheet cancels the whole dialog; every other state is ignored.
            dialog.cancel();
        }
    }
}

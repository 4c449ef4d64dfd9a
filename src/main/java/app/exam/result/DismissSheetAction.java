package app.exam.result;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dialogs.SheetDialogs;

/**
 * Closes a bottom sheet: the "cancel" button of the exam instructions (kind 0) and of the live
 * exam's card (kind 1). app.ui.ClickAction kinds 1 and 5 run it.
 */
public final class DismissSheetAction implements Runnable {
    public final int kind;
    public final BottomSheetDialog bottomSheet;

    public DismissSheetAction(BottomSheetDialog bottomSheet, int kind) {
        this.kind = kind;
        this.bottomSheet = bottomSheet;
    }

    /**
     * Kind 0 and kind 1 run the same dismissal.
     */
    @Override
    public final void run() {
        SheetDialogs.dismissDialog(bottomSheet);
    }
}

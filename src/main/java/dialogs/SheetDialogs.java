package dialogs;

import android.app.Dialog;
import android.view.View;

/** Shows and closes the bottom sheets the screens build their dialogs in. */
public final class SheetDialogs {
    /**
     * Only static helpers; the private constructor stops instances.
     */
    private SheetDialogs() {
    }

    /** Puts {@code content} into the sheet and shows it. */
    public static void showDialog(Dialog dialog, View content) {
        // The content is set before show, so the sheet opens with its view in place.
        dialog.setContentView(content);
        dialog.show();
    }

    public static void dismissDialog(Dialog dialog) {
        dialog.dismiss();
    }
}

package coroutines;

import android.content.Context;
import android.content.res.ColorStateList;
import com.google.android.material.button.MaterialButton;
import state.AppState;

/**
 * Only static helpers; the private constructor stops instances.
 */
public final class ButtonStyler {
    private ButtonStyler() {
    }

    /** Colours a button (a retry button) with the accent colours of the current theme. */
    public static void styleButton(MaterialButton button) {
        Context context = button.getContext();
        // The colours are read at each call, so a restyled button follows the current palette.
        button.setBackgroundTintList(ColorStateList.valueOf(context.getColor(AppState.colors.accent)));
        button.setTextColor(context.getColor(AppState.colors.onAccent));
    }
}

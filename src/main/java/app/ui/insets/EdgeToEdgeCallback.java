/*
 * Keeps a bottom sheet clear of the status bar and picks the status-bar icon style as the sheet
 * moves. The constructor decides once whether the sheet background is light. setWindow records the
 * window and its starting status-bar appearance. Layout, slide and state events all call
 * updateInsets, which pads the sheet while its top lies under the status bar and restores padding
 * and appearance once it leaves.
 */
package app.ui.insets;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.drawable.DrawableUtils;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class EdgeToEdgeCallback extends BottomSheetBehavior.BottomSheetCallback {
    public Window window;
    public final WindowInsetsCompat insetsListener;
    /**
     * Null when no background colour could be read; updateInsets then falls back to the saved
     * window appearance.
     */
    public final Boolean lightBackground;
    /**
     * Status-bar appearance read in setWindow, restored when the sheet moves below the status bar.
     */
    public boolean appearanceLight;

    public EdgeToEdgeCallback(View view, final WindowInsetsCompat insetsListener) {
        this.insetsListener = insetsListener;
        // The colour is looked up in order: the shape drawable's fill colour, then the view's
        // background tint, then any colour state list from the background drawable.
        MaterialShapeDrawable background = view.getBackground() instanceof MaterialShapeDrawable ? (MaterialShapeDrawable) view.getBackground() : null;
        ColorStateList colorStateList;
        if (background != null) {
            colorStateList = background.getFillColor();
        } else {
            colorStateList = ViewCompat.getBackgroundTintList(view);
        }
        if (colorStateList != null) {
            lightBackground = MaterialColors.isColorLight(colorStateList.getDefaultColor());
            // Early return because the final field is already assigned; the fallback lookup below
            // would assign it a second time.
            return;
        }
        ColorStateList tintList = DrawableUtils.getColorStateListOrNull(view.getBackground());
        Integer valueOf = null;
        if (tintList != null) {
            valueOf = Integer.valueOf(tintList.getDefaultColor());
        }
        lightBackground = valueOf != null ? MaterialColors.isColorLight(valueOf) : null;
    }

    public final void onSheetLaidOut(View bottomSheet) {
        updateInsets(bottomSheet);
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        updateInsets(bottomSheet);
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        updateInsets(bottomSheet);
    }

    public final void updateInsets(View bottomsheet) {
        // Example: with a top inset of 24 and a sheet top of 10, the sheet gets top padding 14, so
        // its content starts exactly below the status bar.
        if (bottomsheet.getTop() < insetsListener.getSystemWindowInsetTop()) {
            Window window = this.window;
            boolean appearanceLightStatusBars = this.appearanceLight;
            if (window != null) {
                Boolean bool = this.lightBackground;
                boolean valueOf = bool == null ? appearanceLightStatusBars : bool.booleanValue();
                View decorView = window.getDecorView();
                WindowCompat.getInsetsController(window, decorView).setAppearanceLightStatusBars(valueOf);
            }
            bottomsheet.setPadding(bottomsheet.getPaddingLeft(), insetsListener.getSystemWindowInsetTop() - bottomsheet.getTop(), bottomsheet.getPaddingRight(), bottomsheet.getPaddingBottom());
        } else if (bottomsheet.getTop() != 0) {
            Window window = this.window;
            boolean appearanceLightStatusBars = this.appearanceLight;
            if (window != null) {
                View decorView = window.getDecorView();
                WindowCompat.getInsetsController(window, decorView).setAppearanceLightStatusBars(appearanceLightStatusBars);
            }
            bottomsheet.setPadding(bottomsheet.getPaddingLeft(), 0, bottomsheet.getPaddingRight(), bottomsheet.getPaddingBottom());
        }
    }

    public final void setWindow(Window window) {
        // The appearance is read only when the window changes. Calling setWindow again with the
        // same window therefore keeps the value saved before this callback altered the status bar.
        if (this.window != window) {
            this.window = window;
            // A null window clears the reference but keeps the last saved appearance.
            if (window != null) {
                View decorView = window.getDecorView();
                boolean isAppearanceLightStatusBars = WindowCompat.getInsetsController(window, decorView).isAppearanceLightStatusBars();
                this.appearanceLight = isAppearanceLightStatusBars;
            }
        }
    }
}

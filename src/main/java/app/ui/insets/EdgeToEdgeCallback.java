package app.ui.insets;

import shape.SheetDelegate;

import compat.ViewCompat;
import compat.ViewTags;
import compat.InsetsController;
import compat.LegacyInsetsController;
import compat.Api30InsetsController;
import compat.Api35InsetsController;

import viewhelper.ViewInsetsHelper;

import navigation.NavRouter;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.WeakHashMap;

import utils.CoroutineUtils;

/**
 * While the sheet overlaps the status bar, sets icon lightness from the sheet colour and pads the
 * sheet below the bar.
 */
public final class EdgeToEdgeCallback extends SheetCallback {
    public Window window;
    public final InsetsController insetsListener;
    /**
     * Null when no background colour could be found; the window's own appearance is then used.
     */
    public final Boolean lightBackground;
    public boolean appearanceLight;

    public EdgeToEdgeCallback(View view, final InsetsController insetsListener) {
        this.insetsListener = insetsListener;
        // The fill colour of `background` is used first, then the view's background tint, then the
        // drawable's tint list.
        SheetDelegate background = BottomSheetBehavior.B(view).i;
        ColorStateList colorStateList;
        if (background != null) {
            colorStateList = background.drawableState.fillColor;
        } else {
            WeakHashMap weakHashMap = ViewTags.tagStates;
            colorStateList = ViewCompat.getBackgroundTintList(view);
        }
        if (colorStateList != null) {
            // lightBackground is final, so each path assigns it exactly once before returning.
            lightBackground = CoroutineUtils.isLightColor(colorStateList.getDefaultColor());
            return;
        }
        ColorStateList tintList = NavRouter.getTintList(view.getBackground());
        Integer valueOf = null;
        if (tintList != null) {
            valueOf = Integer.valueOf(tintList.getDefaultColor());
        }
        lightBackground = valueOf != null ? CoroutineUtils.isLightColor(valueOf) : null;
    }

    @Override
    public final void onSheetLaidOut(View bottomSheet) {
        updateInsets(bottomSheet);
    }

    @Override
    public final void onSlide(View bottomSheet) {
        updateInsets(bottomSheet);
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        updateInsets(bottomSheet);
    }

    public final void updateInsets(View bottomsheet) {
        // Example: status bar 72, sheet top 30 gives a top padding of 42.
        if (bottomsheet.getTop() < insetsListener.getStatusBarHeight()) {
            Window window = this.window;
            boolean appearanceLightStatusBars = this.appearanceLight;
            if (window != null) {
                Boolean bool = this.lightBackground;
                // With no known background colour, the appearance saved in setWindow is kept.
                boolean valueOf = bool == null ? appearanceLightStatusBars : bool.booleanValue();
                View decorView = window.getDecorView();
                ViewInsetsHelper insetsHelper = new ViewInsetsHelper(decorView);
                int sdkInt = Build.VERSION.SDK_INT;
                (sdkInt >= 35 ? new Api35InsetsController(window, insetsHelper) : sdkInt >= 30 ? new Api30InsetsController(window, insetsHelper) : new LegacyInsetsController(window, insetsHelper)).setAppearanceLightStatusBars(valueOf);
            }
            bottomsheet.setPadding(bottomsheet.getPaddingLeft(), insetsListener.getStatusBarHeight() - bottomsheet.getTop(), bottomsheet.getPaddingRight(), bottomsheet.getPaddingBottom());
        } else if (bottomsheet.getTop() != 0) {
            Window window = this.window;
            boolean appearanceLightStatusBars = this.appearanceLight;
            if (window != null) {
                View decorView = window.getDecorView();
                ViewInsetsHelper insetsHelper = new ViewInsetsHelper(decorView);
                // Controller choice depends on API level: 35 and up, 30 and up, older.
                int sdkInt = Build.VERSION.SDK_INT;
                (sdkInt >= 35 ? new Api35InsetsController(window, insetsHelper) : sdkInt >= 30 ? new Api30InsetsController(window, insetsHelper) : new LegacyInsetsController(window, insetsHelper)).setAppearanceLightStatusBars(appearanceLightStatusBars);
            }
            bottomsheet.setPadding(bottomsheet.getPaddingLeft(), 0, bottomsheet.getPaddingRight(), bottomsheet.getPaddingBottom());
        }
    }

    /**
     * Reads the window's appearance once per new window so it can be restored later. Passing the
     * same window again does nothing, and null keeps the old appearance.
     */
    public final void setWindow(Window window) {
        if (this.window != window) {
            this.window = window;
            if (window != null) {
                View decorView = window.getDecorView();
                ViewInsetsHelper insetsHelper = new ViewInsetsHelper(decorView);
                int sdkInt = Build.VERSION.SDK_INT;
                boolean isAppearanceLightStatusBars = (sdkInt >= 35 ? new Api35InsetsController(window, insetsHelper) : sdkInt >= 30 ? new Api30InsetsController(window, insetsHelper) : new LegacyInsetsController(window, insetsHelper)).isAppearanceLightStatusBars();
                this.appearanceLight = isAppearanceLightStatusBars;
            }
        }
    }
}

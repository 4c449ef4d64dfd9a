/*
 * Static wrappers for the platform blur effect, for setting a render node's effect, and for
 * reading the top rounded corners from window insets.
 */
package app.ui.insets;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class WindowEffects {

    public static RenderEffect createBlur(float radiusX, float radiusY, RenderEffect input) {
        // CLAMP repeats edge pixels past the bounds, so the blur does not fade to transparent at
        // the edges.
        return RenderEffect.createBlurEffect(radiusX, radiusY, input, Shader.TileMode.CLAMP);
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets insets) {
        // Null when the display reports no rounded corner at this position.
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static void applyRenderEffect(RenderNode node, RenderEffect effect) {
        node.setRenderEffect(effect);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }
}

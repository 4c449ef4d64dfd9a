package nav;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.ColorRes;

public final class ImageUtils {
    /**
     * Holds static helpers only; the private constructor keeps the class from being instantiated.
     */
    private ImageUtils() {
    }

    /** Tints the image of {@code imageView} with the colour {@code colorRes}. */
    public static void tint(Context context, @ColorRes int colorRes, ImageView imageView) {
        // The colour is resolved for the context's current configuration, and the one-colour list
        // tints every view state alike.
        imageView.setImageTintList(ColorStateList.valueOf(context.getColor(colorRes)));
    }

    /** The adapters' inflate (the same helper as views.ViewInflater.inflate). */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot, String what) {
        return views.ViewInflater.inflate(parent, layout, root, attachToRoot, what);
    }
}

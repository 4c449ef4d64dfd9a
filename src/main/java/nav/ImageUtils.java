package nav;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;
import androidx.annotation.ColorRes;

public final class ImageUtils {
    private ImageUtils() {
    }

    /** Tints the image of {@code imageView} with the colour {@code colorRes}. */
    public static void tint(Context context, @ColorRes int colorRes, ImageView imageView) {
        imageView.setImageTintList(ColorStateList.valueOf(context.getColor(colorRes)));
    }
}

package helpers;

import android.widget.ImageView;

import answer.options.GlideImageListener;

import app.quiz.card.BlankState;
import app.quiz.card.LoadingState;

import com.bumptech.glide.Glide;

import loadstate.ImageLoadState;

/**
 * An image with a status icon outside a list; loadState follows its load as in the list rows
 * (answer.options.ItemClickListener type 5, GlideImageListener type 4).
 */
public final class ImageItemBinder {
    public final ImageView imageView;
    public final ImageView iconView;
    /**
     * Blank until the first loadImage.
     */
    public ImageLoadState loadState = BlankState.INSTANCE;

    public ImageItemBinder(ImageView imageView, ImageView iconView) {
        this.imageView = imageView;
        this.iconView = iconView;
    }

    public final void loadImage(String url) {
        // Set before the request, so a tap during the load is ignored. The listener (type 4) moves
        // it to loaded or failed.
        this.loadState = LoadingState.INSTANCE;
        Glide.with(this.imageView.getContext()).load(url).listener(new GlideImageListener(this, 4)).into(this.imageView);
    }
}

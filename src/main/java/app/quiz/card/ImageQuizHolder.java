/*
 * Row holder for a quiz card with title, subtitle, a thumbnail loaded from a URL and a tinted
 * icon. The constructor finds the views, sets state to BlankState and applies theme colors.
 * loadImage then marks the holder LoadingState, clears the icon view and starts a Glide load into
 * the thumbnail, handing this holder to a GlideImageListener. ResultIconRunnable writes a check or
 * cancel drawable into imageView.
 */
package app.quiz.card;

import state.AppState;
import answer.options.GlideImageListener;
import loadstate.ImageLoadState;
import androidx.recyclerview.widget.RecyclerView;
import theme.DarkTheme;
import nav.ImageUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.lang.ref.WeakReference;
import com.welvotor.learngujaratigrammar.R;

public final class ImageQuizHolder extends RecyclerView.ViewHolder {

    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final ImageView thumbnailView;
    public final MaterialCardView iconCardView;
    public final ImageView imageView;

    public final Context context;

    /**
     * Current image phase, kept public and non-final so code outside this class can move it on
     * after loadImage.
     */
    public ImageLoadState state;

    public ImageQuizHolder(View view) {
        super(view);
        // Either branch leaves the view's own context in the field, which loadImage later passes
        // to Glide.
        WeakReference<Context> reference = new WeakReference<>(view.getContext());
        Context safeContext = reference.get();
        this.context = safeContext != null ?
                safeContext : view.getContext();

        View found = view.findViewById(R.id.cardCard);
        MaterialCardView cardView = (MaterialCardView) found;
        found = view.findViewById(R.id.titleText);
        titleView = (MaterialTextView) found;
        found = view.findViewById(R.id.subtitleText);
        subtitleView = (MaterialTextView) found;
        found = view.findViewById(R.id.imageCard);
        MaterialCardView imageCardView = (MaterialCardView) found;
        found = view.findViewById(R.id.imageThumbnail);
        thumbnailView = (ImageView) found;
        found = view.findViewById(R.id.iconCard);
        iconCardView = (MaterialCardView) found;
        found = view.findViewById(R.id.imageView);
        imageView = (ImageView) found;
        state = BlankState.INSTANCE;

        // A dark theme gets the muted card background and any other theme the normal one. The
        // theme is read only here, so a holder built before a theme change keeps the old color.
        cardView.setCardBackgroundColor(context.getColor(
                AppState.ThemeProvider.getValue() instanceof DarkTheme
                        ? AppState.colors.backgroundCardMuted :
                        AppState.colors.backgroundCard
        ));
        titleView.setTextColor(context.getColor(AppState.colors.labelPrimary));
        subtitleView.setTextColor(context.getColor(AppState.colors.labelPrimary));
        imageCardView.setCardBackgroundColor(context.getColor(AppState.colors.backgroundCard));
        imageCardView.setStrokeColor(context.getColor(AppState.colors.outline));

        ImageUtils.tint(context, AppState.colors.actionInteractiveForeground, imageView);
    }

    public final void loadImage(String url) {
        state = LoadingState.INSTANCE;

        // Cancels any Glide request on the icon view before the new thumbnail load begins.
        Glide.with(context).clear(imageView);

        ImageView thumbnail = this.thumbnailView;
        Glide.with(thumbnail.getContext()).load(url).listener(new GlideImageListener(this, 8)).into(thumbnail);
    }
}

/*
 * Row holder for a question with a title, an image loaded from a URL and a tinted status icon. The
 * constructor finds the views, sets state to BlankState and applies theme colors. loadImage marks
 * the holder LoadingState, clears the icon and loads the URL into the image through Glide with a
 * GlideImageListener that receives this holder. StatusIconRunnable later draws a check or cancel
 * icon.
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

public final class QuestionImageHolder extends RecyclerView.ViewHolder {

    public final MaterialTextView titleView;
    /**
     * Bound to R.id.imageThumbnail, the view the URL is loaded into.
     */
    public final ImageView imageView;
    public final MaterialCardView iconCardView;
    /**
     * Bound to R.id.imageView, which holds the tinted status icon rather than the loaded picture.
     */
    public final ImageView iconView;

    public final Context context;

    public ImageLoadState state;

    public QuestionImageHolder(View view) {
        super(view);
        WeakReference<Context> reference = new WeakReference<>(view.getContext());
        Context safeContext = reference.get();
        // Either branch leaves the view's own context in the field, which loadImage passes to
        // Glide.
        this.context = safeContext != null ?
                safeContext : view.getContext();

        View found = view.findViewById(R.id.cardCard);
        MaterialCardView cardView = (MaterialCardView) found;
        found = view.findViewById(R.id.titleText);
        titleView = (MaterialTextView) found;
        found = view.findViewById(R.id.imageCard);
        MaterialCardView imageCardView = (MaterialCardView) found;
        found = view.findViewById(R.id.imageThumbnail);
        imageView = (ImageView) found;
        found = view.findViewById(R.id.iconCard);
        iconCardView = (MaterialCardView) found;
        found = view.findViewById(R.id.imageView);
        iconView = (ImageView) found;
        state = BlankState.INSTANCE;

        // A dark theme gets the muted card background and any other theme the normal one, read
        // once at construction.
        cardView.setCardBackgroundColor(context.getColor(
                AppState.ThemeProvider.getValue() instanceof DarkTheme
                        ? AppState.colors.backgroundCardMuted :
                        AppState.colors.backgroundCard
        ));
        titleView.setTextColor(context.getColor(AppState.colors.labelPrimary));
        imageCardView.setCardBackgroundColor(context.getColor(AppState.colors.backgroundCard));
        imageCardView.setStrokeColor(context.getColor(AppState.colors.outline));
        ImageUtils.tint(context, AppState.colors.actionInteractiveForeground, iconView);
    }

    public final void loadImage(String url) {
        state = LoadingState.INSTANCE;

        // Cancels any Glide request on the icon before the picture load starts.
        Glide.with(context).clear(iconView);

        Glide.with(context).load(url).listener(new GlideImageListener(this, 9)).into(imageView);
    }
}

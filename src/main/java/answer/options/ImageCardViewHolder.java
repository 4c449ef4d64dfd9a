/*
 * Holds one image-only answer card, coloring its views from the app theme when built and loading
 * the option image with Glide when bound. Its loadState moves from blank to loading on each
 * loadImage call, then to loaded or failed when GlideImageListener type 0 reports back.
 * ItemClickListener type 0 reads that state to retry the load or zoom the image.
 */
package answer.options;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.card.BlankState;
import app.quiz.card.LoadingState;

import com.welvotor.learngujaratigrammar.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import loadstate.ImageLoadState;

import state.AppState;

import theme.DarkTheme;

import nav.ImageUtils;

import java.lang.ref.WeakReference;

public final class ImageCardViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final MaterialCardView cardView;
    public final ImageView iconView;
    public final ImageView imageView;
    /**
     * Starts as BlankState. It is written by loadImage and GlideImageListener and read by
     * ItemClickListener type 0.
     */
    public ImageLoadState loadState;
    public final MaterialTextView titleView;

    public ImageCardViewHolder(View view) {
        super(view);
        WeakReference<Context> weakReference = new WeakReference<>(view.getContext());
        Context context = weakReference.get();
        this.context = context == null ? view.getContext() : context;
        View findViewById = view.findViewById(R.id.content_layout);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) findViewById;
        View findViewById2 = view.findViewById(R.id.card_view);
        MaterialCardView materialCardView = (MaterialCardView) findViewById2;
        View findViewById3 = view.findViewById(R.id.caption_view);
        this.titleView = (MaterialTextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.item_stroke);
        MaterialCardView materialCardView2 = (MaterialCardView) findViewById4;
        View findViewById5 = view.findViewById(R.id.image_view);
        this.imageView = (ImageView) findViewById5;
        View findViewById6 = view.findViewById(R.id.overlay_card);
        // The overlay card, not the outer card_view, is the view that ExamItemAdapter attaches the
        // click listener to.
        this.cardView = (MaterialCardView) findViewById6;
        View findViewById7 = view.findViewById(R.id.icon_view);
        this.iconView = (ImageView) findViewById7;
        this.loadState = BlankState.INSTANCE;
        Context context2 = linearLayoutCompat.getContext();
        // The content background uses cardSelected under DarkTheme and cardDefault otherwise;
        // every other color here is the same in both themes.
        linearLayoutCompat.setBackgroundColor(context2.getColor(AppState.ThemeProvider.getValue() instanceof DarkTheme ? AppState.colors.cardSelected : AppState.colors.cardDefault));
        materialCardView.setCardBackgroundColor(context2.getColor(AppState.colors.strokeColor));
        MaterialTextView materialTextView = this.titleView;
        materialTextView.setTextColor(context2.getColor(AppState.colors.titleColor));
        materialCardView2.setCardBackgroundColor(context2.getColor(AppState.colors.cardDefault));
        materialCardView2.setStrokeColor(context2.getColor(AppState.colors.strokeColor));
        ImageUtils.tint(context2, AppState.colors.placeholder, this.iconView);
    }

    /**
     * Sets the loading state before the request starts, so taps made while the image downloads are
     * ignored. The icon view is cleared from Glide first, and the result goes into imageView with
     * listener type 0.
     */
    public final void loadImage(String url) {
        this.loadState = LoadingState.INSTANCE;
        com.bumptech.glide.Glide.with(this.context).clear(this.iconView);
        ImageView imageView = this.imageView;
        com.bumptech.glide.Glide.with(imageView.getContext()).load(url).listener(new GlideImageListener(this, 0)).into(imageView);
    }
}

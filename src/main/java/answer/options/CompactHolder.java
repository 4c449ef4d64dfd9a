/*
 * Holds the views of one image option row in a RecyclerView. The constructor finds each child view
 * by id and fails at once if one is missing. It then colours the views from the app's theme
 * tokens. loadImage marks the row as loading, cancels any Glide work on the thumbnail and loads a
 * URL into the main image. It hands this holder and the number 2 to a GlideImageListener. The
 * loader field holds the image's load state, and ImageSwapTask takes this holder to change the
 * thumbnail drawable.
 */
package answer.options;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.quiz.card.BlankState;
import app.quiz.card.LoadingState;
import loadstate.ImageLoadState;
import kotlin.jvm.internal.Intrinsics;
import state.AppState;
import theme.DarkTheme;
import theme.ThemeMode;
import nav.ImageUtils;

import java.lang.ref.WeakReference;
import com.welvotor.learngujaratigrammar.R;

public final class CompactHolder extends RecyclerView.ViewHolder {

    // ────────────────────────────── Fields ──────────────────────────────

    public final MaterialTextView titleView;

    public final ImageView imageView;

    public final MaterialCardView cardView;

    public final ImageView thumbView;

    /**
     * Load state of the image: BlankState after construction, LoadingState once loadImage runs. It
     * is public and non-final, so code outside this class can move it on.
     */
    public ImageLoadState loader;

    /**
     * Context taken from the item view at construction; loadImage uses it to scope the Glide clear
     * of thumbView.
     */
    public final Context context;

    // ─────────────────────────── Initialisation ─────────────────────────

    public CompactHolder(View view) {
        super(view);

        // The weak reference is read back at once while the view still holds the context; the null
        // branch reads the context from the view directly.
        WeakReference<Context> contextRef = new WeakReference<>(view.getContext());
        Context ctx = contextRef.get();
        if (ctx == null)
        {
            ctx = view.getContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        }
        context = ctx;

        View findViewById = view.findViewById(R.id.container);
        // checkNotNullExpressionValue throws NullPointerException when an id is absent. A layout
        // missing container, card_view, title, image_card, image, material_card or thumb therefore
        // fails here rather than at bind time.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        LinearLayoutCompat container = (LinearLayoutCompat) findViewById;
        View findViewById2 = view.findViewById(R.id.card_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        // This local hides the cardView field: the card background colour below goes to card_view,
        // while the field holds material_card.
        MaterialCardView cardView = (MaterialCardView) findViewById2;

        // Fetch views
        View findViewById3 = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        titleView = (MaterialTextView) findViewById3;

        View findViewById4 = view.findViewById(R.id.image_card);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        MaterialCardView imageCard = (MaterialCardView) findViewById4;

        View findViewById5 = view.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        imageView = (ImageView) findViewById5;

        View findViewById6 = view.findViewById(R.id.material_card);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.cardView = (MaterialCardView) findViewById6;

        View findViewById7 = view.findViewById(R.id.thumb);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        thumbView = (ImageView) findViewById7;

        // State
        loader = BlankState.INSTANCE;

        // Apply theme colors
        Context context = container.getContext();

        // The provider's value is cast to ThemeMode. Only a DarkTheme instance selects
        // darkBackground; any other value, including null, which instanceof rejects, gets
        // background.
        ThemeMode currentState = (ThemeMode) AppState.ThemeProvider.getValue();
        int root = (currentState instanceof DarkTheme) ? AppState.ColorTokens.darkBackground : AppState.ColorTokens.background;
        container.setBackgroundColor(context.getColor(root));
        cardView.setCardBackgroundColor(context.getColor(AppState.ColorTokens.cardBackground));
        titleView.setTextColor(context.getColor(AppState.ColorTokens.textColor));
        // The image frame is filled with background and outlined with cardBackground, the colour
        // the card itself is filled with.
        imageCard.setCardBackgroundColor(context.getColor(AppState.ColorTokens.background));
        imageCard.setStrokeColor(context.getColor(AppState.ColorTokens.cardBackground));
        ImageUtils.tint(context, AppState.ColorTokens.iconTint, thumbView);
    }

    // ──────────────────────────── Public API ────────────────────────────

    /**
     * Marks the holder as loading, clears the thumbnail and loads
     * [imageUrl] into [imageView] with Glide.
     */
    public final void loadImage(String imageUrl) {
        // Set before the request is issued, so the holder reports LoadingState from the moment
        // Glide has work for this row.
        loader = LoadingState.INSTANCE;
        // Clearing cancels any pending Glide request on the thumbnail and releases its resource,
        // so a reused row does not keep an earlier item's thumbnail load alive.
        com.bumptech.glide.Glide.with(context).clear(thumbView);

        // Variant 2 tells the shared listener that it is serving a QuestionImageHolder.
        com.bumptech.glide.Glide.with(imageView.getContext()).load(imageUrl).listener(new GlideImageListener(this, 2)).into(imageView);
    }
}

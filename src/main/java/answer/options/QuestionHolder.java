/*
 * Holds the views of a question row with a title, subtitle and image. It colours them from the
 * theme at construction and loads the image on request. Each child is resolved by id with a null
 * check, so a layout missing one fails in the constructor. bindImage moves loader to LoadingState,
 * cancels Glide work on thumbView and loads a URL into imageView. It passes a GlideImageListener
 * given this holder and the number 3, and QuestionImageRunnable takes this holder to set the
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

public final class QuestionHolder extends RecyclerView.ViewHolder {

    // ────────────────────────────── Fields ──────────────────────────────

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    public final ImageView imageView;

    public final MaterialCardView cardView;

    public final ImageView thumbView;

    /**
     * Image load state: BlankState until bindImage sets LoadingState. It is public and non-final,
     * so code outside this class can update it.
     */
    public ImageLoadState loader;

    /**
     * Context of the item view, used by bindImage to clear thumbView through Glide.
     */
    public final Context context;

    // ─────────────────────────── Initialisation ─────────────────────────

    public QuestionHolder(View view) {
        super(view);

        WeakReference<Context> contextRef = new WeakReference<>(view.getContext());
        Context ctx = contextRef.get();
        if (ctx == null)
        {
            ctx = view.getContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        }
        context = ctx;

        View findViewById = view.findViewById(R.id.container);
        // Throws NullPointerException on a missing id; the same check guards every lookup in this
        // constructor.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        LinearLayoutCompat container = (LinearLayoutCompat) findViewById;
        View findViewById2 = view.findViewById(R.id.card_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        // This local hides the cardView field: card_view is coloured below, while the field holds
        // material_card and is not coloured here.
        MaterialCardView cardView = (MaterialCardView) findViewById2;

        // Fetch views
        View findViewById3 = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        titleView = (MaterialTextView) findViewById3;

        View findViewById4 = view.findViewById(R.id.subtitle);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        subtitleView = (MaterialTextView) findViewById4;

        View findViewById5 = view.findViewById(R.id.image_card);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        MaterialCardView imageCard = (MaterialCardView) findViewById5;

        View findViewById6 = view.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        imageView = (ImageView) findViewById6;

        View findViewById7 = view.findViewById(R.id.material_card);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.cardView = (MaterialCardView) findViewById7;

        View findViewById8 = view.findViewById(R.id.thumb);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        thumbView = (ImageView) findViewById8;

        // State
        loader = BlankState.INSTANCE;

        // Apply theme colors
        Context context = container.getContext();

        ThemeMode currentState = (ThemeMode) AppState.ThemeProvider.getValue();
        // A DarkTheme value selects darkBackground; any other value, null included since
        // instanceof rejects it, selects background. This constructor reads the mode once when it
        // builds the holder.
        int root = (currentState instanceof DarkTheme) ? AppState.ColorTokens.darkBackground : AppState.ColorTokens.background;
        container.setBackgroundColor(context.getColor(root));
        cardView.setCardBackgroundColor(context.getColor(AppState.ColorTokens.cardBackground));
        titleView.setTextColor(context.getColor(AppState.ColorTokens.textColor));
        subtitleView.setTextColor(context.getColor(AppState.ColorTokens.textColor));
        // Image frame: filled with background and outlined with cardBackground, the card's own
        // fill colour.
        imageCard.setCardBackgroundColor(context.getColor(AppState.ColorTokens.background));
        imageCard.setStrokeColor(context.getColor(AppState.ColorTokens.cardBackground));
        // thumbView is tinted with the iconTint token through ImageUtils.
        ImageUtils.tint(context, AppState.ColorTokens.iconTint, thumbView);
    }

    // ──────────────────────────── Public API ────────────────────────────

    public final void bindImage(String imageUrl) {
        loader = LoadingState.INSTANCE;
        // Cancels any pending Glide request on thumbView and releases its resource before the new
        // image load begins.
        com.bumptech.glide.Glide.with(context).clear(thumbView);

        com.bumptech.glide.Glide.with(imageView.getContext()).load(imageUrl).listener(new GlideImageListener(this, 3)).into(imageView);
    }
}

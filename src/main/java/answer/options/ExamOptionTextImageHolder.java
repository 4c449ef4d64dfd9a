/*
 * Holds the views of an exam option row with a title, subtitle and image. It themes them at
 * construction and loads the image on request. The constructor resolves each child by id with a
 * null check. It then colours the container, card, texts and image frame from AppState tokens and
 * tints the thumbnail. loadImage switches loader to LoadingState, cancels Glide work on the
 * thumbnail and loads a URL into imageView. It passes a GlideImageListener built from this holder
 * and the number 1.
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

public final class ExamOptionTextImageHolder extends RecyclerView.ViewHolder {

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    public final ImageView imageView;

    public final MaterialCardView cardView;

    public final ImageView thumbView;

    /**
     * Starts as BlankState and becomes LoadingState in loadImage; it is public and mutable, so
     * code outside the holder can change it.
     */
    public ImageLoadState loader;

    /**
     * Item-view context, kept so loadImage can clear thumbView through Glide.
     */
    public final Context context;


    public ExamOptionTextImageHolder(View view) {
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
        // A missing id throws NullPointerException here, so all eight lookups in this constructor
        // must resolve in the given layout.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        LinearLayoutCompat container = (LinearLayoutCompat) findViewById;
        View findViewById2 = view.findViewById(R.id.card_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        // Hides the cardView field: card_view receives the card background colour, while the field
        // keeps material_card, which is not coloured here.
        MaterialCardView cardView = (MaterialCardView) findViewById2;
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
        loader = BlankState.INSTANCE;
        Context context = container.getContext();

        ThemeMode currentState = (ThemeMode) AppState.ThemeProvider.getValue();
        // Only a DarkTheme instance selects darkBackground; other modes and null fall back to
        // background.
        int root = (currentState instanceof DarkTheme) ? AppState.ColorTokens.darkBackground : AppState.ColorTokens.background;
        container.setBackgroundColor(context.getColor(root));
        cardView.setCardBackgroundColor(context.getColor(AppState.ColorTokens.cardBackground));
        titleView.setTextColor(context.getColor(AppState.ColorTokens.textColor));
        subtitleView.setTextColor(context.getColor(AppState.ColorTokens.textColor));
        // The image frame reverses the card's colours: it is filled with background and outlined
        // with cardBackground.
        imageCard.setCardBackgroundColor(context.getColor(AppState.ColorTokens.background));
        imageCard.setStrokeColor(context.getColor(AppState.ColorTokens.cardBackground));
        ImageUtils.tint(context, AppState.ColorTokens.iconTint, thumbView);
    }

    public final void loadImage(String imageUrl) {
        loader = LoadingState.INSTANCE;
        // Cancels any earlier Glide request on thumbView and frees its resource before the new
        // load starts on imageView.
        com.bumptech.glide.Glide.with(context).clear(thumbView);

        // imageView's own context scopes this request; the listener receives this holder and the
        // number 1.
        com.bumptech.glide.Glide.with(imageView.getContext()).load(imageUrl).listener(new GlideImageListener(this, 1)).into(imageView);
    }
}

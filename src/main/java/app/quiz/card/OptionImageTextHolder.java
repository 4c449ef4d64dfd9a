/*
 * View holder for an option row that shows an image, a number and text, plus an answer badge card.
 * The constructor looks up every view, wraps the badge in AnswerBadge and applies AppState colours
 * once. CardAdapter then fills in the text, toggles the badge and calls loadImage on each bind.
 * loadImage resets imageRequest to LoadingState and restarts the Glide load into the row's image
 * view, with a GlideImageListener attached to the request.
 */
package app.quiz.card;

import androidx.recyclerview.widget.RecyclerView;

import binding.AnswerBadge;

import loadstate.ImageLoadState;

import answer.options.GlideImageListener;

import theme.DarkTheme;

import kotlin.jvm.internal.Intrinsics;

import state.AppState;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.lang.ref.WeakReference;
import com.welvotor.learngujaratigrammar.R;

public final class OptionImageTextHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final MaterialCardView cardView;
    public final MaterialTextView indexText;
    public final ImageView imageView;
    public final ImageView iconView;
    public final MaterialTextView titleText;
    public ImageLoadState imageRequest;
    /**
     * CardAdapter sets this to the option's isAnswer on each bind; the constructor's styling reads
     * it while it still holds its default of false.
     */
    public boolean expanded;
    public final AnswerBadge strokeBinding;

    public OptionImageTextHolder(View view) {
        super(view);
        Context context = view.getContext();
        // The field ends up holding a strong reference either way; the view's context is read
        // again only if the weak lookup yields null.
        Context context2 = new WeakReference<>(context).get();
        Context resolvedContext = context2;
        if (resolvedContext == null) {
            resolvedContext = view.getContext();
            Intrinsics.checkNotNullExpressionValue(resolvedContext, "getContext(...)");
        }
        this.context = resolvedContext;
        View findViewById = view.findViewById(R.id.main_card);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        MaterialCardView materialCardView = (MaterialCardView) findViewById;
        View findViewById2 = view.findViewById(R.id.stroke_card);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        MaterialCardView strokeCard = (MaterialCardView) findViewById2;
        View findViewById3 = view.findViewById(R.id.index_text);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.indexText = (MaterialTextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.title_text);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.titleText = (MaterialTextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.thumbnailCard);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        MaterialCardView materialCardView2 = (MaterialCardView) findViewById5;
        View findViewById6 = view.findViewById(R.id.image_view);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.imageView = (ImageView) findViewById6;
        View findViewById7 = view.findViewById(R.id.image_card);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.cardView = (MaterialCardView) findViewById7;
        View findViewById8 = view.findViewById(R.id.image_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        ImageView imageView = (ImageView) findViewById8;
        this.iconView = imageView;
        this.imageRequest = LoadingState.INSTANCE;
        View findViewById9 = view.findViewById(R.id.question_or_explained_solution);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        // AnswerBadge wraps the question_or_explained_solution card; CardAdapter shows or hides
        // that card through strokeBinding.view.
        this.strokeBinding = new AnswerBadge((MaterialCardView) findViewById9);
        materialCardView.setCardBackgroundColor(this.context.getColor(AppState.ThemeProvider.getValue() instanceof DarkTheme ? AppState.colors.cardColorDark : AppState.colors.cardColor));
        // expanded is still false here, so each of these ternaries takes its first branch: a
        // cardColor background, titleColor and subtitleColor text, and a distance_8 stroke width.
        strokeCard.setCardBackgroundColor(this.context.getColor(!this.expanded ? AppState.colors.cardColor : AppState.colors.mainColor));
        this.indexText.setTextColor(this.context.getColor(!this.expanded ? AppState.colors.titleColor : AppState.colors.fillColor));
        this.titleText.setTextColor(this.context.getColor(!this.expanded ? AppState.colors.subtitleColor : AppState.colors.mainColor));
        strokeCard.setStrokeWidth(this.context.getResources().getDimensionPixelSize(!this.expanded ? R.dimen.distance_8 : R.dimen.distance_2));
        strokeCard.setStrokeColor(this.context.getColor(AppState.colors.strokeColor));
        materialCardView2.setCardBackgroundColor(this.context.getColor(AppState.colors.cardColor));
        materialCardView2.setStrokeColor(this.context.getColor(AppState.colors.strokeColor));
        // The local imageView is the image_icon view (iconView), so the mainColor tint goes on the
        // icon, not on the loaded picture.
        imageView.setImageTintList(ColorStateList.valueOf(this.context.getColor(AppState.colors.mainColor)));
        this.strokeBinding.bind();
    }

    public final void loadImage(String url) {
        LoadingState loadingState = LoadingState.INSTANCE;
        this.imageRequest = loadingState;
        Context context = this.context;
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        requestManager.getClass();
        // Clearing the image view first cancels whatever request an earlier bind started, so an
        // older, slower load cannot land in a holder that now shows another option.
        requestManager.clear(this.imageView);
        // The listener is built with this holder and the number 5, and is attached before into()
        // starts the request.
        com.bumptech.glide.Glide.with(context).load(url).listener(new GlideImageListener(this, 5)).into(this.imageView);
    }
}

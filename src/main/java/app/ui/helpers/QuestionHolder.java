package app.ui.helpers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;

import state.AppState;

/**
 * One block of the live-exam question screen (the question, or one option) inside its container:
 * a text line and an image below it that is shown only when the block has an image URL. Tapping
 * the image hands its URL to the bound callback (the full-screen viewer).
 */
public final class QuestionHolder {
    public final LinearLayoutCompat container;
    public final MaterialTextView textView;
    public final ImageView imageView;

    public QuestionHolder(LinearLayoutCompat container) {
        this.container = container;
        Context context = container.getContext();
        this.textView = new MaterialTextView(context);
        this.imageView = new ImageView(context);
        // The image starts hidden (GONE), so a block with no image takes no space until bind shows
        // one.
        this.imageView.setAdjustViewBounds(true);
        this.imageView.setVisibility(View.GONE);
        // The text view is added first, so it comes before the image among the container's
        // children.
        container.addView(this.textView);
        container.addView(this.imageView);
    }

    /** Shows "label. text"; an empty image URL hides the image. */
    public void bind(String label, String text, String imageUrl, Function1 onImage) {
        textView.setText(label + ". " + text);
        // imageUrl must not be null, since isEmpty throws on null. Clearing the listener stops a
        // hidden image from still opening an earlier URL.
        if (imageUrl.isEmpty()) {
            imageView.setVisibility(View.GONE);
            imageView.setOnClickListener(null);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // Loading into the same view replaces any earlier Glide request for it.
            Glide.with(imageView).load(imageUrl).into(imageView);
            imageView.setOnClickListener(v -> onImage.invoke(imageUrl));
        }
    }

    public void applyColors() {
        textView.setTextColor(container.getContext().getColor(AppState.colors.primaryText));
    }
}

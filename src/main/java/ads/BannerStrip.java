package ads;

import android.content.Context;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;
import com.welvotor.learngujaratigrammar.R;

import state.AppState;

/**
 * The banner strip of a screen, for the banner of the given ad unit (a string resource). Google
 * Mobile Ads is a stand-in here and a banner shows nothing, so the strip's line of text starts empty;
 * screens may write into it through {@link #textView} and call {@link #redraw()} after a theme change.
 */
public final class BannerStrip extends screens.ThemedPart {
    public final LinearLayoutCompat strip;
    public final MaterialTextView textView;

    /**
     * adUnitResId is not read here. The strip gets one padded text view, added after any children
     * the container already holds.
     */
    public BannerStrip(LinearLayoutCompat container, int adUnitResId) {
        this.strip = container;
        Context context = container.getContext();
        this.textView = new MaterialTextView(context);
        // The same distance_8 padding goes on all four sides.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.distance_8);
        textView.setPadding(padding, padding, padding, padding);
        container.addView(textView);
        this.body = textView;
        // Colours are applied once here; later palette changes need an explicit redraw or refresh.
        redraw();
    }

    /** Recolours the strip from the current palette. */
    @Override
    public final void redraw() {
        Context context = strip.getContext();
        strip.setBackgroundColor(context.getColor(AppState.colors.accentContainer));
        textView.setTextColor(context.getColor(AppState.colors.onAccentContainer));
    }

    /** {@link #redraw()}, under the name the exam summary calls. */
    public final void refresh() {
        redraw();
    }
}

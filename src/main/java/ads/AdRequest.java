package ads;

import android.content.Context;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;
import com.welvotor.learngujaratigrammar.R;

import state.AppState;

/**
 * A titled strip at the top of a screen: it puts one line of text, initially the given string
 * resource, into an empty container. Screens replace the text through {@link #textView} and call
 * {@link #redraw()} after a theme change.
 */
public final class AdRequest extends screens.AdRequest {
    public final LinearLayoutCompat strip;
    public final MaterialTextView textView;

    public AdRequest(LinearLayoutCompat container, int titleResId) {
        this.strip = container;
        Context context = container.getContext();
        this.textView = new MaterialTextView(context);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.distance_8);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(titleResId);
        container.addView(textView);
        this.body = textView;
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

package screens;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.welvotor.learngujaratigrammar.R;

import ads.BannerStrip;
import kotlin.jvm.functions.Function0;

/**
 * The error panel of the live exam: a message strip and a retry button that runs the given action.
 * ScreenStateBinder puts {@link #content} into the shared container when the exam fails to load,
 * with the error text in the strip.
 */
public final class ExamErrorPanel {
    /**
     * Fields are held as Object, so readers cast them back to the type they need.
     */
    public final Object context;
    public final Object toolbar;
    public final Object container;
    public final Object content;
    public final BannerStrip messageView;
    public final Object button;

    public ExamErrorPanel(Context context, MaterialToolbar toolbar, FrameLayout container, Function0 retry) {
        this.context = context;
        this.toolbar = toolbar;
        this.container = container;
        // One 16dp dimension, converted to pixels for this display, pads all four sides.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.margin_16dp);
        LinearLayoutCompat panel = new LinearLayoutCompat(context);
        panel.setOrientation(LinearLayoutCompat.VERTICAL);
        panel.setPadding(padding, padding, padding, padding);
        LinearLayoutCompat strip = new LinearLayoutCompat(context);
        // The strip spans the panel's width; BannerStrip draws the message into it.
        panel.addView(strip, new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        this.messageView = new BannerStrip(strip, R.string.error);
        MaterialButton retryButton = new MaterialButton(context);
        retryButton.setText(R.string.retry);
        // Every click runs retry again; nothing here stops repeated taps.
        retryButton.setOnClickListener(view -> retry.invoke());
        // Wrap content keeps the button at its text's width instead of stretching across the
        // panel.
        panel.addView(retryButton, new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        this.content = panel;
        this.button = retryButton;
    }
}

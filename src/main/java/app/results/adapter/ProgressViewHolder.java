/*
 * Holds the view for view type 15 and colours it once, when it is created, from AppState colour
 * tokens. The FrameLayout and the indicator's track get the background token, and the indicator
 * itself gets the accent token. Nothing is rebound per position.
 */
package app.results.adapter;

import androidx.recyclerview.widget.RecyclerView;

import state.AppState;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.jvm.internal.Intrinsics;
import com.welvotor.learngujaratigrammar.R;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout progressContainer;

    public ProgressViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.divider3);
        // checkNotNullExpressionValue throws if the lookup returned null, so a layout without this
        // id fails here during construction rather than later.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        FrameLayout frameLayout = (FrameLayout) findViewById;
        this.progressContainer = frameLayout;
        View findViewById2 = view.findViewById(R.id.profile_edit_iv);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        CircularProgressIndicator progressIndicator = (CircularProgressIndicator) findViewById2;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        frameLayout.setBackgroundColor(context.getColor(AppState.ColorTokens.background));
        progressIndicator.setIndicatorColor(context.getColor(AppState.ColorTokens.accent));
        progressIndicator.setTrackColor(context.getColor(AppState.ColorTokens.background));
    }
}

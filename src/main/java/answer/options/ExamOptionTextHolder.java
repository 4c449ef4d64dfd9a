/*
 * Holds the title and subtitle text views of a text-only exam option row and colours the row once
 * from the theme when the holder is created. Each view is looked up by id with a null check, so a
 * layout missing one fails at construction. No image or load state is involved.
 */
package answer.options;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;
import state.AppState;
import theme.DarkTheme;
import theme.ThemeMode;

import java.lang.ref.WeakReference;
import com.welvotor.learngujaratigrammar.R;

public final class ExamOptionTextHolder extends RecyclerView.ViewHolder {

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;


    public ExamOptionTextHolder(View view) {
        super(view);
        WeakReference<Context> contextRef = new WeakReference<>(view.getContext());
        Context ctx = contextRef.get();
        if (ctx == null)
        {
            ctx = view.getContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        }
        View findViewById = view.findViewById(R.id.container);
        // Throws NullPointerException if the layout has no container; card_view, title and
        // subtitle below go through the same check.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        LinearLayoutCompat container = (LinearLayoutCompat) findViewById;
        View findViewById2 = view.findViewById(R.id.card_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        // card_view is only coloured and stays local; just the two text views are kept as fields
        // for binding.
        MaterialCardView cardView = (MaterialCardView) findViewById2;
        View findViewById3 = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        titleView = (MaterialTextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.subtitle);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        subtitleView = (MaterialTextView) findViewById4;
        Context context = container.getContext();
        ThemeMode currentState = (ThemeMode) AppState.ThemeProvider.getValue();
        // A DarkTheme value picks darkBackground, and any other theme value, or null, picks
        // background. The card uses cardBackground and both texts use textColor in every mode.
        int root = (currentState instanceof DarkTheme) ? AppState.ColorTokens.darkBackground : AppState.ColorTokens.background;
        container.setBackgroundColor(context.getColor(root));
        cardView.setCardBackgroundColor(context.getColor(AppState.ColorTokens.cardBackground));
        titleView.setTextColor(context.getColor(AppState.ColorTokens.textColor));
        subtitleView.setTextColor(context.getColor(AppState.ColorTokens.textColor));
    }


}

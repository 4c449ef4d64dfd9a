/*
 * Row holder for a text question with title and subtitle. It only finds its views and colors them
 * once from AppState, and leaves filling in the text to its callers.
 */
package app.quiz.card;

import state.AppState;
import androidx.recyclerview.widget.RecyclerView;
import theme.DarkTheme;

import android.content.Context;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.lang.ref.WeakReference;
import com.welvotor.learngujaratigrammar.R;

public final class QuestionTextHolder extends RecyclerView.ViewHolder {

    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;

    public QuestionTextHolder(View view) {
        super(view);
        // Either branch leaves the view's own context here, so the colors are resolved against the
        // view's context.
        WeakReference<Context> reference = new WeakReference<>(view.getContext());
        Context safeContext = reference.get();
        Context context = safeContext != null ?
                safeContext : view.getContext();

        // Each lookup is cast straight to its Material type, so a layout with other view types
        // under these ids fails with ClassCastException.
        View found = view.findViewById(R.id.cardCard);
        MaterialCardView cardView = (MaterialCardView) found;
        found = view.findViewById(R.id.titleText);
        this.titleView = (MaterialTextView) found;
        found = view.findViewById(R.id.subtitleText);
        this.subtitleView = (MaterialTextView) found;

        // A dark theme gets the muted card background and any other theme the normal one. The
        // choice is fixed when the holder is built, so a later theme switch does not repaint it.
        cardView.setCardBackgroundColor(context.getColor(
                AppState.ThemeProvider.getValue() instanceof DarkTheme
                        ? AppState.colors.backgroundCardMuted :
                        AppState.colors.backgroundCard
        ));
        titleView.setTextColor(context.getColor(AppState.colors.labelPrimary));
        subtitleView.setTextColor(context.getColor(AppState.colors.labelPrimary));
    }
}

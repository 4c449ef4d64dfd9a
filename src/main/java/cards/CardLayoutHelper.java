package cards;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.welvotor.learngujaratigrammar.R;

import kotlin.jvm.functions.Function0;

import state.AppState;
import theme.DarkTheme;

/**
 * One row card of the settings and about screens: an icon, a title and the action a tap runs.
 * A marked card (the app-version card) is drawn in the accent container colours.
 */
public final class CardLayoutHelper {
    public final MaterialCardView card;
    public final ImageView icon;
    public final MaterialTextView title;
    public boolean marked;

    public CardLayoutHelper(MaterialCardView card, @StringRes int titleRes, @DrawableRes int iconRes, Function0 onClick) {
        this.card = card;
        this.icon = card.findViewById(R.id.img);
        this.title = card.findViewById(R.id.title);
        this.title.setText(titleRes);
        this.icon.setImageResource(iconRes);
        card.setOnClickListener(v -> onClick.invoke());
    }

    /** Colours the card from the current palette; call again after a theme change. */
    public void applyColors() {
        android.content.Context context = card.getContext();
        int background = marked ? AppState.colors.accentContainer
                : AppState.ThemeProvider.getValue() instanceof DarkTheme ? AppState.colors.surfaceDark : AppState.colors.surfaceLight;
        int content = marked ? AppState.colors.onAccentContainer : AppState.colors.textPrimary;
        card.setCardBackgroundColor(context.getColor(background));
        title.setTextColor(context.getColor(content));
        icon.setImageTintList(ColorStateList.valueOf(context.getColor(marked ? content : AppState.colors.accent)));
    }

    /** The about screen's name for {@link #applyColors()}. */
    public void apply() {
        applyColors();
    }
}

/*
 * Recolors an account screen when the theme changes. invoke receives the current theme and picks
 * colors from AppState.colors based on whether it is the dark theme. Kind 0 holds raw views and
 * colors each one itself, using the account view model's loading flag to tint the action card and
 * its label. Kind 1 holds holder and helper objects, sets the toolbar, then asks each helper to
 * apply its own colors. The fields are typed Object so both modes can share them, and each path
 * casts them back to the types its constructor stored.
 */
package app.exam.result;

import android.content.Context;
import android.widget.ImageView;

import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentAccount;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import nav.ImageUtils;
import state.AppState;

public final class ThemeUpdater implements Function1 {

    /**
     * 0 when built from views, 1 when built from holder and helper objects. invoke treats any
     * nonzero value as the helper mode.
     */
    public final int kind;
    public final MaterialToolbar toolbar;
    public final Context context;

    /**
     * In kind 1 these fields hold helpers whose field names do not describe their contents; for
     * example, labelView holds profileDetailsConfig. invoke casts by field, so the constructor
     * assignments and the casts in invoke must change together.
     */
    public final Object primaryCard;
    public final Object titleView;
    public final Object subtitleView;
    public final Object iconView;
    public final Object secondaryCard;
    public final Object valueView;
    public final Object tertiaryCard;
    public final Object accountFragment;
    public final Object labelView;
    public final Object progressIndicator;

    public ThemeUpdater(
            MaterialToolbar toolbar,
            Context context,
            MaterialCardView primaryCard,
            MaterialTextView titleView,
            MaterialTextView subtitleView,
            ImageView iconView,
            MaterialCardView secondaryCard,
            MaterialTextView valueView,
            MaterialCardView tertiaryCard,
            FragmentAccount accountFragment,
            MaterialTextView labelView,
            CircularProgressIndicator progressIndicator) {
        this.kind = 0;
        this.toolbar = toolbar;
        this.context = context;
        this.primaryCard = primaryCard;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.secondaryCard = secondaryCard;
        this.valueView = valueView;
        this.tertiaryCard = tertiaryCard;
        this.accountFragment = accountFragment;
        this.labelView = labelView;
        this.progressIndicator = progressIndicator;
    }

    public ThemeUpdater(
            MaterialToolbar toolbar,
            Context context,
            holders.AccountCardHolder actionEmailConfig,
            cards.CardLayoutHelper actionSaveConfig,
            cards.CardLayoutHelper actionTestConfig,
            cards.CardLayoutHelper accountNameTitleConfig,
            cards.CardLayoutHelper accountAvatarBgConfig,
            cards.CardLayoutHelper accountAvatarIconConfig,
            cards.CardLayoutHelper profileDetailsConfig,
            cards.CardLayoutHelper profileNameLabelConfig,
            cards.CardLayoutHelper profileStatsConfig,
            cards.CardLayoutHelper profileCardBgConfig) {
        // Every slot receives a holder or helper, and the helper path of invoke calls applyColors
        // on all ten, so none of them may be null.
        this.kind = 1;
        this.toolbar = toolbar;
        this.context = context;
        this.primaryCard = actionEmailConfig;
        this.secondaryCard = actionSaveConfig;
        this.tertiaryCard = actionTestConfig;
        this.titleView = accountNameTitleConfig;
        this.subtitleView = accountAvatarBgConfig;
        this.valueView = accountAvatarIconConfig;
        this.labelView = profileDetailsConfig;
        this.iconView = profileNameLabelConfig;
        this.accountFragment = profileStatsConfig;
        this.progressIndicator = profileCardBgConfig;
    }

    @Override
    public Object invoke(Object arg) {
        Object currentTheme = arg;
        // Helper mode sets the toolbar to secondaryBackground for the dark theme and
        // primaryBackground otherwise, null included. Each holder and helper then recolors itself,
        // while the navigation icon tint stays as it is.
        if (this.kind != 0) {
            int colorId = currentTheme instanceof theme.DarkTheme
                    ? AppState.colors.secondaryBackground
                    : AppState.colors.primaryBackground;
            this.toolbar.setBackgroundColor(this.context.getColor(colorId));
            this.toolbar.setTitleTextColor(
                    this.context.getColor(AppState.colors.primaryText));

            ((holders.AccountCardHolder) this.primaryCard).applyColors();
            ((cards.CardLayoutHelper) this.secondaryCard).applyColors();
            ((cards.CardLayoutHelper) this.tertiaryCard).applyColors();
            ((cards.CardLayoutHelper) this.titleView).applyColors();
            ((cards.CardLayoutHelper) this.subtitleView).applyColors();
            ((cards.CardLayoutHelper) this.valueView).applyColors();
            ((cards.CardLayoutHelper) this.labelView).applyColors();
            ((cards.CardLayoutHelper) this.iconView).applyColors();
            ((cards.CardLayoutHelper) this.accountFragment).applyColors();
            ((cards.CardLayoutHelper) this.progressIndicator).applyColors();

            return Unit.INSTANCE;
        }

        // The cast lets null through, and null counts as light. Any argument that is not a
        // ThemeMode throws ClassCastException here, unlike in the helper path.
        boolean isDark = (theme.ThemeMode) currentTheme instanceof theme.DarkTheme;

        int toolbarColor =
                isDark ? AppState.colors.secondaryBackground : AppState.colors.primaryBackground;
        this.toolbar.setBackgroundColor(this.context.getColor(toolbarColor));
        this.toolbar.setTitleTextColor(this.context.getColor(AppState.colors.primaryText));
        this.toolbar.setNavigationIconTint(
                this.context.getColor(AppState.colors.accent));

        MaterialCardView primaryCard = (MaterialCardView) this.primaryCard;
        MaterialCardView secondaryCard = (MaterialCardView) this.secondaryCard;
        MaterialCardView tertiaryCard = (MaterialCardView) this.tertiaryCard;

        // The primary card uses the opposite background to the toolbar: dark gives the toolbar
        // secondaryBackground and the card primaryBackground, and light reverses the two.
        int primaryCardColor =
                isDark ? AppState.colors.primaryBackground : AppState.colors.secondaryBackground;
        primaryCard.setCardBackgroundColor(
                this.context.getColor(primaryCardColor));

        MaterialTextView titleView = (MaterialTextView) this.titleView;
        titleView.setTextColor(this.context.getColor(AppState.colors.primaryText));

        MaterialTextView subtitleView = (MaterialTextView) this.subtitleView;
        subtitleView.setTextColor(this.context.getColor(AppState.colors.secondaryText));

        ImageUtils.tint(
                this.context, AppState.colors.highlight, (ImageView) this.iconView);

        // In light mode the second card uses highlight rather than a background color.
        int secondaryCardColor =
                isDark ? AppState.colors.secondaryBackground : AppState.colors.highlight;
        secondaryCard.setCardBackgroundColor(
                this.context.getColor(secondaryCardColor));

        MaterialTextView valueView = (MaterialTextView) this.valueView;
        valueView.setTextColor(this.context.getColor(AppState.colors.tertiaryText));

        FragmentAccount accountFragment = (FragmentAccount) this.accountFragment;
        // Reads the current LiveData value. Null and false both count as not loading, so the
        // action card stays accent until the value is exactly true.
        Object isLoading = accountFragment.getViewModel().isLoading.getValue();
        boolean showLoading = Intrinsics.areEqual(isLoading, Boolean.TRUE);

        int tertiaryCardColor =
                showLoading ? AppState.colors.accentMuted : AppState.colors.accent;
        tertiaryCard.setCardBackgroundColor(
                this.context.getColor(tertiaryCardColor));

        MaterialTextView labelView = (MaterialTextView) this.labelView;
        // The label follows the same loading flag: onAccentMuted while loading, over the muted
        // card, and onAccent otherwise, over the accent card.
        int labelTextColor = Intrinsics.areEqual(accountFragment.getViewModel().isLoading.getValue(), Boolean.TRUE)
                ? AppState.colors.onAccentMuted
                : AppState.colors.onAccent;
        labelView.setTextColor(this.context.getColor(labelTextColor));

        CircularProgressIndicator progressIndicator = (CircularProgressIndicator) this.progressIndicator;
        // The indicator always uses accent; only its track follows the theme, with the same colors
        // as the primary card.
        int indicatorColor = AppState.colors.accent;
        progressIndicator.setIndicatorColor(this.context.getColor(indicatorColor));

        int trackColor =
                isDark ? AppState.colors.primaryBackground : AppState.colors.secondaryBackground;
        progressIndicator.setTrackColor(this.context.getColor(trackColor));

        return Unit.INSTANCE;
    }
}

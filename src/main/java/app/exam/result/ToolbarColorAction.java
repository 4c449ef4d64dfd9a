/*
 * Reapplies theme colors to a toolbar, two text labels and five option cards when given a
 * ThemeMode. Only the toolbar background depends on the mode: secondary surface for DarkTheme and
 * primary surface otherwise. The toolbar title uses textPrimary, its navigation icon uses accent,
 * and both labels use textSecondary. Each OptionCardBinder then recolors itself through
 * applyColors.
 */
package app.exam.result;

import android.content.Context;

import answer.options.OptionCardBinder;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import state.AppState;
import theme.DarkTheme;
import theme.ThemeMode;

public final class ToolbarColorAction implements Function1 {
    public final MaterialToolbar toolbar;
    public final Context context;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final OptionCardBinder tintUpdaterOne;
    public final OptionCardBinder tintUpdaterTwo;
    public final OptionCardBinder tintUpdaterThree;
    public final OptionCardBinder tintUpdaterFour;
    public final OptionCardBinder tintUpdaterFive;

    public ToolbarColorAction(
            MaterialToolbar toolbar, Context context, MaterialTextView titleText,
            MaterialTextView statusText, OptionCardBinder updaterOne, OptionCardBinder updaterTwo,
            OptionCardBinder updaterThree, OptionCardBinder updaterFour, OptionCardBinder updaterFive

    ) {
        this.toolbar = toolbar;
        this.context = context;
        this.titleText = titleText;
        this.subtitleText = statusText;
        this.tintUpdaterOne = updaterOne;
        this.tintUpdaterTwo = updaterTwo;
        this.tintUpdaterThree = updaterThree;
        this.tintUpdaterFour = updaterFour;
        this.tintUpdaterFive = updaterFive;
    }

    @Override
    public Object invoke(Object value) {
        // A value that is not a ThemeMode throws ClassCastException. Null passes the cast and,
        // since instanceof is false for null, gets the primary surface.
        ThemeMode themeMode = (ThemeMode) value;
        int selectedColor = (themeMode instanceof DarkTheme) ? AppState.colors.secondarySurface : AppState.colors.primarySurface;

        Context ctx = context;
        int bgColor = ctx.getColor(selectedColor);
        MaterialToolbar toolbarView = toolbar;
        toolbarView.setBackgroundColor(bgColor);
        toolbarView.setTitleTextColor(ctx.getColor(AppState.colors.textPrimary));
        toolbarView.setNavigationIconTint(ctx.getColor(AppState.colors.accent));

        MaterialTextView titleTextView = titleText;
        int accentColor = ctx.getColor(AppState.colors.textSecondary);
        titleTextView.setTextColor(accentColor);

        MaterialTextView subtitleTextView = subtitleText;
        int accentColor2 = ctx.getColor(AppState.colors.textSecondary);
        subtitleTextView.setTextColor(accentColor2);

        // The binders are recolored without their selected flags being touched, unlike kind 0 of
        // MultiPurposeAction, which sets each flag first.
        tintUpdaterOne.applyColors();
        tintUpdaterTwo.applyColors();
        tintUpdaterThree.applyColors();
        tintUpdaterFour.applyColors();
        tintUpdaterFive.applyColors();

        return Unit.INSTANCE;
    }
}

/*
 * Recolors a screen's toolbar, banner strip, five card and label pairs, a sixth label and one
 * extra view whenever it is given a ThemeMode, taking the colors from AppState. The constructor
 * used fixes variantKind, and the last View field holds whatever that constructor received. The
 * constructor ending in a CircularProgressIndicator sets variant 0, and the one ending in a
 * navigation card and position label sets variant 1. In both variants only the toolbar background
 * and some card colors depend on whether the mode is DarkTheme. Every other color is the same in
 * all themes.
 */
package app.exam.result;

import android.content.Context;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import state.AppState;
import theme.DarkTheme;
import theme.ThemeMode;

public final class ThemeColorUpdater implements Function1 {

  /**
   * This is only ever 0 or 1, because each constructor sets it to a fixed value.
   */
  public final int variantKind;

  public final MaterialToolbar toolbar;

  public final Context context;

  public final ads.BannerStrip refresher;

  public final MaterialCardView cardOne;

  public final MaterialCardView cardTwo;

  public final MaterialTextView labelOne;

  public final MaterialTextView labelTwo;

  public final MaterialCardView cardThree;

  public final MaterialTextView labelThree;

  public final MaterialCardView cardFour;

  public final MaterialTextView labelFour;

  public final MaterialCardView cardFive;

  public final MaterialTextView labelFive;

  public final MaterialTextView labelSix;

  /**
   * Its type follows variantKind: a CircularProgressIndicator for 0 and a MaterialCardView for 1.
   * That is why invoke can cast it without a check.
   */
  public final View indicatorOrCard;

  /**
   * Sets variant 1. Here each card is followed by its own label. Because the other constructor
   * puts cardTwo before labelOne, the two overloads differ in argument type at positions five and
   * six and in the last argument.
   */
  public ThemeColorUpdater(
          MaterialToolbar toolbar, Context context, ads.BannerStrip refresher,
          MaterialCardView cardOne, MaterialTextView labelOne,
          MaterialCardView cardTwo, MaterialTextView labelTwo,
          MaterialCardView cardThree, MaterialTextView labelThree,
          MaterialCardView cardFour, MaterialTextView labelFour,
          MaterialCardView cardFive, MaterialTextView labelFive,
          MaterialCardView navigationCard, MaterialTextView  currentPosition) {

    this.variantKind = 1;

    this.toolbar = toolbar;

    this.context = context;

    this.refresher = refresher;

    this.cardOne = cardOne;
    this.labelOne = labelOne;
    this.cardTwo = cardTwo;
    this.labelTwo = labelTwo;
    this.cardThree = cardThree;
    this.labelThree = labelThree;
    this.cardFour = cardFour;
    this.labelFour = labelFour;
    this.cardFive = cardFive;
    this.labelFive = labelFive;
    this.indicatorOrCard = navigationCard;
      this.labelSix = currentPosition;
  }

  /**
   * Sets variant 0. Cards one and two come before labels one and two, and the progress indicator
   * comes last.
   */
  public ThemeColorUpdater(MaterialToolbar toolbar, Context context, ads.BannerStrip refresher, MaterialCardView cardOne, MaterialCardView cardTwo, MaterialTextView labelOne, MaterialTextView labelTwo, MaterialCardView cardThree, MaterialTextView labelThree,  MaterialCardView cardFour, MaterialTextView labelFour, MaterialCardView cardFive, MaterialTextView labelFive, MaterialTextView labelSix, CircularProgressIndicator indicator) {

    this.variantKind = 0;

    this.toolbar = toolbar;
    this.context = context;
    this.refresher = refresher;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.cardThree = cardThree;
    this.labelThree = labelThree;
    this.cardFour = cardFour;
    this.labelFour = labelFour;
    this.cardFive = cardFive;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.indicatorOrCard = indicator;
  }

  @Override
  public Object invoke(Object value) {
    Unit unit = Unit.INSTANCE;

    switch (variantKind) {
      case 0:
        CircularProgressIndicator indicator = (CircularProgressIndicator) indicatorOrCard;

        // Under DarkTheme the toolbar gets the secondary surface and cards one and two get the
        // primary surface. Under any other mode the two surfaces swap. A null value counts as not
        // dark.
        boolean isDark = (ThemeMode) value instanceof DarkTheme;

        int selectedColor = isDark ? AppState.colors.secondarySurface : AppState.colors.primarySurface;

        Context ctx = context;

        int bgColor = ctx.getColor(selectedColor);

        MaterialToolbar toolbarView = toolbar;
        toolbarView.setBackgroundColor(bgColor);
        toolbarView.setTitleTextColor(ctx.getColor(AppState.colors.textPrimary));
        toolbarView.setNavigationIconTint(ctx.getColor(AppState.colors.accent));

        // The banner strip is redrawn on every theme change, after the toolbar and before the
        // cards.
        refresher.redraw();

        int cardBgColor = ctx.getColor(isDark ? AppState.colors.primarySurface : AppState.colors.secondarySurface);
        cardOne.setCardBackgroundColor(cardBgColor);
        int cardBgColor2 = ctx.getColor(isDark ? AppState.colors.primarySurface : AppState.colors.secondarySurface);
        cardTwo.setCardBackgroundColor(cardBgColor2);

        MaterialTextView primaryText = labelOne;
        int primaryTextColor = ctx.getColor(AppState.colors.textPrimary);
        primaryText.setTextColor(primaryTextColor);

        MaterialTextView secondaryText1 = labelTwo;
        int secondaryTextColor1 = ctx.getColor(AppState.colors.textSecondary);
        secondaryText1.setTextColor(secondaryTextColor1);

        // Card three is filled with accent and its label with onAccent. Cards four and five are
        // transparent with accent labels in every mode.
        int switchCardBg = ctx.getColor(AppState.colors.accent);
        cardThree.setCardBackgroundColor(switchCardBg);
        int switchText = ctx.getColor(AppState.colors.onAccent);
        labelThree.setTextColor(switchText);

        int switchCardBg2 = ctx.getColor(android.R.color.transparent);
        cardFour.setCardBackgroundColor(switchCardBg2);
        int switchText2 = ctx.getColor(AppState.colors.accent);
        labelFour.setTextColor(switchText2);

        int switchCardBg3 = ctx.getColor(android.R.color.transparent);
        cardFive.setCardBackgroundColor(switchCardBg3);
        int switchText3 = ctx.getColor(AppState.colors.accent);
        labelFive.setTextColor(switchText3);

        MaterialTextView secondaryText2 = labelSix;
        int secondaryTextColor2 = ctx.getColor(AppState.colors.textSecondary);
        secondaryText2.setTextColor(secondaryTextColor2);

        // A transparent track leaves only the accent-colored indicator visible.
        indicator.setIndicatorColor(ctx.getColor(AppState.colors.accent));
        indicator.setTrackColor(ctx.getColor(android.R.color.transparent));
          break;
        default:



        MaterialCardView navigationCard = (MaterialCardView) indicatorOrCard;

        // The dark test and the toolbar background match variant 0, but this variant does not tint
        // the navigation icon.
        boolean isDarkTheme = (ThemeMode) value instanceof DarkTheme;

        int toolbarColor = isDarkTheme ? AppState.colors.secondarySurface : AppState.colors.primarySurface;

        Context context = this.context;
        int toolbarBgColor = context.getColor(toolbarColor);

        MaterialToolbar toolbar = this.toolbar;
        toolbar.setBackgroundColor(toolbarBgColor);
        toolbar.setTitleTextColor(context.getColor(AppState.colors.textPrimary));

        refresher.redraw();

        // Cards one and three share one color pair, and cards two and four share another. Under
        // DarkTheme cards two and four use accentContainer with onAccentContainer text. Otherwise
        // they use outline with textPrimary.
        int cardColor = isDarkTheme ? AppState.colors.primarySurface : AppState.colors.secondarySurface;
        int cardZeroTintPrimary = context.getColor(cardColor);
        int cardZeroTintSecondary = context.getColor(isDarkTheme ? AppState.colors.textSecondary : AppState.colors.textSecondary);
        int cardOneTintPrimary = context.getColor(isDarkTheme ? AppState.colors.accentContainer : AppState.colors.outline);
        int cardOneTintSecondary = context.getColor(isDarkTheme ? AppState.colors.onAccentContainer : AppState.colors.textPrimary);

        cardOne.setCardBackgroundColor(cardZeroTintPrimary);
        labelOne.setTextColor(cardZeroTintSecondary);
        cardTwo.setCardBackgroundColor(cardOneTintPrimary);
        labelTwo.setTextColor(cardOneTintSecondary);
        cardThree.setCardBackgroundColor(cardZeroTintPrimary);
        labelThree.setTextColor(cardZeroTintSecondary);
        cardFour.setCardBackgroundColor(cardOneTintPrimary);
        labelFour.setTextColor(cardOneTintSecondary);
        // Card five and the navigation card both get an outline background with accent labels,
        // whatever the mode.
        int navigationCard2 = context.getColor(AppState.colors.outline);
        cardFive.setCardBackgroundColor(navigationCard2);
        int navigationText = context.getColor(AppState.colors.accent);
        labelFive.setTextColor(navigationText);
        navigationCard.setCardBackgroundColor(context.getColor(AppState.colors.outline));
        int navigationText2 = context.getColor(AppState.colors.accent);
        labelSix.setTextColor(navigationText2);
        break;
    }
    return unit;
  }
}

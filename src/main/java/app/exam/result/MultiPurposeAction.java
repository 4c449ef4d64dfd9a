/*
 * Handles five unrelated jobs as one one-argument callback. The meaning of the three untyped
 * fields, and of the value passed to invoke, depends on actionKind, and invoke casts them to
 * match. Kind 0 marks which of three option cards matches a theme setting. Kind 1 opens an image,
 * first showing a progress dialog and loading an interstitial when ads apply. Kind 2 sets two
 * labels from a fetching flag. Kind 3 logs the theme to analytics and recolors the main activity's
 * chrome. Any other kind checks the navigator's pending operations for the fragment. A caller that
 * pairs a kind with the wrong objects gets a ClassCastException.
 */
package app.exam.result;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentNavigator;

import answer.options.OptionCardBinder;

import app.quiz.card.FullScreenImageViewer;

import views.ViewInflater;

import com.welvotor.learngujaratigrammar.MainActivity;
import com.welvotor.learngujaratigrammar.R;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqRead;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.TestResultViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import state.AppState;
import dialogs.SheetDialogs;
import theme.DarkTheme;
import theme.LightTheme;
import theme.ThemeDarkObject;
import theme.ThemeDefaultObject;
import theme.ThemeLightObject;
import theme.ThemeMode;
import theme.ThemeSetting;
import ads.AdConfig;

import java.util.ArrayList;

public final class MultiPurposeAction implements Function1 {

  public final int actionKind;

  /**
   * For example, with kind 3 primary is the MainActivity, secondary the root ConstraintLayout and
   * tertiary a MaterialDivider. With kind 1 they are the Context, the BottomSheetDialog and the
   * FragmentMcqRead.
   */
  public final Object primary;

  public final Object secondary;

  public final Object tertiary;

  public MultiPurposeAction(
          Object primary, Object secondary, Object tertiary, int actionKind) {

    this.actionKind = actionKind;

    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }

  @Override
  public Object invoke(Object value) {
    int actionKind = this.actionKind;
    // i becomes 1 only in the default branch, when a pending operation's first value equals the
    // fragment's tag.
    int i = 0;
    Unit unit = Unit.INSTANCE;
    Object obj = tertiary;
    Object obj2 = secondary;
    Object obj3 = primary;
    switch (actionKind) {
      case 0:
        OptionCardBinder easeOutStiff = (OptionCardBinder) obj3;


        OptionCardBinder easeInStiff = (OptionCardBinder) obj2;

        OptionCardBinder staggerLinear = (OptionCardBinder) obj;

        ThemeSetting currentThemeSetting = (ThemeSetting) value;

        // Each card's selected flag is set before applyColors, so it redraws in its new state. A
        // ThemeLightObject, for instance, selects only the second card and clears the first and
        // third.
        easeOutStiff.selected = currentThemeSetting instanceof ThemeDefaultObject;

        easeOutStiff.applyColors();

        easeInStiff.selected = currentThemeSetting instanceof ThemeLightObject;

        easeInStiff.applyColors();

        staggerLinear.selected = currentThemeSetting instanceof ThemeDarkObject;

        staggerLinear.applyColors();
        break;
      case 1:
        Context context = (Context) obj3;

        BottomSheetDialog bottomSheet = (BottomSheetDialog) obj2;

        FragmentMcqRead examScreen = (FragmentMcqRead) obj;

        String imageUrl = (String) value;

        // A null URL stops here with an exception, before any dialog or ad work starts.
        Intrinsics.checkNotNullParameter(imageUrl, "imgUrl");

        // With ads on, a progress dialog is shown in the bottom sheet and an interstitial load
        // begins. The AdResultCallback (kind 2) receives the sheet, the context, the URL, the
        // loader and the screen. With ads off, the image goes straight to a FullScreenImageViewer.
        if (AdConfig.shouldShowAds()) {
          View viewDialog = ViewInflater.inflate(context, R.layout.dialog_progress_indicator, null, false, "inflate(...)");

          View view3 = viewDialog.findViewById(R.id.loading_card);

          Intrinsics.checkNotNullExpressionValue(view3, "findViewById(...)");

          MaterialCardView loadingCard = (MaterialCardView) view3;

          // This color comes from the global ThemeProvider value, not from an argument: primary
          // surface under DarkTheme, secondary surface otherwise.
          loadingCard.setCardBackgroundColor(context.getColor(((ThemeMode) AppState.ThemeProvider.getValue() instanceof DarkTheme) ? AppState.colors.primarySurface : AppState.colors.secondarySurface));

          SheetDialogs.showDialog(bottomSheet, viewDialog);

          app.ads.InterstitialAdLoader adsWaiter = new app.ads.InterstitialAdLoader("ca-app-pub-0000000000000000/0000000000");

          adsWaiter.load(context, new AdResultCallback(bottomSheet, context, imageUrl, adsWaiter, examScreen, 2));
        }
        else {
          new FullScreenImageViewer(context, imageUrl, null);
        }
        break;
      // While the value is true, both labels read Fetching. When it is false, the first label
      // shows emptyResult.secondText and the second shows emptyResult.firstText.
      case 2:
        ((MaterialTextView) obj3).setText(((Boolean) value).booleanValue() ? "Fetching" : ((TestResultViewModel) obj2).emptyResult.secondText);

        ((MaterialTextView) obj).setText(!((Boolean) value).booleanValue() ? ((TestResultViewModel) obj2).emptyResult.firstText : "Fetching");
        break;
      case 3:
        MainActivity mainActivity = (MainActivity) obj3;

        ConstraintLayout root = (ConstraintLayout) obj2;

        MaterialDivider materialDivider = (MaterialDivider) obj;

        ThemeMode themeMode = (ThemeMode) value;

        Intrinsics.checkNotNull(themeMode);

        boolean isDarkTheme = themeMode instanceof DarkTheme;

        // Only DarkTheme and LightTheme are mapped. A dark theme logs day_mode and a light theme
        // logs dark_mode. Any other ThemeMode yields null.
        String str = isDarkTheme ? "day_mode" : themeMode instanceof LightTheme ? "dark_mode" : null;

        // This throw happens before the analytics call or any recoloring, so an unmapped mode
        // changes nothing.
        if (str == null) {
          throw new NoWhenBranchMatchedException();
        }

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mainActivity);

        Intrinsics.checkNotNull(firebaseAnalytics);

        Bundle bundle = new Bundle();

        bundle.putString("app_theme", str);

        // The mapped name is sent as the app_theme parameter on the learn_gujarati_grammar event.
        firebaseAnalytics.logEvent("learn_gujarati_grammar", bundle);

        // Root and divider follow the themeMode argument. Under DarkTheme they get the secondary
        // surface and the outline color, and under a light theme the primary and secondary
        // surfaces.
        root.setBackgroundColor(mainActivity.getColor(isDarkTheme ? AppState.colors.secondarySurface : AppState.colors.primarySurface));

        materialDivider.setDividerColor(mainActivity.getColor(isDarkTheme ? AppState.colors.outline : AppState.colors.secondarySurface));

        View view4 = mainActivity.findViewById(R.id.bottomNavContainer);

        Intrinsics.checkNotNullExpressionValue(view4, "findViewById(...)");

        BottomNavigationView bottomNavigationView = (BottomNavigationView) view4;

        View view5 = mainActivity.findViewById(R.id.divider_space);

        Intrinsics.checkNotNullExpressionValue(view5, "findViewById(...)");

        MaterialDivider bottomNavDivider = (MaterialDivider) view5;

        // Unlike the lines above, this divider reads the global ThemeProvider, so its color can
        // disagree with the argument when the mode passed in is not yet the current one.
        bottomNavDivider.setDividerColor(mainActivity.getColor(((ThemeMode) AppState.ThemeProvider.getValue() instanceof LightTheme) ? AppState.colors.secondarySurface : AppState.colors.outline));

        bottomNavigationView.setBackgroundTintList(ColorStateList.valueOf(mainActivity.getColor(AppState.colors.primarySurface)));

        bottomNavigationView.setItemTextAppearanceInactive(R.style.GujMcqDefaultSubTitle);

        bottomNavigationView.setItemTextAppearanceActive(R.style.GujMcqDefaultTitle);

        // The first state set matches checked items and the negated attribute matches unchecked
        // ones. Selected tabs get textPrimary and the rest get textSecondary.
        bottomNavigationView.setItemTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}}, new int[]{mainActivity.getColor(AppState.colors.textPrimary), mainActivity.getColor(AppState.colors.textSecondary)}));

        // Icons follow the same two states: onAccentContainer when checked and textSecondary
        // otherwise, drawn over the accentContainer indicator set next.
        bottomNavigationView.setItemIconTintList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}}, new int[]{mainActivity.getColor(AppState.colors.onAccentContainer), mainActivity.getColor(AppState.colors.textSecondary)}));

        bottomNavigationView.setItemActiveIndicatorColor(ColorStateList.valueOf(mainActivity.getColor(AppState.colors.accentContainer)));
        break;
      default:
        FragmentNavigator navEntryFactory = (FragmentNavigator) obj3;

        Fragment fragment = (Fragment) obj2;

        NavBackStackEntry backStackEntry = (NavBackStackEntry) obj;

        LifecycleOwner owner = (LifecycleOwner) value;

        // Each pending operation is a Pair, and its first value is compared with the fragment's
        // tag.
        ArrayList arrayList = (ArrayList) navEntryFactory.getPendingOps$navigation_fragment_release();

        // skip the fragment while an operation with its tag is still pending
        label :
        {
          if (arrayList == null || !arrayList.isEmpty()) {

            for (Object v : arrayList) {

              if (Intrinsics.areEqual(((Pair) v).getFirst(), fragment.getTag())) {

                i = 1;

                break label;
              }
            }
          }
        }

        // Goes further only when a lifecycle owner was supplied and no pending operation matched
        // the tag.
        if (owner != null && i == 0) {
          Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();

          if (lifecycle.getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0) {

          }
        }
    }
    return unit;
  }
}

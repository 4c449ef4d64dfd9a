package app.exam.result;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import answer.options.OptionCardBinder;

import app.quiz.card.LoadingHolder;
import app.navigation.BackStackEntry;
import app.navigation.NavEntryFactory;
import app.ui.helpers.ViewInflater;

import com.welvotor.learngujaratigrammar.MainActivity;
import com.welvotor.learngujaratigrammar.R;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqRead;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.TestResultViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

import functions.Callback;

import host.ExamLauncher;
import state.AppState;
import display.ExamUiHelper;
import theme.DarkTheme;
import theme.LightTheme;
import theme.ThemeDarkObject;
import theme.ThemeDefaultObject;
import theme.ThemeLightObject;
import theme.ThemeMode;
import theme.ThemeSetting;
import model.NavItem;
import ads.AdConfig;

import java.util.ArrayList;

/**
 * One callback shared by several screens. actionKind decides how primary, secondary, tertiary and
 * value are cast, so each call site must pass them in the order its case expects or a
 * ClassCastException follows.
 */
public final class MultiPurposeAction implements Callback {

  public final int actionKind;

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
    int i = 0;
    P4.m_2 unit = P4.m_2.a;
    Object obj = tertiary;
    Object obj2 = secondary;
    Object obj3 = primary;
    switch (actionKind) {
      case 0:
        OptionCardBinder easeOutStiff = (OptionCardBinder) obj3;


        OptionCardBinder easeInStiff = (OptionCardBinder) obj2;

        OptionCardBinder staggerLinear = (OptionCardBinder) obj;

        ThemeSetting currentThemeSetting = (ThemeSetting) value;

        // At most one of the three option cards is marked selected; a theme of none of these three
        // types leaves all unselected.
        easeOutStiff.selected = currentThemeSetting instanceof ThemeDefaultObject;

        easeOutStiff.applyColors();

        easeInStiff.selected = currentThemeSetting instanceof ThemeLightObject;

        easeInStiff.applyColors();

        staggerLinear.selected = currentThemeSetting instanceof ThemeDarkObject;

        staggerLinear.applyColors();
        break;
      case 1:
        Context context = (Context) obj3;

        ExamLauncher examLauncher = (ExamLauncher) obj2;

        FragmentMcqRead examScreen = (FragmentMcqRead) obj;

        String imageUrl = (String) value;

        e5.h_2.e(imageUrl, "imgUrl");

        // With ads on, a loading dialog stays up while an ad loads and AdResultCallback carries on
        // afterwards. Without ads the image opens at once.
        if (AdConfig.shouldShowAds()) {
          View viewDialog = ViewInflater.inflate(context, R.layout.dialog_progress_indicator, null, false, "inflate(...)");

          View view3 = viewDialog.findViewById(R.id.loading_card);

          e5.h_2.d(view3, "findViewById(...)");

          MaterialCardView loadingCard = (MaterialCardView) view3;

          loadingCard.setCardBackgroundColor(context.getColor(((ThemeMode) AppState.theme.d() instanceof DarkTheme) ? AppState.colors.primarySurface : AppState.colors.secondarySurface));

          ExamUiHelper.showDialog(examLauncher, viewDialog);

          g1.h_2 adsWaiter = new g1.h_2("ca-app-pub-0000000000000000/0000000000");

          adsWaiter.k(context, new AdResultCallback(examLauncher, context, imageUrl, adsWaiter, examScreen, 2));
        }
        else {
          new LoadingHolder(context, imageUrl, null);
        }
        break;
      case 2:
        ((MaterialTextView) obj3).setText(((Boolean) value).booleanValue() ? "Fetching" : ((TestResultViewModel) obj2).emptyResult.secondText);

        ((MaterialTextView) obj).setText(!((Boolean) value).booleanValue() ? ((TestResultViewModel) obj2).emptyResult.firstText : "Fetching");
        break;
      case 3:
        MainActivity mainActivity = (MainActivity) obj3;

        ConstraintLayout root = (ConstraintLayout) obj2;

        MaterialDivider materialDivider = (MaterialDivider) obj;

        ThemeMode themeMode = (ThemeMode) value;

        int i2 = MainActivity.initialValue;

        e5.h_2.b(themeMode);

        boolean isDarkTheme = themeMode instanceof DarkTheme;

        // The logged value names the mode being offered, not the current one: a dark theme logs
        // "day_mode". Any theme that is neither dark nor light throws below.
        String str = isDarkTheme ? "day_mode" : themeMode instanceof LightTheme ? "dark_mode" : null;

        if (str == null) {
          throw new C4.m_2();
        }

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mainActivity);

        e5.h_2.b(firebaseAnalytics);

        Bundle bundle = new Bundle();

        bundle.putString("app_theme", str);

        firebaseAnalytics.a.zzh("learn_gujarati_grammar", bundle);

        root.setBackgroundColor(mainActivity.getColor(isDarkTheme ? AppState.colors.secondarySurface : AppState.colors.primarySurface));

        materialDivider.setDividerColor(mainActivity.getColor(isDarkTheme ? AppState.colors.outline : AppState.colors.secondarySurface));

        View view4 = mainActivity.findViewById(R.id.bottom_nav);

        e5.h_2.d(view4, "findViewById(...)");

        BottomNavigationView bottomNavigationView = (BottomNavigationView) view4;

        View view5 = mainActivity.findViewById(R.id.bottom_nav_divider);

        e5.h_2.d(view5, "findViewById(...)");

        MaterialDivider bottomNavDivider = (MaterialDivider) view5;

        // This divider reads the global theme rather than the passed themeMode, so the two can
        // differ while the theme is changing.
        bottomNavDivider.setDividerColor(mainActivity.getColor(((ThemeMode) AppState.theme.d() instanceof LightTheme) ? AppState.colors.secondarySurface : AppState.colors.outline));

        bottomNavigationView.setBackgroundTintList(ColorStateList.valueOf(mainActivity.getColor(AppState.colors.primarySurface)));

        bottomNavigationView.setItemTextAppearanceInactive(R.style.GujMcqDefaultSubTitle);

        bottomNavigationView.setItemTextAppearanceActive(R.style.GujMcqDefaultTitle);

        bottomNavigationView.setItemTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}}, new int[]{mainActivity.getColor(AppState.colors.textPrimary), mainActivity.getColor(AppState.colors.textSecondary)}));

        bottomNavigationView.setItemIconTintList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}}, new int[]{mainActivity.getColor(AppState.colors.onAccentContainer), mainActivity.getColor(AppState.colors.textSecondary)}));

        bottomNavigationView.setItemActiveIndicatorColor(ColorStateList.valueOf(mainActivity.getColor(AppState.colors.accentContainer)));
        break;
      default:
        NavEntryFactory navEntryFactory = (NavEntryFactory) obj3;

        androidx.fragment.app.J_2 fragment = (androidx.fragment.app.J_2) obj2;

        BackStackEntry backStackEntry = (BackStackEntry) obj;

        androidx.lifecycle.w_2 owner = (androidx.lifecycle.w_2) value;

        ArrayList arrayList = navEntryFactory.pendingOperations;

        // skip the fragment while an operation with its tag is still pending
        label :
        {
          // A null list enters the loop and throws. An empty list skips the loop, so the fragment
          // is never treated as pending.
          if (arrayList == null || !arrayList.isEmpty()) {

            for (Object v : arrayList) {

              if (e5.h_2.a(((NavItem) v).tag, fragment.getTag())) {

                i = 1;

                break label;
              }
            }
          }
        }

        // The observer is added only when an owner is present, no pending operation has this
        // fragment's tag, and the view lifecycle is at least CREATED.
        if (owner != null && i == 0) {
          androidx.lifecycle.Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();

          if (((androidx.lifecycle.y_2) lifecycle).d.compareTo(androidx.lifecycle.o_2.CREATED) >= 0) {

            lifecycle.a((androidx.lifecycle.v_2) navEntryFactory.observerFactory.invoke(backStackEntry));
          }
        }
    }
    return unit;
  }
}

/*
 * Drives a bottom-sheet flow for FragmentChoosePage. The default kind inflates a six-step
 * instruction sheet, colours it from AppState.colors and shows it, and its primary button
 * re-enters the class with kind 0. Kinds 0 and 1 each choose between an ad path and direct
 * navigation. When the user is not premium and AdConfig.placements lists that kind's placement,
 * the sheet switches to a loading view and a fresh InterstitialAdLoader gets an AdClosedAction
 * listener and an AdShowTask. Otherwise the sheet is dismissed and the page's NavController
 * navigates with the unchanged args. AppState and AdConfig are read when invoke runs, not at
 * construction.
 */
package app.exam.result;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.navigation.fragment.NavHostFragment;

import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentChoosePage;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import ads.AdConfig;
import app.ads.InterstitialAdLoader;

import dialogs.SheetDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import nav.ImageUtils;
import placements.LiveExamPlacement;
import placements.McqReadPlacement;

import state.AppState;
import app.ui.ClickAction;
import theme.DarkTheme;
import views.ViewInflater;

/**
 * Every field is final and set once by the constructor, and invoke returns Unit from each branch.
 * Implementing Function0 lets an instance be wrapped in a ClickAction, which the default branch
 * does with a kind-0 copy of itself.
 */
public final class ChoosePageBuilder implements Function0 {
    /**
     * 0 selects the LiveExamPlacement path and 1 the McqReadPlacement path; any other value builds
     * the step sheet.
     */
    public final int kind;
    public final Context context;
    /**
     * The same dialog is reused throughout: it receives the step sheet, then the loading view, and
     * it is dismissed before direct navigation.
     */
    public final BottomSheetDialog bottomSheet;
    /**
     * Supplies the NavController used for navigation and is passed on into AdClosedAction and
     * AdShowTask.
     */
    public final FragmentChoosePage page;
    /**
     * Forwarded unchanged to navigate and to AdClosedAction; it is never read or modified here.
     */
    public final Bundle args;

    public ChoosePageBuilder(Context context, BottomSheetDialog bottomSheet, FragmentChoosePage page, Bundle args, int kind) {
        this.kind = kind;
        this.context = context;
        this.bottomSheet = bottomSheet;
        this.page = page;
        this.args = args;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Bundle args = this.args;
        FragmentChoosePage page = this.page;
        BottomSheetDialog bottomSheet = this.bottomSheet;
        Context context = this.context;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                List placements = AdConfig.placements;
                // Shows an interstitial first when ads are on for this placement, else navigates directly.
                if (!AppState.isPremium && AdConfig.placements.contains(LiveExamPlacement.INSTANCE)) {
                    // The loading layout is inflated with no parent, and only its card is
                    // recoloured. A dark theme picks AppState.colors.background and any other
                    // theme picks surface, both read from ThemeProvider at this moment.
                    View loading = ViewInflater.inflate(context, 2131492922, null, false, "inflate(...)");
                    View cardView = loading.findViewById(2131296764);
                    Intrinsics.checkNotNullExpressionValue(cardView, "findViewById(...)");
                    ((MaterialCardView) cardView)
                            .setCardBackgroundColor(context.getColor(AppState.ThemeProvider.getValue() instanceof DarkTheme ? AppState.colors.background
                            : AppState.colors.surface));
                    // Shown in the given bottom sheet, so the sheet stays visible with the loading
                    // view rather than being dismissed while the loader is set up.
                    SheetDialogs.showDialog(bottomSheet, loading);
                    // A new loader is created on every invocation, so nothing loaded by an earlier
                    // press is reused.
                    InterstitialAdLoader ad = new InterstitialAdLoader("ca-app-pub-0000000000000000/0000000001");
                    // The listener is attached before load is called. The kinds cross over: this
                    // branch builds AdClosedAction kind 1 and AdShowTask kind 0, while kind 1
                    // below builds AdClosedAction kind 0 and AdShowTask kind 1. Changing one side
                    // means checking the other.
                    ad.listener = new AdClosedAction(bottomSheet, page, args, 1);
                    // AdShowTask receives this same loader instance, so the ad it shows is the one
                    // this call loads.
                    ad.load(context, new AdShowTask(ad, page, 0));
                } else {
                    // Without an ad, the bottom sheet is dismissed first and navigation follows at
                    // once.
                    SheetDialogs.dismissDialog(bottomSheet);
                    // Passing null NavOptions keeps the navigation defaults. The destination id
                    // here differs from the one kind 1 uses.
                    NavHostFragment.findNavController(page).navigate(2131296319, args, null);
                }
                return unit;
            }
            // Mirrors kind 0 with McqReadPlacement, its own loader string, a different destination
            // id and the swapped kinds noted above.
            case 1: {
                List placements = AdConfig.placements;
                // The premium check runs first. A premium user therefore never reaches the
                // placement lookup and always navigates directly, even when the placement is
                // listed.
                if (!AppState.isPremium && AdConfig.placements.contains(McqReadPlacement.INSTANCE)) {
                    View loading = ViewInflater.inflate(context, 2131492922, null, false, "inflate(...)");
                    View cardView = loading.findViewById(2131296764);
                    Intrinsics.checkNotNullExpressionValue(cardView, "findViewById(...)");
                    ((MaterialCardView) cardView)
                            .setCardBackgroundColor(context.getColor(AppState.ThemeProvider.getValue() instanceof DarkTheme ? AppState.colors.background
                            : AppState.colors.surface));
                    // Same sequence as kind 0: the loading view is shown before the new loader is
                    // created and load starts.
                    SheetDialogs.showDialog(bottomSheet, loading);
                    InterstitialAdLoader ad = new InterstitialAdLoader("ca-app-pub-0000000000000000/0000000002");
                    ad.listener = new AdClosedAction(bottomSheet, page, args, 0);
                    // Worked case: a non-premium user with McqReadPlacement listed gets the
                    // loading view, a loader with AdClosedAction kind 0, and AdShowTask kind 1.
                    ad.load(context, new AdShowTask(ad, page, 1));
                } else {
                    // Reached when the user is premium or McqReadPlacement is absent from
                    // AdConfig.placements. As in kind 0, the dismissal comes before navigate.
                    SheetDialogs.dismissDialog(bottomSheet);
                    NavHostFragment.findNavController(page).navigate(2131296320, args, null);
                }
                return unit;
            }
            default: {
                // The primary button re-enters this builder with kind 0. Pressing it runs the
                // first placement's ad-or-navigate path with the same context, bottom sheet, page and
                // args.
                DismissSheetAction secondaryAction = new DismissSheetAction(bottomSheet, 0);
                ChoosePageBuilder primaryAction = new ChoosePageBuilder(context, bottomSheet, page, args, 0);
                // The step-sheet layout is inflated with no parent. Every view below is resolved
                // from it before anything is styled or shown.
                View content = ViewInflater.inflate(context, 2131492921, null, false, "inflate(...)");
                View containerView = content.findViewById(2131296766);
                // Each checkNotNullExpressionValue throws NullPointerException at once when the
                // layout lacks the id, rather than failing later inside a setter.
                Intrinsics.checkNotNullExpressionValue(containerView, "findViewById(...)");
                // The cast follows the null check, so a view of another type under this id throws
                // ClassCastException here.
                LinearLayoutCompat container = (LinearLayoutCompat) containerView;
                View titleView = content.findViewById(2131296944);
                Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
                MaterialTextView title = (MaterialTextView) titleView;
                // The six step cards are found in content, but their badge, number and text
                // children are looked up inside each card. All six cards reuse the same child ids,
                // so searching content instead would return the first card's child every time.
                View stepOneView = content.findViewById(2131296590);
                Intrinsics.checkNotNullExpressionValue(stepOneView, "findViewById(...)");
                MaterialCardView stepOne = (MaterialCardView) stepOneView;
                View stepOneBadgeView = stepOne.findViewById(2131296584);
                Intrinsics.checkNotNullExpressionValue(stepOneBadgeView, "findViewById(...)");
                MaterialCardView stepOneBadge = (MaterialCardView) stepOneBadgeView;
                View stepOneNumberView = stepOne.findViewById(2131296586);
                Intrinsics.checkNotNullExpressionValue(stepOneNumberView, "findViewById(...)");
                MaterialTextView stepOneNumber = (MaterialTextView) stepOneNumberView;
                View stepOneTextView = stepOne.findViewById(2131296596);
                Intrinsics.checkNotNullExpressionValue(stepOneTextView, "findViewById(...)");
                MaterialTextView stepOneText = (MaterialTextView) stepOneTextView;
                View stepTwoView = content.findViewById(2131296591);
                Intrinsics.checkNotNullExpressionValue(stepTwoView, "findViewById(...)");
                MaterialCardView stepTwo = (MaterialCardView) stepTwoView;
                View stepTwoBadgeView = stepTwo.findViewById(2131296584);
                Intrinsics.checkNotNullExpressionValue(stepTwoBadgeView, "findViewById(...)");
                MaterialCardView stepTwoBadge = (MaterialCardView) stepTwoBadgeView;
                View stepTwoNumberView = stepTwo.findViewById(2131296586);
                Intrinsics.checkNotNullExpressionValue(stepTwoNumberView, "findViewById(...)");
                MaterialTextView stepTwoNumber = (MaterialTextView) stepTwoNumberView;
                View stepTwoTextView = stepTwo.findViewById(2131296596);
                Intrinsics.checkNotNullExpressionValue(stepTwoTextView, "findViewById(...)");
                MaterialTextView stepTwoText = (MaterialTextView) stepTwoTextView;
                View stepThreeView = content.findViewById(2131296592);
                Intrinsics.checkNotNullExpressionValue(stepThreeView, "findViewById(...)");
                MaterialCardView stepThree = (MaterialCardView) stepThreeView;
                View stepThreeBadgeView = stepThree.findViewById(2131296584);
                Intrinsics.checkNotNullExpressionValue(stepThreeBadgeView, "findViewById(...)");
                MaterialCardView stepThreeBadge = (MaterialCardView) stepThreeBadgeView;
                View stepThreeNumberView = stepThree.findViewById(2131296586);
                Intrinsics.checkNotNullExpressionValue(stepThreeNumberView, "findViewById(...)");
                MaterialTextView stepThreeNumber = (MaterialTextView) stepThreeNumberView;
                View stepThreeTextView = stepThree.findViewById(2131296596);
                Intrinsics.checkNotNullExpressionValue(stepThreeTextView, "findViewById(...)");
                MaterialTextView stepThreeText = (MaterialTextView) stepThreeTextView;
                View stepFourView = content.findViewById(2131296593);
                Intrinsics.checkNotNullExpressionValue(stepFourView, "findViewById(...)");
                MaterialCardView stepFour = (MaterialCardView) stepFourView;
                View stepFourBadgeView = stepFour.findViewById(2131296584);
                Intrinsics.checkNotNullExpressionValue(stepFourBadgeView, "findViewById(...)");
                MaterialCardView stepFourBadge = (MaterialCardView) stepFourBadgeView;
                View stepFourNumberView = stepFour.findViewById(2131296586);
                Intrinsics.checkNotNullExpressionValue(stepFourNumberView, "findViewById(...)");
                MaterialTextView stepFourNumber = (MaterialTextView) stepFourNumberView;
                View stepFourTextView = stepFour.findViewById(2131296596);
                Intrinsics.checkNotNullExpressionValue(stepFourTextView, "findViewById(...)");
                MaterialTextView stepFourText = (MaterialTextView) stepFourTextView;
                View stepFiveView = content.findViewById(2131296594);
                Intrinsics.checkNotNullExpressionValue(stepFiveView, "findViewById(...)");
                MaterialCardView stepFive = (MaterialCardView) stepFiveView;
                View stepFiveBadgeView = stepFive.findViewById(2131296584);
                Intrinsics.checkNotNullExpressionValue(stepFiveBadgeView, "findViewById(...)");
                MaterialCardView stepFiveBadge = (MaterialCardView) stepFiveBadgeView;
                View stepFiveNumberView = stepFive.findViewById(2131296586);
                Intrinsics.checkNotNullExpressionValue(stepFiveNumberView, "findViewById(...)");
                MaterialTextView stepFiveNumber = (MaterialTextView) stepFiveNumberView;
                View stepFiveTextView = stepFive.findViewById(2131296596);
                Intrinsics.checkNotNullExpressionValue(stepFiveTextView, "findViewById(...)");
                MaterialTextView stepFiveText = (MaterialTextView) stepFiveTextView;
                // The three icon and label pairs belong to step five and are searched for inside
                // stepFive only.
                View firstIconView = stepFive.findViewById(2131296578);
                Intrinsics.checkNotNullExpressionValue(firstIconView, "findViewById(...)");
                ImageView firstIcon = (ImageView) firstIconView;
                View firstLabelView = stepFive.findViewById(2131296579);
                Intrinsics.checkNotNullExpressionValue(firstLabelView, "findViewById(...)");
                MaterialTextView firstLabel = (MaterialTextView) firstLabelView;
                View secondIconView = stepFive.findViewById(2131296576);
                Intrinsics.checkNotNullExpressionValue(secondIconView, "findViewById(...)");
                ImageView secondIcon = (ImageView) secondIconView;
                View secondLabelView = stepFive.findViewById(2131296577);
                Intrinsics.checkNotNullExpressionValue(secondLabelView, "findViewById(...)");
                MaterialTextView secondLabel = (MaterialTextView) secondLabelView;
                View thirdIconView = stepFive.findViewById(2131296574);
                Intrinsics.checkNotNullExpressionValue(thirdIconView, "findViewById(...)");
                ImageView thirdIcon = (ImageView) thirdIconView;
                View thirdLabelView = stepFive.findViewById(2131296575);
                Intrinsics.checkNotNullExpressionValue(thirdLabelView, "findViewById(...)");
                MaterialTextView thirdLabel = (MaterialTextView) thirdLabelView;
                View stepSixView = content.findViewById(2131296595);
                Intrinsics.checkNotNullExpressionValue(stepSixView, "findViewById(...)");
                MaterialCardView stepSix = (MaterialCardView) stepSixView;
                View stepSixBadgeView = stepSix.findViewById(2131296584);
                Intrinsics.checkNotNullExpressionValue(stepSixBadgeView, "findViewById(...)");
                MaterialCardView stepSixBadge = (MaterialCardView) stepSixBadgeView;
                View stepSixNumberView = stepSix.findViewById(2131296586);
                Intrinsics.checkNotNullExpressionValue(stepSixNumberView, "findViewById(...)");
                MaterialTextView stepSixNumber = (MaterialTextView) stepSixNumberView;
                View stepSixTextView = stepSix.findViewById(2131296596);
                Intrinsics.checkNotNullExpressionValue(stepSixTextView, "findViewById(...)");
                MaterialTextView stepSixText = (MaterialTextView) stepSixTextView;
                View primaryButtonView = content.findViewById(2131296888);
                Intrinsics.checkNotNullExpressionValue(primaryButtonView, "findViewById(...)");
                // Both buttons hold their text under the same child id, so each text view is
                // looked up within its own button.
                MaterialCardView primaryButton = (MaterialCardView) primaryButtonView;
                View primaryButtonTextView = primaryButton.findViewById(2131296403);
                Intrinsics.checkNotNullExpressionValue(primaryButtonTextView, "findViewById(...)");
                MaterialTextView primaryButtonText = (MaterialTextView) primaryButtonTextView;
                View secondaryButtonView = content.findViewById(2131296408);
                Intrinsics.checkNotNullExpressionValue(secondaryButtonView, "findViewById(...)");
                MaterialCardView secondaryButton = (MaterialCardView) secondaryButtonView;
                View secondaryButtonTextView = secondaryButton.findViewById(2131296403);
                Intrinsics.checkNotNullExpressionValue(secondaryButtonTextView, "findViewById(...)");
                MaterialTextView secondaryButtonText = (MaterialTextView) secondaryButtonTextView;
                // Each label is loaded and null-checked before it is set. The step numbers are
                // plain literal strings from 1 to 6, so reordering steps means changing both the
                // label lookup and the literal.
                String stepOneLabel = context.getString(2131951875);
                Intrinsics.checkNotNullExpressionValue(stepOneLabel, "getString(...)");
                stepOneNumber.setText("1");
                stepOneText.setText(stepOneLabel);
                String stepTwoLabel = context.getString(2131951983);
                Intrinsics.checkNotNullExpressionValue(stepTwoLabel, "getString(...)");
                stepTwoNumber.setText("2");
                stepTwoText.setText(stepTwoLabel);
                String stepThreeLabel = context.getString(2131951877);
                Intrinsics.checkNotNullExpressionValue(stepThreeLabel, "getString(...)");
                stepThreeNumber.setText("3");
                stepThreeText.setText(stepThreeLabel);
                String stepFourLabel = context.getString(2131951667);
                Intrinsics.checkNotNullExpressionValue(stepFourLabel, "getString(...)");
                stepFourNumber.setText("4");
                stepFourText.setText(stepFourLabel);
                // Step five gets only its number. stepFiveText receives no string here, so it
                // keeps whatever text the inflated layout holds.
                stepFiveNumber.setText("5");
                String stepSixLabel = context.getString(2131951666);
                Intrinsics.checkNotNullExpressionValue(stepSixLabel, "getString(...)");
                stepSixNumber.setText("6");
                stepSixText.setText(stepSixLabel);
                // The container uses the background colour in every theme, unlike the loading card
                // above, which switches on DarkTheme.
                container.setBackgroundColor(context.getColor(AppState.colors.background));
                // The title uses textPrimary, the same colour as every step's text.
                title.setTextColor(context.getColor(AppState.colors.textPrimary));
                // Step cards are made transparent so the container colour shows behind them. Only
                // the badge carries a fill, with badgeText drawn on top.
                stepOne.setCardBackgroundColor(stepOne.getContext().getColor(android.R.color.transparent));
                // Colours are resolved through each card's own context rather than the builder's
                // context, using the same AppState.colors resource ids.
                stepOneBadge.setCardBackgroundColor(stepOne.getContext().getColor(AppState.colors.badgeBackground));
                stepOneNumber.setTextColor(stepOne.getContext().getColor(AppState.colors.badgeText));
                stepOneText.setTextColor(stepOne.getContext().getColor(AppState.colors.textPrimary));
                stepTwo.setCardBackgroundColor(stepTwo.getContext().getColor(android.R.color.transparent));
                stepTwoBadge.setCardBackgroundColor(stepTwo.getContext().getColor(AppState.colors.badgeBackground));
                stepTwoNumber.setTextColor(stepTwo.getContext().getColor(AppState.colors.badgeText));
                stepTwoText.setTextColor(stepTwo.getContext().getColor(AppState.colors.textPrimary));
                stepThree.setCardBackgroundColor(stepThree.getContext().getColor(android.R.color.transparent));
                stepThreeBadge.setCardBackgroundColor(stepThree.getContext().getColor(AppState.colors.badgeBackground));
                stepThreeNumber.setTextColor(stepThree.getContext().getColor(AppState.colors.badgeText));
                stepThreeText.setTextColor(stepThree.getContext().getColor(AppState.colors.textPrimary));
                stepFour.setCardBackgroundColor(stepFour.getContext().getColor(android.R.color.transparent));
                stepFourBadge.setCardBackgroundColor(stepFour.getContext().getColor(AppState.colors.badgeBackground));
                stepFourNumber.setTextColor(stepFour.getContext().getColor(AppState.colors.badgeText));
                stepFourText.setTextColor(stepFour.getContext().getColor(AppState.colors.textPrimary));
                // Step five's context is fetched and null-checked once because it is reused for
                // the card, its badge, its texts, three icons and three labels.
                Context stepFiveContext = stepFive.getContext();
                Intrinsics.checkNotNullExpressionValue(stepFiveContext, "getContext(...)");
                stepFive.setCardBackgroundColor(stepFiveContext.getColor(android.R.color.transparent));
                stepFiveBadge.setCardBackgroundColor(stepFiveContext.getColor(AppState.colors.badgeBackground));
                stepFiveNumber.setTextColor(stepFiveContext.getColor(AppState.colors.badgeText));
                stepFiveText.setTextColor(stepFiveContext.getColor(AppState.colors.textPrimary));
                // Each icon is tinted with the accent colour resource through ImageUtils.tint, and
                // each label uses textPrimary.
                ImageUtils.tint(stepFiveContext, AppState.colors.accent, firstIcon);
                firstLabel.setTextColor(stepFiveContext.getColor(AppState.colors.textPrimary));
                ImageUtils.tint(stepFiveContext, AppState.colors.accent, secondIcon);
                secondLabel.setTextColor(stepFiveContext.getColor(AppState.colors.textPrimary));
                ImageUtils.tint(stepFiveContext, AppState.colors.accent, thirdIcon);
                thirdLabel.setTextColor(stepFiveContext.getColor(AppState.colors.textPrimary));
                // Step six follows the same colour pattern as steps one to four.
                stepSix.setCardBackgroundColor(stepSix.getContext().getColor(android.R.color.transparent));
                stepSixBadge.setCardBackgroundColor(stepSix.getContext().getColor(AppState.colors.badgeBackground));
                stepSixNumber.setTextColor(stepSix.getContext().getColor(AppState.colors.badgeText));
                stepSixText.setTextColor(stepSix.getContext().getColor(AppState.colors.textPrimary));
                // The primary button pairs accent with onAccent, and the secondary pairs
                // secondaryAccent with onSecondaryAccent, so each text colour matches its own
                // fill.
                primaryButton.setCardBackgroundColor(context.getColor(AppState.colors.accent));
                primaryButtonText.setTextColor(context.getColor(AppState.colors.onAccent));
                secondaryButton.setCardBackgroundColor(context.getColor(AppState.colors.secondaryAccent));
                secondaryButtonText.setTextColor(context.getColor(AppState.colors.onSecondaryAccent));
                // Listeners are attached before the sheet is shown. The primary button wraps the
                // kind-0 builder in a ClickAction of kind 0, and the secondary wraps the
                // DismissSheetAction in one of kind 1.
                primaryButton.setOnClickListener(new ClickAction(primaryAction, 0));
                secondaryButton.setOnClickListener(new ClickAction(secondaryAction, 1));
                // The content is handed to the bottom sheet only after every text and colour is set, so
                // it appears fully styled.
                SheetDialogs.showDialog(bottomSheet, content);
                // Every branch returns Unit; all the work happens through side effects on the
                // dialog and on navigation.
                return unit;
            }
        }
    }
}

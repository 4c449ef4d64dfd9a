/*
 * Holds two actions for the live-exam result, chosen by which constructor builds it. The (context,
 * sheet, fragment) form gates the detailed result behind an interstitial. For a non-premium user
 * whose ad configuration lists the detailed-result placement, it shows a themed placeholder in the
 * sheet and loads the ad. Otherwise it sends ViewDetailedResult to the view model straight away.
 * The (context, fragment, sheet) form rebuilds the exam card, which is the same call the
 * back-press handler makes.
 */
package app.exam.result;

import android.content.Context;
import android.view.View;

import com.welvotor.learngujaratigrammar.R;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.ads.InterstitialAdLoader;
import placements.DetailedResultPlacement;
import ads.AdConfig;
import app.event.ViewDetailedResult;
import dialogs.SheetDialogs;

import app.ui.listeners.ScreenListener;
import state.AppState;
import theme.DarkTheme;
import theme.ThemeMode;
import views.ViewInflater;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ResultAdAction implements Function0 {

    /**
     * Set only by constructor argument order: fragment before sheet gives 1, and sheet before
     * fragment gives 0.
     */
    public final int kind;

    public final Context context;
    public final FragmentMcqLiveExam exam;
    public final BottomSheetDialog host;

    public ResultAdAction(Context context, FragmentMcqLiveExam fragmentMcqLiveExam, BottomSheetDialog bottomSheet) {
        this.kind = 1;
        this.context = context;
        this.exam = fragmentMcqLiveExam;
        this.host = bottomSheet;
    }

    public ResultAdAction(Context context, BottomSheetDialog bottomSheet, FragmentMcqLiveExam fragmentMcqLiveExam) {
        this.kind = 0;
        this.context = context;
        this.host = bottomSheet;
        this.exam = fragmentMcqLiveExam;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FragmentMcqLiveExam fragmentMcqLiveExam = this.exam;
                BottomSheetDialog bottomSheet = this.host;
                Context context = this.context;
                List list = AdConfig.productIds;
                // Both checks must pass for the ad path. A premium user, or a placement list
                // without the detailed-result entry, skips the ad and goes straight to the event.
                if (!AppState.isPremium && list.contains(DetailedResultPlacement.INSTANCE)) {
                    View adLayout = ViewInflater.inflate(context, R.layout.layout_ad_container, null, false, "inflate(...)");
                    View findViewById = adLayout.findViewById(R.id.adContainer);
                    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                    ((MaterialCardView) findViewById).setCardBackgroundColor(context.getColor((ThemeMode) AppState.ThemeProvider.getValue() instanceof DarkTheme ? AppState.colors.surfaceDark : AppState.colors.surfaceLight));
                    // The placeholder card takes the surface-dark colour under DarkTheme and
                    // surface-light otherwise, and is coloured before it is placed in the sheet.
                    SheetDialogs.showDialog(bottomSheet, adLayout);
                    InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader("ca-app-pub-0000000000000000/0000000000");
                    // The listener is set on the loader before load is called, so it is in place
                    // before any load result arrives. It gets the same sheet and fragment.
                    interstitialAdLoader.listener = new ScreenListener(bottomSheet, fragmentMcqLiveExam, 18, false);
                    // ActivityAdCallback kind 0 shows this same loader's ad over the fragment's
                    // activity when the load invokes it.
                    interstitialAdLoader.load(context, new ActivityAdCallback(interstitialAdLoader, fragmentMcqLiveExam, 0));
                } else {
                    fragmentMcqLiveExam.getViewModel().onEvent(ViewDetailedResult.instance);
                }

                return Unit.INSTANCE;
            default:
                Context context3 = this.context;
                FragmentMcqLiveExam fragmentMcqLiveExam3 = this.exam;
                FragmentMcqLiveExam.buildExamCard(context3, fragmentMcqLiveExam3, this.host);

                return Unit.INSTANCE;
        }
    }
}

/*
 * Holds three one-argument handlers for the live-exam result screen, picked by kind. Kind 0 takes
 * the rendered result card view and starts ExamCaptureCoroutine in the fragment's lifecycle scope
 * with the context and sheet. Kind 1 and every other value take an image URL. With ads enabled,
 * these put a themed ad placeholder in the sheet and load an interstitial whose callback, an
 * AdResultCallback, dismisses the sheet and opens the image. With ads disabled, they open the
 * image at once and pass no ad callback.
 */
package app.exam.result;

import android.content.Context;
import android.view.View;

import com.welvotor.learngujaratigrammar.R;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam;
import com.google.android.material.card.MaterialCardView;

import app.ads.InterstitialAdLoader;
import ads.AdConfig;
import dialogs.SheetDialogs;

import app.quiz.card.FullScreenImageViewer;
import state.AppState;
import theme.DarkTheme;
import theme.ThemeMode;
import views.ViewInflater;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResultCardHandler implements Function1 {
    /**
     * The three-argument constructor always sets 0. The four-argument one takes the value given,
     * where 1 selects the first image branch and every other non-zero value selects the second.
     */
    public final int kind;
    public final FragmentMcqLiveExam exam;
    public final Context context;
    public final BottomSheetDialog host;

    public ResultCardHandler(Context context, FragmentMcqLiveExam fragmentMcqLiveExam, BottomSheetDialog bottomSheet) {
        this.kind = 0;
        this.exam = fragmentMcqLiveExam;
        this.context = context;
        this.host = bottomSheet;
    }

    public ResultCardHandler(Context context, BottomSheetDialog bottomSheet, FragmentMcqLiveExam fragmentMcqLiveExam, int kind) {
        this.kind = kind;
        this.context = context;
        this.host = bottomSheet;
        this.exam = fragmentMcqLiveExam;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                View resultCardView = (View) p0;
                // checkNotNullParameter throws at once on a null argument, before any coroutine is
                // started.
                Intrinsics.checkNotNullParameter(resultCardView, "resultCardView");
                // This is the fragment's own lifecycleScope, not its view's, so the capture is
                // cancelled only when the fragment is destroyed. EmptyCoroutineContext keeps the
                // scope's main-thread dispatcher.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.exam), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExamCaptureCoroutine(resultCardView, this.context, this.exam, this.host));

                return unit;
            case 1:
                String imgUrl = (String) p0;
                Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
                if (AdConfig.isEnabled()) {
                    Context context = this.context;
                    View adLayout = ViewInflater.inflate(context, R.layout.layout_ad_container, null, false, "inflate(...)");
                    View findViewById = adLayout.findViewById(R.id.adContainer);
                    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                    ((MaterialCardView) findViewById).setCardBackgroundColor(context.getColor((ThemeMode) AppState.ThemeProvider.getValue() instanceof DarkTheme ? AppState.colors.surfaceDark : AppState.colors.surfaceLight));
                    BottomSheetDialog bottomSheet = this.host;
                    SheetDialogs.showDialog(bottomSheet, adLayout);
                    // A new loader is created on every tap, so each image view loads its own ad
                    // instead of reusing an earlier one.
                    InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader("ca-app-pub-0000000000000000/1111111111");
                    // AdResultCallback kind 1 chains ActivityAdCallback kind 2. Since exam is a
                    // live-exam fragment, that callback's cast succeeds.
                    interstitialAdLoader.load(context, new AdResultCallback(bottomSheet, context, imgUrl, interstitialAdLoader, this.exam, 1));
                } else {
                    // With ads disabled, nothing is put in the sheet, and the viewer gets null
                    // where the ad branch passes a callback.
                    new FullScreenImageViewer(this.context, imgUrl, null);
                }

                return unit;
            default:
                String imgUrl2 = (String) p0;
                Intrinsics.checkNotNullParameter(imgUrl2, "imgUrl");
                if (AdConfig.isEnabled()) {
                    Context context2 = this.context;
                    View adLayout2 = ViewInflater.inflate(context2, R.layout.layout_ad_container, null, false, "inflate(...)");
                    View findViewById2 = adLayout2.findViewById(R.id.adContainer);
                    Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                    ((MaterialCardView) findViewById2).setCardBackgroundColor(context2.getColor((ThemeMode) AppState.ThemeProvider.getValue() instanceof DarkTheme ? AppState.colors.surfaceDark : AppState.colors.surfaceLight));
                    BottomSheetDialog bottomSheet2 = this.host;
                    SheetDialogs.showDialog(bottomSheet2, adLayout2);
                    InterstitialAdLoader interstitialAdLoader2 = new InterstitialAdLoader("ca-app-pub-0000000000000000/1111111111");
                    // This matches the kind 1 branch except that AdResultCallback gets kind 0,
                    // which chains ActivityAdCallback kind 1. Both chains end in the same
                    // interstitial show call.
                    interstitialAdLoader2.load(context2, new AdResultCallback(bottomSheet2, context2, imgUrl2, interstitialAdLoader2, this.exam, 0));
                } else {
                    new FullScreenImageViewer(this.context, imgUrl2, null);
                }

                return unit;
        }
    }
}

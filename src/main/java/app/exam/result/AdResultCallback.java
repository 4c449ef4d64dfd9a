/*
 * Passed as the callback of an interstitial load for a tapped image. When invoked, it closes the
 * placeholder sheet and then builds a full-screen viewer for the image, handing it a follow-up
 * callback that shows the ad. kind decides both the fragment type expected and that follow-up. 0
 * and 1 cast the fragment to the live-exam screen and chain an ActivityAdCallback of kind 1 or 2.
 * Any other value casts it to the read screen and chains an ActionDispatcher. The context, image
 * URL and loader pass through unchanged.
 */
package app.exam.result;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqRead;

import app.ads.InterstitialAdLoader;
import dialogs.SheetDialogs;
import app.quiz.card.FullScreenImageViewer;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdResultCallback implements Function0 {
    /**
     * Must match the runtime type of fragment. A read-screen fragment with kind 0 or 1, or a
     * live-exam fragment with any other kind, fails the cast with ClassCastException.
     */
    public final int kind;

    public final BottomSheetDialog host;
    public final Context context;
    public final String imageUrl;
    public final InterstitialAdLoader interstitialAdLoader;
    public final Fragment fragment;

    public AdResultCallback(BottomSheetDialog bottomSheet, Context context, String imgUrl, InterstitialAdLoader interstitialAdLoader, Fragment exam, int kind) {
        this.kind = kind;
        this.host = bottomSheet;
        this.context = context;
        this.imageUrl = imgUrl;
        this.interstitialAdLoader = interstitialAdLoader;
        this.fragment = exam;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                FragmentMcqLiveExam fragmentMcqLiveExam = (FragmentMcqLiveExam) this.fragment;
                // The placeholder sheet is dismissed first, before the image viewer and its ad
                // callback are created.
                SheetDialogs.dismissDialog(this.host);
                InterstitialAdLoader interstitialAdLoader = this.interstitialAdLoader;
                ActivityAdCallback activityAdCallback = new ActivityAdCallback(interstitialAdLoader, fragmentMcqLiveExam, 1);
                Context context = this.context;
                String str = this.imageUrl;
                new FullScreenImageViewer(context, str, activityAdCallback);

                return unit;
            case 1:
                FragmentMcqLiveExam fragmentMcqLiveExam2 = (FragmentMcqLiveExam) this.fragment;
                SheetDialogs.dismissDialog(this.host);
                InterstitialAdLoader interstitialAdLoader2 = this.interstitialAdLoader;
                ActivityAdCallback activityAdCallback2 = new ActivityAdCallback(interstitialAdLoader2, fragmentMcqLiveExam2, 2);
                Context context2 = this.context;
                String str2 = this.imageUrl;
                new FullScreenImageViewer(context2, str2, activityAdCallback2);

                return unit;
            default:
                FragmentMcqRead fragmentMcqRead = (FragmentMcqRead) this.fragment;
                SheetDialogs.dismissDialog(this.host);
                InterstitialAdLoader interstitialAdLoader3 = this.interstitialAdLoader;
                // ActionDispatcher kind 1 gets the same loader and read-screen fragment, and the
                // viewer receives it where the other branches pass an ActivityAdCallback.
                ActionDispatcher adDelayCoroutine = new ActionDispatcher(1, interstitialAdLoader3, fragmentMcqRead);
                Context context3 = this.context;
                String str3 = this.imageUrl;
                new FullScreenImageViewer(context3, str3, adDelayCoroutine);

                return unit;
        }
    }
}

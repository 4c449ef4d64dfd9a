/*
 * Shows an interstitial ad over the activity that hosts a live-exam fragment, for use as a
 * no-argument callback. The loader and fragment are fixed at construction. invoke looks up the
 * activity only when it is called, so the fragment must still be attached at that moment. Every
 * kind value takes the same path.
 */
package app.exam.result;

import androidx.fragment.app.FragmentActivity;

import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam;

import app.ads.InterstitialAdLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityAdCallback implements Function0 {
    /**
     * Callers in this package pass 0, 1 or 2, and every value, including any other, reaches the
     * same show call.
     */
    public final int kind;
    public final InterstitialAdLoader interstitialAdLoader;
    public final FragmentMcqLiveExam exam;

    public ActivityAdCallback(InterstitialAdLoader interstitialAdLoader, FragmentMcqLiveExam fragmentMcqLiveExam, int kind) {
        this.kind = kind;
        this.interstitialAdLoader = interstitialAdLoader;
        this.exam = fragmentMcqLiveExam;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is detached, so a
                // callback that arrives late fails here and no ad is shown.
                FragmentActivity requireActivity = this.exam.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                this.interstitialAdLoader.show(requireActivity);

                return unit;
            case 1:
                FragmentActivity requireActivity2 = this.exam.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                this.interstitialAdLoader.show(requireActivity2);

                return unit;
            default:
                FragmentActivity requireActivity3 = this.exam.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                this.interstitialAdLoader.show(requireActivity3);

                return unit;
        }
    }
}

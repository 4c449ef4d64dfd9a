/*
 * Shows an interstitial ad over the activity that hosts a FragmentChoosePage. It is packaged as a
 * Kotlin Function0 so ChoosePageBuilder can hand it to InterstitialAdLoader.load along with the
 * same loader instance it configured.
 */
package app.exam.result;

import androidx.fragment.app.FragmentActivity;

import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentChoosePage;

import app.ads.InterstitialAdLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AdShowTask implements Function0 {
    public final int kind;
    public final InterstitialAdLoader ad;
    public final FragmentChoosePage page;

    public AdShowTask(InterstitialAdLoader ad, FragmentChoosePage page, int kind) {
        this.kind = kind;
        this.ad = ad;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        // Every kind runs the same steps. ChoosePageBuilder passes 0 from its LiveExamPlacement
        // path and 1 from its McqReadPlacement path.
        switch (kind) {
            case 0: {
                // requireActivity throws IllegalStateException when the page is not attached to an
                // activity at the moment this runs.
                FragmentActivity requireActivity = page.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                ad.show(requireActivity);
                break;
            }
            default: {
                FragmentActivity requireActivity = page.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                ad.show(requireActivity);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

package callbacks;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What runs once the interstitial shown on leaving a question screen is closed: the screen is left
 * (navigate up). Kind 6 is the live exam's, kind 7 the MCQ reading list's.
 */
public final class FragmentCallback implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public FragmentCallback(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The fragment must still sit under a NavHostFragment when this runs, or findNavController
        // throws IllegalStateException.
        NavHostFragment.findNavController(fragment).navigateUp();
        return Unit.INSTANCE;
    }
}

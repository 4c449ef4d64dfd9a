package app.exam.result;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentAllTestResults;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqRead;

import kotlin.jvm.internal.Intrinsics;
import nav.BackHandlerOwner;
import nav.Destination;
import navstack.NavigationCore;
import routing.NavRouter;

public final class BackPressedCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    /**
     * This callback is enabled from the start. Kind 0 expects a FragmentAllTestResults and kind 1
     * a FragmentMcqRead. Any other kind reaches the default branch and fails casting the fragment
     * to BackHandlerOwner.
     */
    public BackPressedCallback(Fragment fragment, int kind) {
        super(true);
        this.kind = kind;
        this.target = fragment;
    }

    /**
     * This callback starts disabled, so it handles back presses only after setEnabled(true).
     */
    public BackPressedCallback(BackHandlerOwner owner) {
        super(false);
        this.kind = 2;
        this.target = owner;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0:
                NavRouter.findNavController((FragmentAllTestResults) target).navigateUp();
                return;
            case 1:
                FragmentMcqRead.hostFragment((FragmentMcqRead) target);
                return;
            default: {
                NavigationCore core = ((BackHandlerOwner) target).core;
                // An empty back queue makes this a no-op. Otherwise a current destination must
                // exist, or checkNotNull throws. The change is dispatched only when the pop
                // succeeds.
                if (!core.backQueue.isEmpty()) {
                    Destination destination = core.currentDestination();
                    Intrinsics.checkNotNull(destination);
                    if (core.popBackStack(destination.details.id, true, false)) {
                        core.dispatchDestinationChanged();
                    }
                }
                return;
            }
        }
    }
}

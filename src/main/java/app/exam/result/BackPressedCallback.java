package app.exam.result;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentAllTestResults;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqRead;

public final class BackPressedCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    /**
     * This callback is enabled from the start. Kind 0 expects a FragmentAllTestResults and kind 1
     * a FragmentMcqRead. Any other kind reaches the default branch and fails casting the fragment
     * to NavController.
     */
    public BackPressedCallback(Fragment fragment, int kind) {
        super(true);
        this.kind = kind;
        this.target = fragment;
    }

    /**
     * This callback starts disabled, so it handles back presses only after setEnabled(true).
     */
    public BackPressedCallback(NavController owner) {
        super(false);
        this.kind = 2;
        this.target = owner;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0:
                NavHostFragment.findNavController((FragmentAllTestResults) target).navigateUp();
                return;
            case 1:
                FragmentMcqRead.hostFragment((FragmentMcqRead) target);
                return;
            default: {
                // An empty back queue makes this a no-op. Otherwise the current destination is
                // popped, and the change is dispatched only when the pop succeeds.
                ((NavController) target).popBackStack();
                return;
            }
        }
    }
}

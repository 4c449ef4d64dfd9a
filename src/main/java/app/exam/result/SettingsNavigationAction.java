/*
 * Runs one of six fixed navigations from the settings home screen, chosen by the kind given at
 * construction, through the fragment's navigation controller.
 */
package app.exam.result;

import androidx.navigation.fragment.NavHostFragment;

import com.welvotor.learngujaratigrammar.R;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentSettingsHome;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsNavigationAction implements Function0 {

    /**
     * Values 0 to 4 each pick one destination or action; any other value opens the purchase
     * action.
     */
    public final int kind;
    public final FragmentSettingsHome fragment;

    public SettingsNavigationAction(FragmentSettingsHome fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Every branch navigates with no arguments and no options. findNavController throws
        // IllegalStateException if the fragment is not inside a navigation host. The method always
        // returns Unit.
        switch (this.kind) {
            case 0:
                NavHostFragment.findNavController(this.fragment).navigate(R.id.fragmentContactLoading, null, null);
                break;
            case 1:
                NavHostFragment.findNavController(this.fragment).navigate(R.id.actionSettingsToShareApp, null, null);
                break;
            case 2:
                NavHostFragment.findNavController(this.fragment).navigate(R.id.fragmentFavorites, null, null);
                break;
            case 3:
                NavHostFragment.findNavController(this.fragment).navigate(R.id.actionSettingsToReview, null, null);
                break;
            case 4:
                NavHostFragment.findNavController(this.fragment).navigate(R.id.actionSettingsToFullscreen, null, null);
                break;
            default:
                NavHostFragment.findNavController(this.fragment).navigate(R.id.actionSettingsToPurchase, null, null);
                break;
        }
        return Unit.INSTANCE;
    }
}

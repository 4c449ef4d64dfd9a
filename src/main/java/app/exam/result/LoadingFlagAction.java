/*
 * Wraps one of several actions on a learning view model as a no-argument Kotlin callback, with an
 * integer fixed at construction choosing the action each call runs; every call returns Unit.
 */
package app.exam.result;

import com.welvotor.learngujaratigrammar.ui.features.viewmodels.LearnViewModel;
import app.event.RefreshAction;
import app.purchase.ui.NotifyListChanged;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadingFlagAction implements Function0 {

    public final int variant;
    public final LearnViewModel viewModel;

    public LoadingFlagAction(LearnViewModel learnViewModel, int variant) {
        this.variant = variant;
        this.viewModel = learnViewModel;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        LearnViewModel learnViewModel = this.viewModel;
        // Only 0 dispatches the refresh event; 1 sets the busy flag, 2 clears it before posting a
        // list-changed notice, and any other value just clears it.
        switch (variant) {
            case 0:
                learnViewModel.handleEvent(RefreshAction.instance);
                break;
            case 1:
                learnViewModel.mutableIsBusy.setValue(Boolean.TRUE);
                break;
            case 2:
                learnViewModel.mutableIsBusy.setValue(Boolean.FALSE);
                learnViewModel.notifyUser(NotifyListChanged.INSTANCE);
                break;
            default:
                learnViewModel.mutableIsBusy.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}

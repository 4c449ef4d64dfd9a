package app.exam.result;

import com.welvotor.learngujaratigrammar.ui.features.viewmodels.LearnViewModel;
import app.event.RefreshAction;
import app.purchase.ui.NotifyListChanged;
import core.Unit;
import functions.Action;

/**
 * The variant selects one fixed effect on the view model, and every call returns Unit.
 */
public final class LoadingFlagAction implements Action {

    public final int variant;
    public final LearnViewModel viewModel;

    public LoadingFlagAction(LearnViewModel learnViewModel, int variant) {
        this.variant = variant;
        this.viewModel = learnViewModel;
    }

    @Override
    public final Object run() {
        int variant = this.variant;
        LearnViewModel learnViewModel = this.viewModel;
        // Cases 2 and default both clear the busy flag, but only case 2 also sends the
        // list-changed notice. Any variant other than 0, 1 or 2 just clears the flag.
        switch (variant) {
            case 0:
                learnViewModel.handleEvent(RefreshAction.INSTANCE);
                break;
            case 1:
                learnViewModel.mutableIsBusy.i(Boolean.TRUE);
                break;
            case 2:
                learnViewModel.mutableIsBusy.i(Boolean.FALSE);
                // The flag is cleared before the notice is sent, so anything that reacts to the
                // notice already sees the view model as not busy.
                learnViewModel.notifyUser(NotifyListChanged.INSTANCE);
                break;
            default:
                learnViewModel.mutableIsBusy.i(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}

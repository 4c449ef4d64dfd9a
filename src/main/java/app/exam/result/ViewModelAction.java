/*
 * Runs one of four CloudViewModel actions chosen by kind: 0 sends a RefreshEvent, 1 sets
 * mutableIsLoading to true, 2 sets it to false. Any other kind clears the flag and then passes
 * NotifyDataSetChanged to observeState.
 */
package app.exam.result;

import com.welvotor.learngujaratigrammar.ui.features.viewmodels.CloudViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.event.RefreshEvent;

public final class ViewModelAction implements Function0 {
    public final int kind;
    public final CloudViewModel viewModel;

    public ViewModelAction(CloudViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                viewModel.handleEvent(RefreshEvent.instance);
                break;
            }
            case 1: {
                // Kinds 1 and 2 only change the loading flag; nothing else on the view model is
                // called.
                viewModel.mutableIsLoading.setValue(Boolean.TRUE);
                break;
            }
            case 2: {
                viewModel.mutableIsLoading.setValue(Boolean.FALSE);
                break;
            }
            default: {
                CloudViewModel context = viewModel;
                // The flag is cleared before observeState runs, so that call already sees loading
                // as false.
                context.mutableIsLoading.setValue(Boolean.FALSE);
                context.observeState(app.purchase.ui.NotifyDataSetChanged.INSTANCE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Wraps four view-model reactions as one no-argument callback, and actionKind picks the reaction
 * when it is constructed. Kinds 0 and 1 both dispatch FetchSettings. Kind 2 turns loading on and
 * error off. Any other kind turns loading off, raises the error flag and passes a
 * ShowFixedMessage, inside an ActionDispatcher of kind 7, to runOnMain. invoke returns Unit in
 * every case.
 */
package app.exam.result;

import app.event.FetchSettings;

import com.welvotor.learngujaratigrammar.ui.features.viewmodels.InitViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.purchase.ui.ShowFixedMessage;

public final class InitViewModelAction implements Function0 {

  public final int actionKind;

  public final InitViewModel viewModel;

  public InitViewModelAction(InitViewModel viewModel, int actionKind) {

    this.actionKind = actionKind;

    this.viewModel = viewModel;
  }

  @Override
  public Object invoke() {
    Unit unit;
    int i = this.actionKind;
    // Kinds 0 and 1 lead to identical branches, so both send the same FetchSettings event.
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          InitViewModel viewModel = this.viewModel;
          // Loading goes false before error goes true, so the two flags are never both true
          // between these updates.
          viewModel.mutableLoading.setValue(Boolean.FALSE);
          viewModel.mutableError.setValue(Boolean.TRUE);
          ShowFixedMessage message = new ShowFixedMessage();
          com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, new ActionDispatcher(7, viewModel, message));
          unit = Unit.INSTANCE;
        } else {
          InitViewModel viewModel2 = this.viewModel;
          viewModel2.mutableLoading.setValue(Boolean.TRUE);
          viewModel2.mutableError.setValue(Boolean.FALSE);
          unit = Unit.INSTANCE;
        }
      } else {
        this.viewModel.handleEvent(FetchSettings.instance);
        unit = Unit.INSTANCE;
      }
    } else {
      this.viewModel.handleEvent(FetchSettings.instance);
      unit = Unit.INSTANCE;
    }
    return unit;
  }
}

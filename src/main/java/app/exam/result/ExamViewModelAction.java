package app.exam.result;

import app.event.FetchSettings;

import com.welvotor.learngujaratigrammar.ui.features.viewmodels.AccountViewModel;

import functions.Action;

import app.purchase.ui.ShowFixedMessage;

/**
 * 0 and 1 both reload settings, 2 enters the loading state, and any other value shows the error
 * state plus a fixed message.
 */
public final class ExamViewModelAction implements Action {

  public final int actionKind;

  public final AccountViewModel viewModel;

  public ExamViewModelAction(AccountViewModel viewModel, int actionKind) {

    this.actionKind = actionKind;

    this.viewModel = viewModel;
  }

  @Override
  public Object run() {
    P4.m_2 unit;
    int i = this.actionKind;
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          AccountViewModel viewModel = this.viewModel;
          // Loading is cleared before error is set, so observers never see both flags true.
          viewModel.mutableLoading.i(Boolean.FALSE);
          viewModel.mutableError.i(Boolean.TRUE);
          ShowFixedMessage message = new ShowFixedMessage();
          // The fixed message goes out through a dispatcher with code 7 after the state flags are
          // updated.
          com.bumptech.glide.c_2.A(viewModel, new ActionDispatcher(7, viewModel, message));
          unit = P4.m_2.a;
        } else {
          AccountViewModel viewModel2 = this.viewModel;
          viewModel2.mutableLoading.i(Boolean.TRUE);
          viewModel2.mutableError.i(Boolean.FALSE);
          unit = P4.m_2.a;
        }
      } else {
        this.viewModel.handleEvent(FetchSettings.instance);
        unit = P4.m_2.a;
      }
    } else {
      this.viewModel.handleEvent(FetchSettings.instance);
      unit = P4.m_2.a;
    }
    return unit;
  }
}

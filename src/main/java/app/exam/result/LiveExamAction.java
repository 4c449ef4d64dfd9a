package app.exam.result;

import router.NavRouter;

import app.event.ExamStarted;
import app.event.ExamSubmitted;

import com.welvotor.learngujaratigrammar.R;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam;

import functions.Action;

/**
 * 0 opens the solutions screen, 1 reports the exam as started, and any other value reports it
 * submitted.
 */
public final class LiveExamAction implements Action {

  public final int actionKind;

  public final FragmentMcqLiveExam examFragment;

  public LiveExamAction(FragmentMcqLiveExam examFragment, int actionKind) {

    this.actionKind = actionKind;

    this.examFragment = examFragment;
  }

  @Override
  public Object run() {
    int i = this.actionKind;

    P4.m_2 unit;
    if (i != 0) {
      if (i != 1) {
        examFragment.getViewModel().onEvent(ExamSubmitted.instance);

        unit = P4.m_2.a;
      }
      else {
        examFragment.getViewModel().onEvent(ExamStarted.instance);

        unit = P4.m_2.a;
      }
    }
    else {
      // Navigation passes no arguments, so the solutions screen must get its data from shared
      // state.
      NavRouter.forFragment(examFragment).c(R.id.viewSolutions, null, null);

      unit = P4.m_2.a;
    }
    return unit;
  }
}

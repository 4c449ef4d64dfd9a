package app.exam.result;

import androidx.navigation.fragment.NavHostFragment;

import app.event.FinishExam;
import app.event.StartExam;

import com.welvotor.learngujaratigrammar.R;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 0 opens the solutions screen, 1 reports the exam as started, and any other value reports it
 * submitted.
 */
public final class LiveExamAction implements Function0 {

  public final int actionKind;

  public final FragmentMcqLiveExam examFragment;

  public LiveExamAction(FragmentMcqLiveExam examFragment, int actionKind) {

    this.actionKind = actionKind;

    this.examFragment = examFragment;
  }

  @Override
  public Object invoke() {
    int i = this.actionKind;

    Unit unit;
    if (i != 0) {
      if (i != 1) {
        examFragment.getViewModel().onEvent(FinishExam.instance);

        unit = Unit.INSTANCE;
      }
      else {
        examFragment.getViewModel().onEvent(StartExam.instance);

        unit = Unit.INSTANCE;
      }
    }
    else {
      // Navigation passes no arguments, so the solutions screen must get its data from shared
      // state.
      NavHostFragment.findNavController(examFragment).navigate(R.id.viewSolutions, examFragment.getArguments(), null);

      unit = Unit.INSTANCE;
    }
    return unit;
  }
}

/*
 * Bundles three live-exam actions as a no-argument callback. Kind 0 navigates to the solutions
 * destination, passing on the exam fragment's own arguments. Kind 1 sends StartExam to the
 * fragment's view model, and any other kind sends FinishExam.
 */
package app.exam.result;

import androidx.navigation.fragment.NavHostFragment;

import app.event.FinishExam;
import app.event.StartExam;

import com.welvotor.learngujaratigrammar.R;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
    // Every value other than 0 and 1 ends up in the FinishExam branch, so a kind of 2 or of -1
    // both finish the exam.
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
      // The solutions screen reads the same arguments as the exam (tag or exam id, page, titles),
      // so it shows the same MCQs.
      NavHostFragment.findNavController(examFragment).navigate(R.id.viewSolutions, examFragment.getArguments(), null);

      unit = Unit.INSTANCE;
    }
    return unit;
  }
}

/*
 * Click listener for the statistics screen. With kind 0 it starts work on the screen's test result
 * view model; any other kind navigates to the test result screen.
 */
package app.exam.result;

import androidx.navigation.fragment.NavHostFragment;

import common.BackgroundWork;
import work.ViewModelJob;

import android.view.View;

import com.welvotor.learngujaratigrammar.R;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentStatistics;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.TestResultViewModel;

public final class StatisticsClickListener implements View.OnClickListener {
    public final int kind;
    public final FragmentStatistics fragment;

    public StatisticsClickListener(FragmentStatistics fragmentstatistics, int i) {
        this.kind = i;
        this.fragment = fragmentstatistics;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            // Builds a ViewModelJob from the view model, a null second argument and the value 4,
            // then passes it with the view model to BackgroundWork.launch.
            case 0:
                TestResultViewModel viewModel = this.fragment.getViewModel();
                BackgroundWork.launch(viewModel, new ViewModelJob(viewModel, null, 4));
                break;
            default:
                // Navigates with no arguments or options through the fragment's own controller.
                NavHostFragment.findNavController(this.fragment).navigate(R.id.actionStatisticsToTestResult, null, null);
                break;
        }
    }
}

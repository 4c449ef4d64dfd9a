/*
 * Back-press handler for the live-exam screen that does not leave the screen but rebuilds the exam
 * card in the given bottom sheet through buildExamCard.
 */
package app.exam.result;

import android.content.Context;

import androidx.activity.OnBackPressedCallback;

import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ExamBackCallback extends OnBackPressedCallback {
    public final Context context;
    public final FragmentMcqLiveExam exam;
    public final BottomSheetDialog host;

    public ExamBackCallback(Context context, FragmentMcqLiveExam fragmentMcqLiveExam, BottomSheetDialog bottomSheet) {
        // Passing true enables the callback from construction, so it intercepts back presses as
        // soon as it is registered with a dispatcher.
        super(true);
        this.context = context;
        this.exam = fragmentMcqLiveExam;
        this.host = bottomSheet;
    }

    @Override
    public final void handleOnBackPressed() {
        FragmentMcqLiveExam exam = this.exam;
        BottomSheetDialog host = this.host;
        FragmentMcqLiveExam.buildExamCard(this.context, exam, host);
    }
}

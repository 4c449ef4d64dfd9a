package app.exam.result;

import android.content.Context;

import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam;

import app.launcher.ExamLauncher;

/**
 * Back handler, enabled at construction, that rebuilds the exam card instead of leaving the
 * screen.
 */
public final class ExamBackCallback extends c.u_2 {
    public final Context context;
    public final FragmentMcqLiveExam exam;
    public final ExamLauncher host;

    public ExamBackCallback(Context context, FragmentMcqLiveExam fragmentMcqLiveExam, ExamLauncher examLauncher) {
        super(true);
        this.context = context;
        this.exam = fragmentMcqLiveExam;
        this.host = examLauncher;
    }

    @Override
    public final void b() {
        FragmentMcqLiveExam exam = this.exam;
        ExamLauncher host = this.host;
        FragmentMcqLiveExam.buildExamCard(this.context, exam, host);
    }
}

package app.exam.result;

import androidx.fragment.app.FragmentActivity;

import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam;

import app.ads.AdRequest;

/**
 * Shows a loaded ad on the exam's activity. All three kinds do the same thing.
 */
public final class ActivityAdCallback implements d5.a_2 {
    public final int kind;
    public final AdRequest adRequest;
    public final FragmentMcqLiveExam exam;

    public ActivityAdCallback(AdRequest adRequest, FragmentMcqLiveExam fragmentMcqLiveExam, int kind) {
        this.kind = kind;
        this.adRequest = adRequest;
        this.exam = fragmentMcqLiveExam;
    }

    @Override
    public final Object a() {
        P4.m_2 unit = P4.m_2.a;
        switch (this.kind) {
            case 0:
                // requireActivity throws if the fragment is no longer attached, so this must run
                // while the fragment is attached.
                FragmentActivity requireActivity = this.exam.requireActivity();
                e5.h_2.d(requireActivity, "requireActivity(...)");
                this.adRequest.show(requireActivity);

                return unit;
            case 1:
                FragmentActivity requireActivity2 = this.exam.requireActivity();
                e5.h_2.d(requireActivity2, "requireActivity(...)");
                this.adRequest.show(requireActivity2);

                return unit;
            default:
                FragmentActivity requireActivity3 = this.exam.requireActivity();
                e5.h_2.d(requireActivity3, "requireActivity(...)");
                this.adRequest.show(requireActivity3);

                return unit;
        }
    }
}

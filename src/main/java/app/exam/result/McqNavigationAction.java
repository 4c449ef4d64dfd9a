/*
 * Packs an MCQ's id, titles and page into a Bundle, dismisses the bottom sheet, then navigates
 * from the FragmentMcqRead along actionToAnswer. ShowAnswerCardAction builds it for one id and
 * attaches it, through a ClickAction, to the answer card's lock part.
 */
package app.exam.result;

import androidx.navigation.fragment.NavHostFragment;

import android.os.Bundle;

import com.welvotor.learngujaratigrammar.R;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqRead;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import dialogs.SheetDialogs;

public final class McqNavigationAction implements Function0 {
    public final int mcqId;
    public final String subTitle;
    public final String title;
    public final String examTitle;
    public final int page;
    public final BottomSheetDialog mcqRepository;
    public final FragmentMcqRead fragment;

    public McqNavigationAction(int mcqId, String subTitle, String title, String examTitle, int page, BottomSheetDialog mcqRepository, FragmentMcqRead fragment) {
        this.mcqId = mcqId;
        this.subTitle = subTitle;
        this.title = title;
        this.examTitle = examTitle;
        this.page = page;
        this.mcqRepository = mcqRepository;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Bundle data = new Bundle();

        // The subtitle and title strings may be null, and Bundle stores a null String as is, so
        // nothing here checks them.
        data.putInt("mcq_id", mcqId);
        data.putString("sub_title", subTitle);
        data.putString("title", title);
        data.putString("exam_title", examTitle);
        data.putInt("page", page);

        // The sheet is dismissed before navigating so it does not stay open over the new
        // destination.
        SheetDialogs.dismissDialog(mcqRepository);
        NavHostFragment.findNavController(fragment).navigate(R.id.actionToAnswer, data, null);

        return Unit.INSTANCE;
    }
}

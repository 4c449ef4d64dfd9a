package app.exam.result;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welvotor.learngujaratigrammar.R;

import dialogs.SheetDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What the choose page does once its interstitial is closed (or when there is none): it closes the
 * "loading" sheet and opens the chosen screen with the page's arguments, the live exam for kind 1
 * and the MCQ reading list for kind 0.
 */
public final class AdClosedAction implements Function0 {
    public final int kind;
    public final BottomSheetDialog bottomSheet;
    public final Fragment page;
    public final Bundle args;

    public AdClosedAction(BottomSheetDialog bottomSheet, Fragment page, Bundle args, int kind) {
        this.kind = kind;
        this.bottomSheet = bottomSheet;
        this.page = page;
        this.args = args;
    }

    @Override
    public final Object invoke() {
        // The loading sheet is closed before navigating, so it is not left open over the next
        // screen.
        SheetDialogs.dismissDialog(bottomSheet);
        // Only kind 1 opens the live exam. Every other kind, not just 0, opens the reading list.
        // Both get the same args bundle and no navigation options.
        NavHostFragment.findNavController(page).navigate(kind == 1 ? R.id.actionChoosePageToLiveExam : R.id.actionChoosePageToMcqRead, args, null);
        return Unit.INSTANCE;
    }
}

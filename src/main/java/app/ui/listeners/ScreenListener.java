package app.ui.listeners;

import android.app.Dialog;

import app.event.ViewDetailedResult;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam;
import dialogs.SheetDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Two objects of a screen, and the kind that says what they are. Kinds 16 (FragmentAccount:
 * fragment, context) and 17 (FragmentAllTestResults: adapter, fragment) are the listeners a screen
 * hands its view model, which reads first and second back (ActionDispatcher kind 3,
 * ResultsTaskAction). Kind 18 (bottom sheet, FragmentMcqLiveExam) is what runs after the
 * interstitial before the detailed result: it closes the "loading ad" sheet and opens the detailed
 * result. The flag is false for every kind.
 */
public final class ScreenListener implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public ScreenListener(Object first, Object second, int kind, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Only kind 18 does anything when invoked. Kinds 16 and 17 return Unit at once, since
        // their objects are read directly.
        if (kind == 18) {
            // The loading sheet is dismissed before the event is sent, so it is already closed
            // when the detailed result opens.
            SheetDialogs.dismissDialog((Dialog) first);
            ((FragmentMcqLiveExam) second).getViewModel().onEvent(ViewDetailedResult.instance);
        }
        return Unit.INSTANCE;
    }
}

package app.exam.result;

import android.content.Context;

import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.BaseProgressIndicator;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import answer.options.DetailedResult;
import answer.options.EndResult;
import answer.options.ExamItemAdapter;
import answer.options.ExamState;
import answer.options.ExamStateIdle;
import answer.options.ExamStateLoading;
import answer.options.ShowError;
import screens.ThemedPart;
import state.AppState;
import theme.DarkTheme;
import theme.ThemeMode;
import app.ui.helpers.ExamQuestionsScreen;
import screens.ExamErrorPanel;
import app.ui.helpers.ExamSummaryScreen;
import app.ui.helpers.ExamLoadingScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Re-colours the toolbar and the view for the current exam state whenever the theme changes.
 */
public final class ExamToolbarBinder implements Function1 {
    public final MaterialToolbar toolbar;
    public final Context context;
    public final FragmentMcqLiveExam exam;
    public final ExamQuestionsScreen backHolder;
    public final ExamSummaryScreen navigationHolder;
    public final ExamErrorPanel buttonHolder;
    public final ExamLoadingScreen progressHolder;
    public final ThemedPart adRequest;

    public ExamToolbarBinder(MaterialToolbar materialToolbar, Context context, FragmentMcqLiveExam fragmentMcqLiveExam, ExamQuestionsScreen backHolder, ExamSummaryScreen colorRowHolder, ExamErrorPanel buttonHolder, ExamLoadingScreen lazyViewModel, ThemedPart adRequest) {
        this.toolbar = materialToolbar;
        this.context = context;
        this.exam = fragmentMcqLiveExam;
        this.backHolder = backHolder;
        this.navigationHolder = colorRowHolder;
        this.buttonHolder = buttonHolder;
        this.progressHolder = lazyViewModel;
        this.adRequest = adRequest;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        ThemeMode themeMode = (ThemeMode) p0;
        // Dark theme maps to the dark surface colour and the other theme to the light one, as on the
        // other screens, so the primary-text title stays readable.
        int backgroundColor = themeMode instanceof DarkTheme ? AppState.colors.surfaceDark : AppState.colors.surfaceLight;
        Context context = this.context;
        this.toolbar.setBackgroundColor(context.getColor(backgroundColor));
        this.toolbar.setNavigationIconTint(context.getColor(AppState.colors.accent));
        this.toolbar.setTitleTextColor(context.getColor(AppState.colors.primaryText));
        // Re-apply the theme to whatever the current exam state shows
        ExamState value = (ExamState) exam.getViewModel().getScreenState().getValue();
        // An idle state only restores the back holder; every other known state restyles its own
        // view and returns.
        if (value instanceof ExamStateIdle) {
            this.backHolder.update();
        } else {
            if (value instanceof EndResult) {
                this.navigationHolder.bindColors();
                return unit;
            } else if (value instanceof ShowError) {
                ExamErrorPanel buttonHolder = this.buttonHolder;
                // On error the message strip is redrawn before the retry button is
                // restyled.
                ThemedPart adRequest = (ThemedPart) buttonHolder.messageView;
                adRequest.redraw();
                coroutines.ButtonStyler.styleButton((MaterialButton) buttonHolder.button);
                return unit;
            } else if (value instanceof ExamStateLoading) {
                // The indicator takes a colour array; it holds one accent colour over a
                // transparent track.
                int[] indicatorColors = new int[1];
                ExamLoadingScreen lazyViewModel = this.progressHolder;
                BaseProgressIndicator progressIndicator = (CircularProgressIndicator) lazyViewModel.progressIndicator;
                Context indicatorContext = (Context) lazyViewModel.context;
                indicatorColors[0] = indicatorContext.getColor(AppState.colors.accent);
                progressIndicator.setIndicatorColor(indicatorColors);
                progressIndicator.setTrackColor(indicatorContext.getColor(android.R.color.transparent));
                return unit;
            } else if (value instanceof DetailedResult) {
                ((ExamItemAdapter) adRequest.body).notifyDataSetChanged();
                return unit;
            } else {
                return unit;
            }
        }
        return unit;
    }
}

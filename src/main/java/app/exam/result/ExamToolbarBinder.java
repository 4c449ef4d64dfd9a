/*
 * Reacts to a theme change on the live-exam screen. invoke takes the new ThemeMode and recolours
 * the toolbar. It then reads the view model's current screen state and re-themes only the panel
 * that state displays. The panels are built elsewhere and handed in at construction; this class
 * only calls their own refresh methods. Because the state is read at call time, a theme change
 * during loading restyles the progress indicator, and a change on the detailed result refreshes
 * the list adapter instead.
 */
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

public final class ExamToolbarBinder implements Function1 {
    public final MaterialToolbar toolbar;
    public final Context context;
    public final FragmentMcqLiveExam exam;
    public final ExamQuestionsScreen examQuestionsScreen;
    public final ExamSummaryScreen navigationHolder;
    public final ExamErrorPanel examErrorPanel;
    public final ExamLoadingScreen progressHolder;
    /**
     * Only its body, cast to ExamItemAdapter, is used here, for the detailed-result state.
     */
    public final ThemedPart themedPart;

    public ExamToolbarBinder(MaterialToolbar materialToolbar, Context context, FragmentMcqLiveExam fragmentMcqLiveExam, ExamQuestionsScreen examQuestionsScreen, ExamSummaryScreen examSummaryScreen, ExamErrorPanel examErrorPanel, ExamLoadingScreen examLoadingScreen, ThemedPart themedPart) {
        this.toolbar = materialToolbar;
        this.context = context;
        this.exam = fragmentMcqLiveExam;
        this.examQuestionsScreen = examQuestionsScreen;
        this.navigationHolder = examSummaryScreen;
        this.examErrorPanel = examErrorPanel;
        this.progressHolder = examLoadingScreen;
        this.themedPart = themedPart;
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
        // Only the background depends on the mode; the icon tint and title colour use the same
        // AppState ids in both themes.
        this.toolbar.setNavigationIconTint(context.getColor(AppState.colors.accent));
        this.toolbar.setTitleTextColor(context.getColor(AppState.colors.primaryText));
        // Re-apply the theme to whatever the current exam state shows
        ExamState value = (ExamState) exam.getViewModel().getScreenState().getValue();
        // A null state matches none of the instanceof checks, so it falls through to returning
        // Unit with no panel re-themed.
        if (value instanceof ExamStateIdle) {
            this.examQuestionsScreen.update();
        } else {
            // Each branch returns right away, so at most one panel is refreshed per theme change.
            if (value instanceof EndResult) {
                this.navigationHolder.bindColors();
                return unit;
            } else if (value instanceof ShowError) {
                ExamErrorPanel examErrorPanel = this.examErrorPanel;
                // On error the message strip is redrawn before the retry button is
                // restyled.
                ThemedPart themedPart = (ThemedPart) examErrorPanel.messageView;
                themedPart.redraw();
                coroutines.ButtonStyler.styleButton((MaterialButton) examErrorPanel.button);
                return unit;
            } else if (value instanceof ExamStateLoading) {
                // A one-element colour array gives the circular indicator a single accent colour.
                // The track is made transparent so only the indicator arc is visible.
                int[] indicatorColors = new int[1];
                ExamLoadingScreen examLoadingScreen = this.progressHolder;
                BaseProgressIndicator progressIndicator = (CircularProgressIndicator) examLoadingScreen.progressIndicator;
                // Colours here are resolved through the loading screen's own context rather than
                // the toolbar's.
                Context indicatorContext = (Context) examLoadingScreen.context;
                indicatorColors[0] = indicatorContext.getColor(AppState.colors.accent);
                progressIndicator.setIndicatorColor(indicatorColors);
                progressIndicator.setTrackColor(indicatorContext.getColor(android.R.color.transparent));
                return unit;
            } else if (value instanceof DetailedResult) {
                ((ExamItemAdapter) themedPart.body).notifyDataSetChanged();
                return unit;
            } else {
                // Any other state leaves the panels as they are, after the toolbar has already
                // been recoloured.
                return unit;
            }
        }
        return unit;
    }
}

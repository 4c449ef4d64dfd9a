/*
 * Binds LiveData values to views for several screens. The constructor that is called fixes kind
 * and decides which view sits in each of the five generic slots, and invoke casts them back by
 * kind. Kinds 0 to 3 recolour views from the AppState palette, for a pass/fail Boolean or for a
 * ThemeMode. Kind 4 switches the exam screen between its loading, detailed-result, end-result,
 * error and idle panels. Palette colours are read on every call, and a value of the wrong type for
 * the kind throws ClassCastException.
 */
package app.exam.result;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welvotor.learngujaratigrammar.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.ui.helpers.ExamQuestionsScreen;
import app.ui.helpers.PremiumScreenViews;
import app.ui.helpers.ExamSummaryScreen;
import app.ui.helpers.ExamLoadingScreen;
import theme.DarkTheme;
import theme.ThemeMode;
import extensions.NotificationSoundPlayer;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import answer.options.DetailedResult;
import answer.options.EndResult;
import answer.options.ExamItemAdapter;
import answer.options.ExamState;
import answer.options.ExamStateIdle;
import answer.options.ExamStateLoading;
import answer.options.ShowError;

import state.AppState;

import java.util.ArrayList;

public final class ScreenStateBinder implements Function1 {
    /** The app's theme state (AppState); this binder reads its palette under this name. */
    private static final AppState AppTheme = AppState.INSTANCE;
    /**
     * Only the constructors set this, each to one value from 0 to 4. invoke's branches depend on
     * it agreeing with how that constructor filled the slots.
     */
    public final int kind;
    /**
     * Resolves palette colour resource ids through getColor. Kind 4 also uses it for the sound
     * played after a detailed result.
     */
    public final Context context;
    /**
     * The slots hold different views for each kind. Each constructor's parameter names map its
     * views to slots, and invoke reads them back under the same names; for example, kind 1 keeps
     * its toolbar in fifth.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Kind 4. The second argument must hold an ExamItemAdapter in body, and the fourth a
     * ThemedPart in messageView, because invoke casts both.
     */
    public ScreenStateBinder(app.ui.helpers.ExamLoadingScreen first, screens.ThemedPart second, app.ui.helpers.ExamSummaryScreen third, screens.ExamErrorPanel fourth, app.ui.helpers.ExamQuestionsScreen fifth, Context context) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.context = context;
    }

    /**
     * Kind 2: a toolbar, header card, title text, a ThemedPart and a TagsAdapter, recoloured for a
     * ThemeMode.
     */
    public ScreenStateBinder(MaterialToolbar second, Context context, MaterialCardView fifth, MaterialTextView first, screens.ThemedPart third, app.ui.TagsAdapter fourth) {
        this.kind = 2;
        this.second = second;
        this.context = context;
        this.fifth = fifth;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 1: a toolbar and four title texts, recoloured for a ThemeMode.
     */
    public ScreenStateBinder(MaterialToolbar fifth, Context context, MaterialTextView first, MaterialTextView second, MaterialTextView third, MaterialTextView fourth) {
        this.kind = 1;
        this.fifth = fifth;
        this.context = context;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 3: a toolbar, three ThemedParts and a button, recoloured or restyled for a ThemeMode.
     */
    public ScreenStateBinder(MaterialToolbar first, Context context, screens.ThemedPart second, screens.ThemedPart third, screens.ThemedPart fourth, MaterialButton fifth) {
        this.kind = 3;
        this.first = first;
        this.context = context;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Kind 0: two texts that are shown or hidden, a card and two message texts, all driven by a
     * Boolean.
     */
    public ScreenStateBinder(MaterialTextView first, MaterialTextView second, MaterialCardView fifth, Context context, MaterialTextView third, MaterialTextView fourth) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.context = context;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj) {
        // The value's type depends on kind: Boolean for 0, ThemeMode for 1 to 3, ExamState for 4.
        // Every branch ends by returning Unit.
        switch (this.kind) {
            case 0: {
                MaterialTextView toolbar = (MaterialTextView) this.first;
                MaterialTextView progressText = (MaterialTextView) this.second;
                MaterialCardView progressCard = (MaterialCardView) this.fifth;
                MaterialTextView resultHint = (MaterialTextView) this.third;
                MaterialTextView statusText = (MaterialTextView) this.fourth;

                // Unboxing a null value throws NullPointerException. True shows the first two
                // texts and picks the positive/onPositive colours with the passed and success
                // strings. False hides them and picks base/bodyText with the failed and fail
                // strings.
                Boolean isResultVisible = (Boolean) obj;
                toolbar.setVisibility(isResultVisible ? View.VISIBLE : View.GONE);
                progressText.setVisibility(isResultVisible ? View.VISIBLE : View.GONE);

                progressCard.setCardBackgroundColor(context.getColor(isResultVisible ? AppTheme.colors.positive : AppTheme.colors.base));
                resultHint.setText(isResultVisible ? R.string.number_passed : R.string.number_failed);
                resultHint.setTextColor(context.getColor(isResultVisible ? AppTheme.colors.onPositive : AppTheme.colors.bodyText));
                statusText.setText(isResultVisible ? R.string.success_message : R.string.fail_message);
                break;
            }
            case 1: {
                MaterialToolbar toolbar = (MaterialToolbar) this.fifth;
                MaterialTextView vibrateTitle = (MaterialTextView) this.first;
                MaterialTextView nightModeTitle = (MaterialTextView) this.second;
                MaterialTextView playEndTitle = (MaterialTextView) this.third;
                MaterialTextView syncTitle = (MaterialTextView) this.fourth;

                ThemeMode theme = (ThemeMode) obj;
                // The toolbar background depends on the theme; its title, as on the topic screen,
                // takes the theme's title colour, and the other titles keep their colour slots.
                toolbar.setBackgroundColor(context.getColor((theme instanceof DarkTheme) ? AppTheme.colors.darkSurface : AppTheme.colors.lightSurface));
                toolbar.setNavigationIconTint(context.getColor(AppTheme.colors.base));
                toolbar.setTitleTextColor(context.getColor(AppTheme.colors.titleText));

                vibrateTitle.setTextColor(context.getColor(AppTheme.colors.titleText));
                nightModeTitle.setTextColor(context.getColor(AppTheme.colors.subtitleText));
                playEndTitle.setTextColor(context.getColor(AppTheme.colors.subtitleText));
                syncTitle.setTextColor(context.getColor(AppTheme.colors.subtitleText));
                break;
            }
            case 2: {
                MaterialToolbar toolbar = (MaterialToolbar) this.second;
                MaterialCardView headerCard = (MaterialCardView) this.fifth;
                MaterialTextView titleText = (MaterialTextView) this.first;
                screens.ThemedPart themedPart = (screens.ThemedPart) this.third;
                RecyclerView.Adapter adapter = (app.ui.TagsAdapter) this.fourth;

                // Dark theme swaps the two surfaces and the title colour. Example: dark gives a
                // darkSurface toolbar, a lightSurface header card and titleText; light gives a
                // lightSurface toolbar, a darkSurface card and plainText.
                boolean z4 = (ThemeMode) obj instanceof DarkTheme;
                int bg = z4 ? AppTheme.colors.darkSurface : AppTheme.colors.lightSurface;
                int cardBg = z4 ? AppTheme.colors.lightSurface : AppTheme.colors.darkSurface;
                int textColor = z4 ? AppTheme.colors.titleText : AppTheme.colors.plainText;

                toolbar.setBackgroundColor(context.getColor(bg));
                toolbar.setNavigationIconTint(context.getColor(AppTheme.colors.base));
                toolbar.setTitleTextColor(context.getColor(AppTheme.colors.titleText));
                headerCard.setCardBackgroundColor(context.getColor(cardBg));
                titleText.setTextColor(context.getColor(textColor));
                // The text's compound drawable gets the same tint as the text, so icon and label
                // stay matched in both themes.
                titleText.setCompoundDrawableTintList(ColorStateList.valueOf(context.getColor(textColor)));

                // The ThemedPart redraws only after the toolbar and card colours are set.
                // notifyDataSetChanged rebinds every tag row so rows already on screen also pick
                // up the new theme.
                themedPart.redraw();
                adapter.notifyDataSetChanged();
                break;
            }
            case 3: {
                MaterialToolbar toolbar = (MaterialToolbar) this.first;
                screens.ThemedPart themedPart1 = (screens.ThemedPart) this.second;
                screens.ThemedPart themedPart2 = (screens.ThemedPart) this.third;
                screens.ThemedPart themedPart3 = (screens.ThemedPart) this.fourth;
                MaterialButton fab = (MaterialButton) this.fifth;

                // Only the toolbar background follows the theme here; the icon tint and title
                // colour are the same in both themes.
                boolean z5 = (ThemeMode) obj instanceof DarkTheme;
                int bg = z5 ? AppTheme.colors.darkSurface : AppTheme.colors.lightSurface;
                int contentColor = AppTheme.colors.base;
                int titleColor = AppTheme.colors.titleText;

                toolbar.setBackgroundColor(context.getColor(bg));
                toolbar.setNavigationIconTint(context.getColor(contentColor));
                toolbar.setTitleTextColor(context.getColor(titleColor));

                // The three parts and the button restyle themselves; this binder passes them no
                // colour and only decides the order.
                themedPart1.redraw();
                themedPart2.redraw();
                themedPart3.redraw();
                coroutines.ButtonStyler.styleButton(fab);
                break;
            }
            case 4: {
                // Swaps the screen content to match the current exam state.
                ExamLoadingScreen parent = (ExamLoadingScreen) this.first;
                screens.ThemedPart loading = (screens.ThemedPart) this.second;
                // The list adapter comes from the loading part's body, so the second slot must
                // carry an ExamItemAdapter there, or this cast fails on every state, not just
                // DetailedResult.
                ExamItemAdapter normal = (ExamItemAdapter) loading.body;
                ExamSummaryScreen endResult = (ExamSummaryScreen) this.third;
                screens.ExamErrorPanel error = (screens.ExamErrorPanel) this.fourth;
                screens.ThemedPart errorBinder = (screens.ThemedPart) error.messageView;
                ExamQuestionsScreen notLoading = (ExamQuestionsScreen) this.fifth;

                ExamState state = (ExamState) obj;
                // Each branch clears its own panel's container and then adds that panel's content
                // view, so views left from an earlier state are dropped before the new ones
                // appear.
                if (state instanceof ExamStateLoading) {
                    ((MaterialToolbar) parent.toolbar).setTitle(R.string.comments);
                    ((FrameLayout) parent.container).removeAllViews();
                    ((FrameLayout) parent.container).addView((View) parent.contentView);

                    Context appContext = (Context) parent.context;
                    // The spinner is tinted with the palette's base colour and drawn over a
                    // transparent track, so only the moving arc is visible.
                    int spinnerColor = appContext.getColor(AppTheme.colors.base);
                    CircularProgressIndicator loadingIndicator = (CircularProgressIndicator) parent.progressIndicator;
                    loadingIndicator.setIndicatorColor(spinnerColor);
                    loadingIndicator.setTrackColor(appContext.getColor(android.R.color.transparent));
                } else if (state instanceof DetailedResult) {
                    DetailedResult result = (DetailedResult) state;
                    ArrayList newItems = result.items;

                    // This throws NullPointerException if the adapter is null, before the diff or
                    // any list change runs.
                    normal.getClass();
                    // The diff has to be computed against the old list before that list is
                    // replaced. The adapter's items list is cleared and refilled in place next,
                    // and computing afterwards would compare the new items with themselves and
                    // find no changes.
                    DiffUtil.DiffResult diff = DiffUtil.calculateDiff(
                            new app.quiz.card.CardDiffCallback(normal.items, newItems)
                    );

                    ArrayList currentList = normal.items;
                    currentList.clear();
                    currentList.addAll(newItems);

                    // dispatchUpdatesTo sends fine-grained change events first; the following
                    // notifyDataSetChanged then rebinds every row as well.
                    diff.dispatchUpdatesTo(normal);
                    normal.notifyDataSetChanged();

                    ((MaterialToolbar) loading.toolbar).setTitle(R.string.finished);
                    ((FrameLayout) loading.container).removeAllViews();
                    ((FrameLayout) loading.container).addView((View) loading.content);

                    // Runs after the result content is shown; the argument meaning is defined by
                    // NotificationSoundPlayer.
                    NotificationSoundPlayer.INSTANCE.perform(context, -1, true);
                } else if (state instanceof EndResult) {
                    EndResult r = (EndResult) state;
                    // Title, subtitle, finish time and date are trimmed of surrounding whitespace;
                    // the three attempt-count texts are set exactly as given.
                    endResult.titleText.setText(StringsKt.trim((CharSequence) r.title).toString());
                    endResult.subTitleText.setText(StringsKt.trim((CharSequence) r.subTitle).toString());
                    endResult.timeText.setText(StringsKt.trim((CharSequence) r.finishedInTime).toString());
                    endResult.correctRow.valueText.setText(r.correctAttemptsText);
                    endResult.incorrectRow.valueText.setText(r.incorrectAttemptsText);
                    endResult.optionERow.valueText.setText(r.optionEAttemptsText);
                    endResult.dateText.setText(StringsKt.trim((CharSequence) r.dateAndTimeText).toString());
                    endResult.refresh();
                    endResult.toolbar.setTitle(2131951751);
                    endResult.container.removeAllViews();
                    endResult.container.addView(endResult.content);
                    endResult.refresh();
                } else if (state instanceof ShowError) {
                    // The message is looked up through the error panel's own Context by the
                    // state's string resource id. getString throws Resources.NotFoundException for
                    // an id that does not exist.
                    String message = ((Context) error.context).getString(((ShowError) state).messageResId);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");

                    MaterialTextView messageText = (MaterialTextView) errorBinder.body;
                    messageText.setText(message);

                    ((MaterialToolbar) error.toolbar).setTitle(R.string.error);
                    ((FrameLayout) error.container).removeAllViews();
                    ((FrameLayout) error.container).addView((View) error.content);

                    // The message part redraws and the retry button is restyled only after the
                    // panel is attached, so both reflect the current palette.
                    errorBinder.redraw();
                    MaterialButton retryButton = (MaterialButton) error.button;
                    coroutines.ButtonStyler.styleButton(retryButton);
                } else {
                    // ExamStateIdle is the last accepted state. A null state or any other
                    // ExamState subtype fails every instanceof check and throws
                    // NoWhenBranchMatchedException instead of leaving the old panel on screen.
                    if (!(state instanceof ExamStateIdle)) {
                        throw new NoWhenBranchMatchedException();
                    }

                    notLoading.toolbar.setTitle(R.string.loading);
                    notLoading.container.removeAllViews();
                    notLoading.container.addView(notLoading.content);

                    // The questions panel is attached with the loading title and then updated in
                    // place.
                    notLoading.update();
                }
                break;
            }
        }
        // Unit is returned for every kind, as the Function1 contract requires a value.
        return Unit.INSTANCE;
    }
}

/*
 * Applies a value passed to a Function1 to one of four screens, picking the screen by kind and
 * casting four untyped constructor slots to that screen's objects. Kinds 0, 2 and 3 restyle a
 * MaterialToolbar from AppState.colors and then align an adapter's list with its fragment's view
 * model through DiffUtil. The diff is computed against the adapter's current list, the list is
 * refilled in place, and the updates are dispatched. Kind 1 binds an ExamMcq's question and up to
 * four options to an ExamQuestionsScreen, then clears the selection on its five option cards.
 */
package app.exam.result;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.recyclerview.widget.DiffUtil;

import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.McqStuff;
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.Option;
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.Question;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentAllTestResults;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqRead;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentTags;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.CloudViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.LearnViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;


import answer.options.ExamMcq;
import answer.options.OptionCardBinder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import app.ui.helpers.ExamQuestionsScreen;
import app.ui.helpers.ImageUrlBinder;
import app.ui.helpers.QuestionHolder;
import app.quiz.card.CardDiffCallback;
import app.quiz.card.CardAdapter;

import app.results.adapter.ResultsAdapter;
import state.AppState;
import app.ui.TagsAdapter;
import theme.DarkTheme;

/** Shared callback body; {@code kind} selects which screen it updates. */
public final class ResultsUiUpdater implements Function1 {
    /**
     * 0 for FragmentAllTestResults, 1 for FragmentMcqLiveExam, 2 for FragmentMcqRead and 3 for
     * FragmentTags. Any other value matches no case, and invoke just returns Unit.
     */
    public final int kind;
    /**
     * The slots are cast only inside invoke, so passing them in the wrong order fails with
     * ClassCastException on the first call, not at construction. Kind 0 expects toolbar, Context,
     * ResultsAdapter, fragment. Kind 1 expects ExamQuestionsScreen, Context, BottomSheetDialog,
     * fragment. Kinds 2 and 3 expect toolbar, Context, CardAdapter or TagsAdapter, fragment.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ResultsUiUpdater(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 0, 2 and 3 receive the theme value, restyle a toolbar and resync a list. Kind 1
        // receives an ExamMcq.
        switch (kind) {
            case 0: {
                MaterialToolbar toolbar = (MaterialToolbar) first;
                Context context = (Context) second;
                ResultsAdapter adapter = (ResultsAdapter) third;
                FragmentAllTestResults fragment = (FragmentAllTestResults) fourth;
                // A DarkTheme value gives the toolbar the surface colour and any other value the
                // background colour. The value is otherwise unused in this branch.
                toolbar.setBackgroundColor(context.getColor(value instanceof DarkTheme ? AppState.colors.surface : AppState.colors.background));
                toolbar.setNavigationIconTint(context.getColor(AppState.colors.accent));
                toolbar.setTitleTextColor(context.getColor(AppState.colors.textPrimary));
                ArrayList results = fragment.getViewModel().pagedResults;
                // Throws at once if the view model's list is null, before the adapter's list is
                // touched.
                Intrinsics.checkNotNullParameter(results, "list");
                List items = adapter.items;
                // Order matters here. calculateDiff runs synchronously, so the diff is taken
                // against items as it stands before the clear and addAll below.
                DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new CardDiffCallback(items, results));
                items.clear();
                // Refilling the existing list in place means no new list has to be set on the
                // adapter.
                items.addAll(results);
                // Dispatched only after the refill, so items already holds the new rows when the
                // adapter is notified.
                diff.dispatchUpdatesTo(adapter);
                break;
            }
            case 1: {
                ExamQuestionsScreen view = (ExamQuestionsScreen) first;
                Context context = (Context) second;
                BottomSheetDialog bottomSheet = (BottomSheetDialog) third;
                FragmentMcqLiveExam fragment = (FragmentMcqLiveExam) fourth;
                ExamMcq examMcq = (ExamMcq) value;
                // A null ExamMcq leaves every row as it was and just returns Unit.
                if (examMcq != null) {
                    // The question row gets a ResultCardHandler of kind 1, built from the context,
                    // bottom sheet and fragment slots.
                    ResultCardHandler resultCardHandler = new ResultCardHandler(context, bottomSheet, fragment, 1);
                    QuestionHolder questionHolder = view.questionRow;
                    String label = examMcq.index;
                    McqStuff mcqStuff = examMcq.mcq.mcqStuff;
                    Question question = mcqStuff.question;
                    String questionText = question.text;
                    // A null question text or image URL becomes an empty string before binding.
                    // The question's image URL is not trimmed, unlike the option image URLs.
                    String text = questionText == null ? "" : questionText;
                    String imageUrl = question.imgUrl;
                    questionHolder.bind(label, text, imageUrl == null ? "" : imageUrl, resultCardHandler);
                    for (Option option : (List<Option>) mcqStuff.options) {
                        // An option whose index falls outside 1 to 4 matches no case, so no row is
                        // rebound for it in this call.
                        int position = option.index;
                        String optionImage = option.imgUrl;
                        String optionText = option.text;
                        // Options are placed by their position: 1 to 4 map to rows A to D.
                        switch (position) {
                            case 1: {
                                QuestionHolder rowA = view.optionARow;
                                if (optionText == null) {
                                    optionText = "";
                                }
                                // Option image URLs are trimmed of surrounding whitespace, so a
                                // URL made only of spaces binds as an empty string; option text is
                                // passed untrimmed.
                                String trimmed = optionImage == null ? "" : StringsKt.trim((CharSequence) optionImage).toString();
                                // ImageUrlBinder kinds do not follow row order: A uses 2, B uses
                                // 3, C uses 0 and D uses 1.
                                rowA.bind("A", optionText, trimmed, new ImageUrlBinder(view, 2));
                                break;
                            }
                            case 2: {
                                QuestionHolder rowB = view.optionBRow;
                                if (optionText == null) {
                                    optionText = "";
                                }
                                String trimmed = optionImage == null ? "" : StringsKt.trim((CharSequence) optionImage).toString();
                                rowB.bind("B", optionText, trimmed, new ImageUrlBinder(view, 3));
                                break;
                            }
                            case 3: {
                                QuestionHolder rowC = view.optionCRow;
                                if (optionText == null) {
                                    optionText = "";
                                }
                                String trimmed = optionImage == null ? "" : StringsKt.trim((CharSequence) optionImage).toString();
                                rowC.bind("C", optionText, trimmed, new ImageUrlBinder(view, 0));
                                break;
                            }
                            case 4: {
                                QuestionHolder rowD = view.optionDRow;
                                if (optionText == null) {
                                    optionText = "";
                                }
                                String trimmed = optionImage == null ? "" : StringsKt.trim((CharSequence) optionImage).toString();
                                rowD.bind("D", optionText, trimmed, new ImageUrlBinder(view, 1));
                                break;
                            }
                        }
                    }
                    // After binding, each of the five OptionCardBinders from firstRow to fifthRow
                    // gets selected set to false before applyColors, so the new question starts
                    // with nothing marked selected.
                    OptionCardBinder questionState = view.firstRow;
                    questionState.selected = false;
                    questionState.applyColors();
                    OptionCardBinder optionAState = view.secondRow;
                    optionAState.selected = false;
                    optionAState.applyColors();
                    OptionCardBinder optionBState = view.thirdRow;
                    optionBState.selected = false;
                    optionBState.applyColors();
                    OptionCardBinder optionCState = view.fourthRow;
                    optionCState.selected = false;
                    optionCState.applyColors();
                    OptionCardBinder optionDState = view.fifthRow;
                    optionDState.selected = false;
                    optionDState.applyColors();
                }
                // Kind 1 returns here; the other kinds break out and return Unit at the end.
                return Unit.INSTANCE;
            }
            case 2: {
                MaterialToolbar toolbar = (MaterialToolbar) first;
                Context context = (Context) second;
                CardAdapter adapter = (CardAdapter) third;
                FragmentMcqRead fragmentMcqRead = (FragmentMcqRead) fourth;
                toolbar.setBackgroundColor(context.getColor(value instanceof DarkTheme ? AppState.colors.surface : AppState.colors.background));
                toolbar.setNavigationIconTint(context.getColor(AppState.colors.accent));
                toolbar.setTitleTextColor(context.getColor(AppState.colors.textPrimary));
                ArrayList list = fragmentMcqRead.getViewModel().getItems();
                Intrinsics.checkNotNullParameter(list, "list");
                ArrayList items = adapter.items;
                // Same order as kind 0. CardDiffCallback gets the extra argument 0 here and 1 for
                // kind 3, while kind 0 uses the two-argument constructor.
                DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new CardDiffCallback(items, list, 0));
                items.clear();
                items.addAll(list);
                diff.dispatchUpdatesTo(adapter);
                break;
            }
            case 3: {
                MaterialToolbar toolbar = (MaterialToolbar) first;
                Context context = (Context) second;
                TagsAdapter adapter = (TagsAdapter) third;
                FragmentTags fragmentTags = (FragmentTags) fourth;
                // Kind 3 sets no navigation icon tint, unlike kinds 0 and 2.
                toolbar.setBackgroundColor(context.getColor(value instanceof DarkTheme ? AppState.colors.surface : AppState.colors.background));
                toolbar.setTitleTextColor(context.getColor(AppState.colors.textPrimary));
                ArrayList list = fragmentTags.getViewModel().getItems();
                Intrinsics.checkNotNullParameter(list, "list");
                // The adapter's items are cast to ArrayList, so any other list type throws
                // ClassCastException here.
                ArrayList items = (ArrayList) adapter.items;
                DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new CardDiffCallback(items, list, 1));
                items.clear();
                items.addAll(list);
                diff.dispatchUpdatesTo(adapter);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Suspend lambda over a TestViewModel's exam state with three modes. Mode 0 counts answered
 * questions into an "answered/total" string. Mode 1 starts the timer by launching
 * LaunchTimerTickCoroutine in viewModelScope. Any other mode builds the flat list of review rows:
 * ad card, spacing, and for each question its question row, option rows, selected-answer line,
 * correct answer and spacer. Results go back through ViewModelEvent.runOnMain as an
 * ActionDispatcher, with action 10 carrying the progress text and action 11 carrying the row list.
 * Every row takes its id from the shared BackgroundWork.idCounter.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import androidx.lifecycle.ViewModelKt;
import answer.options.AnswerOption;
import answer.options.AnsweredState;
import answer.options.ExamMcq;
import answer.options.ExamMcqOptionWithImageOnly;
import answer.options.ExamMcqOptionWithTextAndImage;
import answer.options.ExamMcqOptionWithTextOnly;
import answer.options.ExamMcqQuestionWithImageOnly;
import answer.options.ExamMcqQuestionWithTextAndImage;
import answer.options.ExamMcqQuestionWithTextOnly;
import answer.options.McqFillOptionsLine;
import answer.options.RemoveAdCard;
import answer.options.Space;
import answer.options.TrueAnswer;
import app.exam.result.ActionDispatcher;
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.MCQ;
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.Option;
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.Question;
import common.BackgroundWork;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ItemListBuilder extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * 0 builds progress text, 1 starts the timer, and any other value builds the review list.
     */
    public final int mode;
    public final TestViewModel viewModel;

    public ItemListBuilder(TestViewModel testViewModel, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.viewModel = testViewModel;
    }

    /**
     * Ignores the scope and builds a new instance of the same mode. Mode 2 is used for every mode
     * other than 0 and 1, which matches how invokeSuspend treats them, and invokeSuspend then runs
     * synchronously once.
     */
    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuationArg) {
        int mode = this.mode;
        Continuation continuation = (Continuation) continuationArg;
        switch (mode) {
            case 0: {
                ItemListBuilder builder = new ItemListBuilder(viewModel, continuation, 0);
                Unit unit = Unit.INSTANCE;
                builder.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ItemListBuilder builder = new ItemListBuilder(viewModel, continuation, 1);
                Unit unit = Unit.INSTANCE;
                builder.invokeSuspend(unit);
                return unit;
            }
            default: {
                ItemListBuilder builder = new ItemListBuilder(viewModel, continuation, 2);
                Unit unit = Unit.INSTANCE;
                builder.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Copies the view model and mode onto a new instance bound to the given continuation.
     */
    @Override
    public final Continuation create(Continuation continuation) {
        return new ItemListBuilder(this.viewModel, continuation, this.mode);
    }

    /**
     * Every branch first passes the resumed result to ResultKt.throwOnFailure before doing its work.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0: {
                ResultKt.throwOnFailure(result);
                TestViewModel viewModel = this.viewModel;
                // Reads the view model's live question list, so the counts reflect its contents at
                // the moment this runs.
                ArrayList questions = viewModel.examState.questions;
                ArrayList answered = new ArrayList<>();
                int size = questions.size();
                int position = 0;
                while (position < size) {
                    Object question = questions.get(position);
                    position++;
                    // Each element must be an ExamMcq, or the cast throws. Only questions whose
                    // mcqStatus is an AnsweredState are counted.
                    if (((ExamMcq) question).mcqStatus instanceof AnsweredState) {
                        answered.add(question);
                    }
                }
                int answeredCount = answered.size();
                // Counts below ten are shown with a leading zero
                Object answeredText = answeredCount < 10 ? "0" + answeredCount : Integer.valueOf(answeredCount);
                Object totalText = questions.size() < 10 ? "0" + questions.size() : Integer.valueOf(questions.size());
                // For example, 7 answered out of 25 gives "07/25", an empty exam gives "00/00",
                // and 12 of 150 gives "12/150".
                String progress = answeredText + "/" + totalText;
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, new ActionDispatcher(10, viewModel, progress));
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                TestViewModel viewModel = this.viewModel;
                // Launches in viewModelScope rather than in the current scope, so the timer's
                // lifetime follows the view model.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchTimerTickCoroutine(viewModel, null));
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(result);
                // For example, 2 questions that each have text only and 4 text options produce 2 +
                // 2 × (1 + 4 + 3) = 18 rows, which advance idCounter by 18.
                ArrayList list = new ArrayList<>();
                // Each row takes a new id from the shared BackgroundWork counter, so ids rise across all
                // lists built in the process.
                int removeAdId = ++BackgroundWork.idCounter;
                list.add(new RemoveAdCard(removeAdId));
                int topSpaceId = ++BackgroundWork.idCounter;
                list.add(new Space(topSpaceId));
                TestViewModel viewModel = this.viewModel;
                ArrayList questions = viewModel.examState.questions;
                int size = questions.size();
                int position = 0;
                while (position < size) {
                    Object item = questions.get(position);
                    position++;
                    ExamMcq examMcq = (ExamMcq) item;
                    MCQ mcq = examMcq.mcq;
                    AnswerOption selectedOption = examMcq.selectedAnswerOption;
                    String index = examMcq.index;
                    Question question = mcq.mcqStuff.question;
                    String questionText = question.text;
                    // A null question text or image URL is treated as empty, so the length checks
                    // below never see null.
                    if (questionText == null) {
                        questionText = "";
                    }
                    String questionImage = question.imgUrl;
                    if (questionImage == null) {
                        questionImage = "";
                    }
                    // The question row type is chosen from which parts are non-empty. When both
                    // are empty, no question row is added, but the options and answer rows still
                    // follow.
                    if (questionText.length() > 0 && questionImage.length() > 0) {
                        int itemId = ++BackgroundWork.idCounter;
                        list.add(new ExamMcqQuestionWithTextAndImage(index, questionText, questionImage, itemId));
                    } else if (questionText.length() > 0 && questionImage.length() == 0) {
                        int itemId = ++BackgroundWork.idCounter;
                        list.add(new ExamMcqQuestionWithTextOnly(itemId, index, questionText));
                    } else if (questionImage.length() > 0 && questionText.length() == 0) {
                        int itemId = ++BackgroundWork.idCounter;
                        list.add(new ExamMcqQuestionWithImageOnly(itemId, index, questionImage));
                    }
                    for (Option option : (List<Option>) examMcq.mcq.mcqStuff.options) {
                        int optionIndex = option.index;
                        String label;
                        // Option index 1 to 4 maps to A to D. Any other index, such as 0 or 5, is
                        // labelled "E".
                        if (optionIndex != 1) {
                            if (optionIndex != 2) {
                                if (optionIndex != 3) {
                                    if (optionIndex != 4) {
                                        label = "E";
                                    } else {
                                        label = "D";
                                    }
                                } else {
                                    label = "C";
                                }
                            } else {
                                label = "B";
                            }
                        } else {
                            label = "A";
                        }
                        String optionText = option.text;
                        if (optionText == null) {
                            optionText = "";
                        }
                        String optionImage = option.imgUrl;
                        if (optionImage == null) {
                            optionImage = "";
                        }
                        // An option whose text and image are both empty adds no row and takes no
                        // id.
                        if (optionText.length() > 0 && optionImage.length() > 0) {
                            int itemId = ++BackgroundWork.idCounter;
                            list.add(new ExamMcqOptionWithTextAndImage(label, optionText, optionImage, itemId));
                            continue;
                        }
                        if (optionText.length() > 0 && optionImage.length() == 0) {
                            int itemId = ++BackgroundWork.idCounter;
                            list.add(new ExamMcqOptionWithTextOnly(itemId, label, optionText));
                            continue;
                        }
                        if (optionImage.length() > 0 && optionText.length() == 0) {
                            int itemId = ++BackgroundWork.idCounter;
                            list.add(new ExamMcqOptionWithImageOnly(itemId, label, optionImage));
                        }
                    }
                    // The fill line always follows the options and records the selected option,
                    // even when that question produced no question row.
                    int fillLineId = ++BackgroundWork.idCounter;
                    list.add(new McqFillOptionsLine(selectedOption, fillLineId));
                    AnswerOption trueOption = examMcq.trueAnswerOption;
                    String trueLabel = trueOption.label;
                    // Both selectedOption and trueAnswerOption must be non-null here, because
                    // equals is called on one and label is read from the other. Correctness is
                    // decided by AnswerOption.equals.
                    boolean isCorrect = selectedOption.equals(trueOption);
                    int trueAnswerId = ++BackgroundWork.idCounter;
                    list.add(new TrueAnswer(trueLabel, trueAnswerId, isCorrect));
                    int spaceId = ++BackgroundWork.idCounter;
                    list.add(new Space(spaceId));
                }
                // Hands the finished list over as action 11 through runOnMain, so the view model
                // receives it in one piece.
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(viewModel, new ActionDispatcher(11, viewModel, list));
                return Unit.INSTANCE;
            }
        }
    }
}

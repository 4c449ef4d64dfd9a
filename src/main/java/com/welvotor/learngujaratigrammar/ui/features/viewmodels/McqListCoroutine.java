/*
 * Coroutine body with two variants chosen by kind, both run straight through without suspending.
 * Kind 0 recomputes the global AppState.isPremium flag from an ActivePurchase, then passes
 * FlowActions 16 for the account screen view model to runOnMain. Other kinds rebuild a
 * CloudViewModel's mutableItems from a list of MCQs, then pass ViewModelAction 3 to runOnMain.
 * Every row added takes a new id from the shared BackgroundWork.idCounter, which is incremented
 * before each use.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import app.exam.result.ViewModelAction;
import state.AppState;
import app.quiz.card.ExamFlag;
import app.quiz.card.ExplainedSolution;
import app.quiz.card.MoreField;
import app.quiz.card.OptionWithImageAndText;
import app.quiz.card.OptionWithImageOnly;
import app.quiz.card.OptionWithTextOnly;
import app.quiz.card.QuestionWithImageAndText;
import app.quiz.card.QuestionWithImageOnly;
import app.quiz.card.QuestionWithTextOnly;
import app.quiz.card.RemoveAdCard;
import app.quiz.card.Space;
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.Answer;
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.MCQ;
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.McqExamCodes;
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.McqStuff;
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.Option;
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.Question;
import com.welvotor.learngujaratigrammar.features.domain.model.server.purchases.ActivePurchase;
import com.welvotor.learngujaratigrammar.features.domain.model.server.tags.PreviousExam;
import common.BackgroundWork;
import config.PreviousExamsCache;
import timeutils.TimeUtils;
import plandetails.PlanDetails;
import plans.PlanDetailsPaid;
import theme.ColorTokens;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class McqListCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * With 0, first is an ActivePurchase and second an AccountScreenViewModel; with any other
     * value, first is a CloudViewModel and second a List of MCQ.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> p1) {
        int i10 = this.kind;
        Continuation continuation = (Continuation) p1;
        switch (i10) {
            case 0:
                AccountScreenViewModel accountViewModel2 = (AccountScreenViewModel) this.second;
                // Builds a fresh instance with the same fields and the given continuation, then
                // runs its body at once.
                return new McqListCoroutine((ActivePurchase) this.first, accountViewModel2, continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                List list = (List) this.second;
                return new McqListCoroutine((CloudViewModel) this.first, list, continuation, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    public McqListCoroutine(Object obj, Object obj2, Continuation continuation, int i10) {
        super(2, continuation);
        this.kind = i10;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new McqListCoroutine(this.first, this.second, continuation, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i10 = this.kind;
        // Starts true; only kind 0 reads it, and clears it when the plan is not paid or has run
        // out.
        boolean isPremium = true;
        Unit unit = Unit.INSTANCE;
        switch (i10) {
            case 0:
                ResultKt.throwOnFailure(obj);
                ActivePurchase activePurchase = (ActivePurchase) this.first;
                boolean z10 = PlanDetails.of(activePurchase.getPlanId()) instanceof PlanDetailsPaid;
                int epochMinutes = TimeUtils.toEpochDays(activePurchase.getPlanActivationTime());
                int epochMinutes2 = TimeUtils.toEpochDays(System.currentTimeMillis());
                ColorTokens colorTokens = AppState.colors;
                // Both times are converted with TimeUtils.toEpochDays and subtracted. For example,
                // activation on day 100 and today on day 129 give 29; with a validity of 30, 29 <
                // 30 keeps premium. On day 130 the difference is 30, which is not below 30, so
                // premium becomes false.
                if (!z10 || epochMinutes2 - epochMinutes >= PlanDetails.of(activePurchase.getPlanId()).validity) {
                    isPremium = false;
                }
                // Writes the shared flag that other code reads.
                AppState.isPremium = isPremium;
                AccountScreenViewModel accountViewModel2 = (AccountScreenViewModel) this.second;
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(accountViewModel2, new FlowActions(accountViewModel2, 16));
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                CloudViewModel cloudViewModel = (CloudViewModel) this.first;
                List<MCQ> list = (List) this.second;
                ArrayList arrayList = cloudViewModel.mutableItems;
                // Clearing first makes each run replace the old rows instead of adding to them.
                arrayList.clear();
                // Pre-increment pattern used for every row: with the counter at 10, the
                // RemoveAdCard gets id 11 and the following Space gets 12.
                int i11 = BackgroundWork.idCounter + 1;
                BackgroundWork.idCounter = i11;
                arrayList.add(new RemoveAdCard(i11));
                int i12 = BackgroundWork.idCounter + 1;
                BackgroundWork.idCounter = i12;
                arrayList.add(new Space(i12));
                int i13 = 0;
                // i13 is the zero-based position, guarded against int overflow; i14 is the
                // one-based question number shown as the row label, e.g. the first MCQ is labelled
                // "1".
                for (MCQ mcq : list) {
                    int i14 = i13 + 1;
                    if (i13 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    MCQ mcq2 = (MCQ) mcq;
                    McqExamCodes mcqExamCodes = mcq2.mcqExamCodes;
                    if (mcqExamCodes != null) {
                        for (String str : mcqExamCodes.items) {
                            // an unknown or malformed exam code leaves the title null
                            String str2 = null;
                            try {
                                // The first cached exam whose itemId equals the parsed code gives
                                // the title; parseInt runs again for each cached exam compared.
                                Iterator it = PreviousExamsCache.previousExams.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                    }
                                    Object next = it.next();
                                    if (((PreviousExam) next).getItemId() == Integer.parseInt(str)) {
                                        str2 = ((PreviousExam) next).getItemTitle();
                                        break;
                                    }
                                }
                            } catch (Exception unused) {
                            }
                            // Only a non-null title adds an ExamFlag row, so flags for unmatched
                            // codes are dropped and the rest of the MCQ is still built.
                            if (str2 != null) {
                                int i15 = BackgroundWork.idCounter + 1;
                                BackgroundWork.idCounter = i15;
                                arrayList.add(new ExamFlag(str2, i15));
                            }
                        }
                    }
                    McqStuff mcqStuff = mcq2.mcqStuff;
                    Question question = mcqStuff.question;
                    Answer answer = mcqStuff.answer;
                    String strValueOf = question.text;
                    // Null text and image URL become empty strings, so the length tests below
                    // choose the question layout.
                    if (strValueOf == null) {
                        strValueOf = "";
                    }
                    String textImgUrl = question.imgUrl;
                    if (textImgUrl == null) {
                        textImgUrl = "";
                    }
                    // Text and image give a combined row, text alone a text row, image alone an
                    // image row; with both empty, no question row is added but options and the
                    // rest still follow.
                    if (strValueOf.length() > 0 && textImgUrl.length() > 0) {
                        String strValueOf2 = String.valueOf(i14);
                        int i16 = BackgroundWork.idCounter + 1;
                        BackgroundWork.idCounter = i16;
                        arrayList.add(new QuestionWithImageAndText(strValueOf2, strValueOf, textImgUrl, i16));
                    } else if (strValueOf.length() > 0 && textImgUrl.length() == 0) {
                        String strValueOf3 = String.valueOf(i14);
                        int i17 = BackgroundWork.idCounter + 1;
                        BackgroundWork.idCounter = i17;
                        arrayList.add(new QuestionWithTextOnly(i17, strValueOf3, strValueOf));
                    } else if (strValueOf.length() == 0 && textImgUrl.length() > 0) {
                        String strValueOf4 = String.valueOf(i14);
                        int i18 = BackgroundWork.idCounter + 1;
                        BackgroundWork.idCounter = i18;
                        arrayList.add(new QuestionWithImageOnly(i18, strValueOf4, textImgUrl));
                    }
                    // A non-numeric answer index throws NumberFormatException, which is not caught
                    // here and ends the rebuild before ViewModelAction is posted.
                    int i19 = Integer.parseInt(answer.optionIndex);
                    int i20 = 0;
                    for (Object obj2 : mcqStuff.options) {
                        int i21 = i20 + 1;
                        if (i20 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Option option = (Option) obj2;
                        String strValueOf5 = option.text;
                        if (strValueOf5 == null) {
                            strValueOf5 = "";
                        }
                        String textImgUrl2 = option.imgUrl;
                        if (textImgUrl2 == null) {
                            textImgUrl2 = "";
                        }
                        int optionIndex = option.index;
                        // Same four-way choice as for the question: both present, text only, image
                        // only, or both empty (no row). In each case, the option is marked correct
                        // when its own index equals the parsed answer. For example, answer "2"
                        // marks the option with index 2.
                        if (strValueOf5.length() <= 0 || textImgUrl2.length() <= 0) {
                            if (strValueOf5.length() <= 0 || textImgUrl2.length() != 0) {
                                if (strValueOf5.length() == 0 && textImgUrl2.length() > 0) {
                                    String label = CloudViewModel.labelFor(cloudViewModel, optionIndex);
                                    boolean z11 = optionIndex == i19;
                                    int i22 = BackgroundWork.idCounter + 1;
                                    BackgroundWork.idCounter = i22;
                                    arrayList.add(new OptionWithImageOnly(label, i22, textImgUrl2, z11));
                                }
                            } else {
                                String label2 = CloudViewModel.labelFor(cloudViewModel, optionIndex);
                                boolean z12 = optionIndex == i19;
                                int i23 = BackgroundWork.idCounter + 1;
                                BackgroundWork.idCounter = i23;
                                arrayList.add(new OptionWithTextOnly(label2, i23, strValueOf5, z12));
                            }
                        } else {
                            String label3 = CloudViewModel.labelFor(cloudViewModel, optionIndex);
                            boolean z13 = optionIndex == i19;
                            int i24 = BackgroundWork.idCounter + 1;
                            BackgroundWork.idCounter = i24;
                            arrayList.add(new OptionWithImageAndText(label3, strValueOf5, textImgUrl2, z13, i24));
                        }
                        i20 = i21;
                    }
                    String str3 = answer.explainedSolution;
                    // A null or empty solution adds no row.
                    if (str3 != null && str3.length() > 0) {
                        int i25 = BackgroundWork.idCounter + 1;
                        BackgroundWork.idCounter = i25;
                        arrayList.add(new ExplainedSolution(str3, i25));
                    }
                    // Each MCQ block ends with a MoreField carrying the MCQ id and a Space. A
                    // block is exam flags, question, options, solution, MoreField, Space, in that
                    // order.
                    int i26 = mcq2.mcqId;
                    int i27 = BackgroundWork.idCounter + 1;
                    BackgroundWork.idCounter = i27;
                    arrayList.add(new MoreField(i26, i27));
                    int i28 = BackgroundWork.idCounter + 1;
                    BackgroundWork.idCounter = i28;
                    arrayList.add(new Space(i28));
                    i13 = i14;
                }
                // Runs only after every MCQ has been turned into rows, so the action sees the full
                // list.
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(cloudViewModel, new ViewModelAction(cloudViewModel, 3));
                return unit;
        }
    }
}

/*
 * Forwards a clicked AnswerOption, after a null check, to the SwitchFunction given at construction
 * through onOptionClick, and returns Unit to meet Function1's contract.
 */
package app.ui.helpers;

import answer.options.AnswerOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * All five branches forward the clicked AnswerOption to the same ClickAction. ExamQuestionsScreen gives
 * each option row its own index from 0 to 4, but the index does not change what happens.
 */
public final class ItemClickHandler implements Function1 {
    public final int index;
    public final SwitchFunction action;

    public ItemClickHandler(SwitchFunction clickAction, int i) {
        this.index = i;
        this.action = clickAction;
    }

    /**
     * obj is cast to AnswerOption in every branch, so a value of another type throws
     * ClassCastException before the null check.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                AnswerOption it = (AnswerOption) obj;
                // A null option throws here and never reaches onOptionClick.
                Intrinsics.checkNotNullParameter(it, "it");
                this.action.onOptionClick(it);
                return Unit.INSTANCE;
            case 1:
                AnswerOption it2 = (AnswerOption) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                this.action.onOptionClick(it2);
                return Unit.INSTANCE;
            case 2:
                AnswerOption it3 = (AnswerOption) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                this.action.onOptionClick(it3);
                return Unit.INSTANCE;
            case 3:
                AnswerOption it4 = (AnswerOption) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                this.action.onOptionClick(it4);
                return Unit.INSTANCE;
            // Index 4 lands here, as does any index outside 0 to 3.
            default:
                AnswerOption it5 = (AnswerOption) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                this.action.onOptionClick(it5);
                return Unit.INSTANCE;
        }
    }
}

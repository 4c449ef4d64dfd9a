package app.ui.helpers;

import answer.options.AnswerOption;

import P4.m_2;

/**
 * All five branches forward the clicked AnswerOption to the same ClickAction. BackHolder gives
 * each option row its own index from 0 to 4, but the index does not change what happens.
 */
public final class ItemClickHandler implements d5.l_2 {
    public final int index;
    public final ClickAction action;

    public ItemClickHandler(ClickAction clickAction, int i) {
        this.index = i;
        this.action = clickAction;
    }

    @Override // d5.l_2
    public final Object e(Object obj) {
        switch (this.index) {
            case 0:
                AnswerOption it = (AnswerOption) obj;
                e5.h_2.e(it, "it");
                this.action.onOptionClick(it);
                return m_2.a;
            case 1:
                AnswerOption it2 = (AnswerOption) obj;
                e5.h_2.e(it2, "it");
                this.action.onOptionClick(it2);
                return m_2.a;
            case 2:
                AnswerOption it3 = (AnswerOption) obj;
                e5.h_2.e(it3, "it");
                this.action.onOptionClick(it3);
                return m_2.a;
            case 3:
                AnswerOption it4 = (AnswerOption) obj;
                e5.h_2.e(it4, "it");
                this.action.onOptionClick(it4);
                return m_2.a;
            // Index 4 and any value outside 0 to 3 take this branch.
            default:
                AnswerOption it5 = (AnswerOption) obj;
                e5.h_2.e(it5, "it");
                this.action.onOptionClick(it5);
                return m_2.a;
        }
    }
}

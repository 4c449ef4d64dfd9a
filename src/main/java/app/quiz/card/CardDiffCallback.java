/*
 * Tells DiffUtil how two list snapshots relate, for one of four row models chosen by kind at
 * construction. areItemsTheSame decides whether an old and a new position hold the same row,
 * mostly by comparing content fields or equals, and returns false whenever the two rows differ in
 * class. DiffUtil calls areContentsTheSame only for pairs judged the same. That check compares a
 * single index or type number, or equals for kind 2, and a false result makes DiffUtil report a
 * change at that position. The size methods report each list's size so DiffUtil can walk both
 * lists.
 */
package app.quiz.card;

import androidx.recyclerview.widget.DiffUtil;

import answer.options.ExamListItem;
import answer.options.ExamMcqOptionWithImageOnly;
import answer.options.ExamMcqOptionWithTextAndImage;
import answer.options.ExamMcqOptionWithTextOnly;
import answer.options.ExamMcqQuestionWithImageOnly;
import answer.options.ExamMcqQuestionWithTextAndImage;
import answer.options.ExamMcqQuestionWithTextOnly;
import answer.options.McqFillOptionsLine;
import answer.options.TrueAnswer;

import kotlin.NoWhenBranchMatchedException;

import app.results.adapter.ProgressRow;
import app.results.adapter.ResultRow;
import app.results.adapter.RowItem;
import app.results.adapter.SpaceRow;

import kotlin.jvm.internal.Intrinsics;

import items.ItemTagRow;
import items.ItemTagFooter;
import items.TagListItem;

import java.util.ArrayList;
import java.util.List;

public final class CardDiffCallback extends DiffUtil.Callback {

    // Selects which list model is compared: 0 cards, 1 result items, 2 result rows, otherwise exam items.
    public final int kind;

    /**
     * Both lists are kept as passed, not copied, so neither may change while DiffUtil is running
     * over this callback.
     */
    public final List oldList;

    public final List newList;

    /**
     * Uses kind 3, which falls to the default exam-item branches. newList is not null-checked
     * here, but those branches cast it to ArrayList, which this signature supplies.
     */
    public CardDiffCallback(ArrayList oldList, ArrayList newList) {
        this.kind = 3;
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        this.oldList = oldList;
        this.newList = newList;
    }

    /**
     * The caller picks kind, so the element classes of both lists must match that kind's casts;
     * for example, kind 1 needs TagListItem elements. Any kind of 3 or more also needs newList to
     * be an ArrayList, because the default branches cast it.
     */
    public CardDiffCallback(ArrayList oldList, List newList, int kind) {
        this.kind = kind;
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    /**
     * Fixes kind to 2, the RowItem comparison.
     */
    public CardDiffCallback(List oldList, List newList) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // z carries the answer for kinds 1 and 2 and stays false when the two rows have different
        // classes.
        boolean z = false;
        switch (this.kind) {
            case 0:
                // Identity for cards is mostly content: each class compares its visible fields,
                // not an id. Editing a question's text therefore makes DiffUtil see a removal plus
                // an insertion rather than a change.
                CardItem cardItem = (CardItem) this.oldList.get(oldItemPosition);
                CardItem cardItem2 = (CardItem) ((List) this.newList).get(newItemPosition);
                // QuestionWithImageAndText is handled by the else branch at the end of this chain,
                // where text and imgUrl must both match; every other class is matched below.
                if (!(cardItem instanceof QuestionWithImageAndText)) {
                    if (cardItem instanceof QuestionWithImageOnly) {
                        if (cardItem2 instanceof QuestionWithImageOnly) {
                            return Intrinsics.areEqual(((QuestionWithImageOnly) cardItem2).imgUrl, ((QuestionWithImageOnly) cardItem).imgUrl);
                        }
                    } else if (cardItem instanceof QuestionWithTextOnly) {
                        if (cardItem2 instanceof QuestionWithTextOnly) {
                            return Intrinsics.areEqual(((QuestionWithTextOnly) cardItem2).text, ((QuestionWithTextOnly) cardItem).text);
                        }
                    } else if (cardItem instanceof OptionWithImageAndText) {
                        if (cardItem2 instanceof OptionWithImageAndText) {
                            OptionWithImageAndText optionWithImageAndText = (OptionWithImageAndText) cardItem2;
                            // Options also compare isAnswer. The same option text flipping from
                            // isAnswer false to true counts as a different row and reaches the
                            // adapter as a remove plus an insert.
                            if (Intrinsics.areEqual(optionWithImageAndText.text, ((OptionWithImageAndText) cardItem).text) && Intrinsics.areEqual(optionWithImageAndText.imgUrl, ((OptionWithImageAndText) cardItem).imgUrl) && optionWithImageAndText.isAnswer == ((OptionWithImageAndText) cardItem).isAnswer) {
                                return true;
                            }
                        }
                    } else if (cardItem instanceof OptionWithImageOnly) {
                        if (cardItem2 instanceof OptionWithImageOnly) {
                            OptionWithImageOnly optionWithImageOnly = (OptionWithImageOnly) cardItem2;
                            if (Intrinsics.areEqual(optionWithImageOnly.imgUrl, ((OptionWithImageOnly) cardItem).imgUrl) && optionWithImageOnly.isAnswer == ((OptionWithImageOnly) cardItem).isAnswer) {
                                return true;
                            }
                        }
                    } else if (cardItem instanceof OptionWithTextOnly) {
                        if (cardItem2 instanceof OptionWithTextOnly) {
                            OptionWithTextOnly optionWithTextOnly = (OptionWithTextOnly) cardItem2;
                            if (Intrinsics.areEqual(optionWithTextOnly.text, ((OptionWithTextOnly) cardItem).text) && optionWithTextOnly.isAnswer == ((OptionWithTextOnly) cardItem).isAnswer) {
                                return true;
                            }
                        }
                    } else if (cardItem instanceof ExamFlag) {
                        if (cardItem2 instanceof ExamFlag) {
                            return Intrinsics.areEqual(((ExamFlag) cardItem2).examTitle, ((ExamFlag) cardItem).examTitle);
                        }
                    } else if (cardItem instanceof MoreField) {
                        // MoreField rows are identified by mcqId alone.
                        if ((cardItem2 instanceof MoreField) && ((MoreField) cardItem2).mcqId == ((MoreField) cardItem).mcqId) {
                            return true;
                        }
                    } else if (cardItem instanceof RemoveAdCard) {
                        if (cardItem2 instanceof RemoveAdCard) {
                            // RemoveAdCard and Space use their equals, which compares only mIndex,
                            // so they match when they carry the same index.
                            return Intrinsics.areEqual(cardItem2, cardItem);
                        }
                    } else if (cardItem instanceof Space) {
                        if (cardItem2 instanceof Space) {
                            return Intrinsics.areEqual(cardItem2, cardItem);
                        }
                    } else if (cardItem instanceof ExplainedSolution) {
                        if (cardItem2 instanceof ExplainedSolution) {
                            return Intrinsics.areEqual(((ExplainedSolution) cardItem2).imgUrl, ((ExplainedSolution) cardItem).imgUrl);
                        }
                    } else {
                        // An old row of an unknown CardItem subclass throws instead of being
                        // treated as different.
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (cardItem2 instanceof QuestionWithImageAndText) {
                    QuestionWithImageAndText questionWithImageAndText = (QuestionWithImageAndText) cardItem2;
                    if (Intrinsics.areEqual(questionWithImageAndText.text, ((QuestionWithImageAndText) cardItem).text) && Intrinsics.areEqual(questionWithImageAndText.imgUrl, ((QuestionWithImageAndText) cardItem).imgUrl)) {
                        return true;
                    }
                }
                // Reached when the classes differ or a compared field differs.
                return false;
            case 1:
                TagListItem resultItem = (TagListItem) this.oldList.get(oldItemPosition);
                TagListItem resultItem2 = (TagListItem) this.newList.get(newItemPosition);
                // ItemTagRow rows match on tag. ItemTagFooter relies on equals, which is called
                // without first checking the new row's class.
                if (resultItem instanceof ItemTagRow) {
                    if (resultItem2 instanceof ItemTagRow) {
                        z = Intrinsics.areEqual(((ItemTagRow) resultItem).tag, ((ItemTagRow) resultItem2).tag);
                    }
                } else {
                    if (!(resultItem instanceof ItemTagFooter)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    z = Intrinsics.areEqual(resultItem2, resultItem);
                }
                return z;
            case 2:
                RowItem resultRow = (RowItem) this.oldList.get(oldItemPosition);
                RowItem resultRow2 = (RowItem) this.newList.get(newItemPosition);
                if (resultRow instanceof SpaceRow) {
                    if (resultRow2 instanceof SpaceRow) {
                        z = Intrinsics.areEqual(resultRow, resultRow2);
                    }
                } else if (resultRow instanceof ResultRow) {
                    if (resultRow2 instanceof ResultRow) {
                        z = Intrinsics.areEqual(resultRow, resultRow2);
                    }
                } else {
                    if (!(resultRow instanceof ProgressRow)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Any ProgressRow matches any other ProgressRow regardless of its fields;
                    // their differences are left to areContentsTheSame, which for kind 2 uses
                    // equals.
                    if (resultRow2 instanceof ProgressRow) {
                        z = true;
                    }
                }
                return z;
            default:
                // Identity for exam items is full equals, so any field change shows up as a
                // removal plus an insertion rather than a content change.
                ExamListItem examListItem = (ExamListItem) this.oldList.get(oldItemPosition);
                ExamListItem examListItem2 = (ExamListItem) ((ArrayList) this.newList).get(newItemPosition);
                // Each type on the old side is matched against the same type on the new side.
                if (!(examListItem instanceof ExamMcqOptionWithTextAndImage)) {
                    if (examListItem instanceof ExamMcqOptionWithTextOnly) {
                        if (examListItem2 instanceof ExamMcqOptionWithTextOnly) {
                            return Intrinsics.areEqual(examListItem2, examListItem);
                        }
                    } else if (examListItem instanceof ExamMcqOptionWithImageOnly) {
                        if (examListItem2 instanceof ExamMcqOptionWithImageOnly) {
                            return Intrinsics.areEqual(examListItem2, examListItem);
                        }
                    } else if (examListItem instanceof ExamMcqQuestionWithTextAndImage) {
                        if (examListItem2 instanceof ExamMcqQuestionWithTextAndImage) {
                            return Intrinsics.areEqual(examListItem2, examListItem);
                        }
                    } else if (examListItem instanceof ExamMcqQuestionWithTextOnly) {
                        if (examListItem2 instanceof ExamMcqQuestionWithTextOnly) {
                            return Intrinsics.areEqual(examListItem2, examListItem);
                        }
                    } else if (examListItem instanceof ExamMcqQuestionWithImageOnly) {
                        if (examListItem2 instanceof ExamMcqQuestionWithImageOnly) {
                            return Intrinsics.areEqual(examListItem2, examListItem);
                        }
                    } else if (examListItem instanceof McqFillOptionsLine) {
                        if (examListItem2 instanceof McqFillOptionsLine) {
                            return Intrinsics.areEqual(examListItem2, examListItem);
                        }
                    } else if (examListItem instanceof TrueAnswer) {
                        if (examListItem2 instanceof TrueAnswer) {
                            return Intrinsics.areEqual(examListItem2, examListItem);
                        }
                    } else if (examListItem instanceof answer.options.RemoveAdCard) {
                        if (examListItem2 instanceof answer.options.RemoveAdCard) {
                            return Intrinsics.areEqual(examListItem2, examListItem);
                        }
                    } else if (examListItem instanceof answer.options.Space) {
                        if (examListItem2 instanceof answer.options.Space) {
                            return Intrinsics.areEqual(examListItem2, examListItem);
                        }
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (examListItem2 instanceof ExamMcqOptionWithTextAndImage) {
                    return Intrinsics.areEqual(examListItem2, examListItem);
                }
                return false;
        }
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil calls this only for pairs that areItemsTheSame accepted, so it checks what
        // identity may have ignored.
        switch (this.kind) {
            case 0:
                // Cards compare only CardItem.index. For example, an unchanged OptionWithTextOnly
                // whose index goes from 4 to 5 passes identity but fails here, so DiffUtil reports
                // a change and the row is rebound.
                return ((CardItem) this.oldList.get(oldItemPosition)).index == ((CardItem) ((List) this.newList).get(newItemPosition)).index;
            case 1:
                // Kind 1 compares only the TagListItem type number.
                return ((TagListItem) this.oldList.get(oldItemPosition)).type == ((TagListItem) this.newList.get(newItemPosition)).type;
            case 2:
                // Kind 2 repeats equals. SpaceRow and ResultRow pairs that reach here are
                // therefore always equal, and only ProgressRow pairs can differ.
                return Intrinsics.areEqual(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
            default:
                return ((ExamListItem) this.oldList.get(oldItemPosition)).mIndex == ((ExamListItem) ((ArrayList) this.newList).get(newItemPosition)).mIndex;
        }
    }

    @Override
    public final int getNewListSize() {
        // Every kind returns the plain list size; the branches differ only in the cast applied to
        // newList.
        switch (this.kind) {
            case 0:
                return ((List) this.newList).size();
            case 1:
                return ((List) this.newList).size();
            case 2:
                return ((List) this.newList).size();
            default:
                return ((ArrayList) this.newList).size();
        }
    }

    @Override
    public final int getOldListSize() {
        switch (this.kind) {
            case 0:
                return this.oldList.size();
            case 1:
                return this.oldList.size();
            case 2:
                return this.oldList.size();
            default:
                return this.oldList.size();
        }
    }
}

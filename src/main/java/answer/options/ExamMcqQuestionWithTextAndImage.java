/*
 * Exam list row of kind 10 for a question with both a title and an image. It is compared, hashed
 * and printed by question number, title, image address and index; the matching option row uses 20.
 */
package answer.options;

import kotlin.jvm.internal.Intrinsics;

public final class ExamMcqQuestionWithTextAndImage extends ExamListItem {
    public final String imgUrl;
    public final String mcqNumber;
    /**
     * Shadows ExamListItem.mIndex, and the constructor stores the same value in both fields.
     */
    public final int mIndex;
    public final String title;

    /**
     * The index is the last argument, unlike the image-only and text-only question rows. The three
     * leading arguments are all Strings, so swapping them still compiles.
     */
    public ExamMcqQuestionWithTextAndImage(String mcqNumber, String title, String imgUrl, int mIndex) {
        super(10, mIndex);
        this.mcqNumber = mcqNumber;
        this.title = title;
        this.imgUrl = imgUrl;
        this.mIndex = mIndex;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ExamMcqQuestionWithTextAndImage)) {
                return false;
            }
            ExamMcqQuestionWithTextAndImage examMcqQuestionWithTextAndImage = (ExamMcqQuestionWithTextAndImage) obj;
            if (!Intrinsics.areEqual(this.mcqNumber, examMcqQuestionWithTextAndImage.mcqNumber)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, examMcqQuestionWithTextAndImage.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imgUrl, examMcqQuestionWithTextAndImage.imgUrl)) {
                return false;
            }
            if (this.mIndex != examMcqQuestionWithTextAndImage.mIndex) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Folds mcqNumber, title, imgUrl, then mIndex, multiplying the running total by 31 before
        // each addition; any null string throws here.
        return Integer.hashCode(this.mIndex) + ((this.imgUrl.hashCode() + ((this.title.hashCode() + (this.mcqNumber.hashCode() * 31)) * 31)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ExamMcqQuestionWithTextAndImage(mcqNumber=");
        sb.append(this.mcqNumber);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", imgUrl=");
        sb.append(this.imgUrl);
        sb.append(", mIndex=");
        sb.append(this.mIndex);
        sb.append(')');
        return sb.toString();
    }
}

/*
 * Exam list row of kind 20 for an answer option with both a title and an image. It is compared,
 * hashed and printed by question number, title, image address and index; the matching question row
 * uses 10.
 */
package answer.options;

import kotlin.jvm.internal.Intrinsics;

public final class ExamMcqOptionWithTextAndImage extends ExamListItem {
    public final String imgUrl;
    public final String mcqNumber;
    /**
     * Shadows ExamListItem.mIndex, and the constructor stores the same value in both fields.
     */
    public final int mIndex;
    public final String title;

    /**
     * The index is the last argument here, while the image-only and text-only option rows take it
     * first. The three leading arguments are all Strings, so swapping them still compiles.
     */
    public ExamMcqOptionWithTextAndImage(String mcqNumber, String title, String imgUrl, int mIndex) {
        super(20, mIndex);
        this.mcqNumber = mcqNumber;
        this.title = title;
        this.imgUrl = imgUrl;
        this.mIndex = mIndex;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ExamMcqOptionWithTextAndImage)) {
                return false;
            }
            ExamMcqOptionWithTextAndImage examMcqOptionWithTextAndImage = (ExamMcqOptionWithTextAndImage) obj;
            if (!Intrinsics.areEqual(this.mcqNumber, examMcqOptionWithTextAndImage.mcqNumber)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, examMcqOptionWithTextAndImage.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imgUrl, examMcqOptionWithTextAndImage.imgUrl)) {
                return false;
            }
            if (this.mIndex != examMcqOptionWithTextAndImage.mIndex) {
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
        StringBuilder sb = new StringBuilder("ExamMcqOptionWithTextAndImage(mcqNumber=");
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

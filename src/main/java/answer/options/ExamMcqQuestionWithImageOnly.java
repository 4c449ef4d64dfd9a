/*
 * Exam list row of kind 12 for a question shown only as an image, with its number. It is compared,
 * hashed and printed by number, image address and index; the image-only option row uses 22.
 */
package answer.options;

import kotlin.jvm.internal.Intrinsics;

public final class ExamMcqQuestionWithImageOnly extends ExamListItem {
    public final String imgUrl;
    public final String mcqNumber;
    /**
     * Shadows ExamListItem.mIndex, and the constructor stores the same value in both fields.
     */
    public final int mIndex;

    /**
     * Takes the index first, like the other image-only and text-only rows, while text-and-image
     * rows take it last.
     */
    public ExamMcqQuestionWithImageOnly(int mIndex, String mcqNumber, String imgUrl) {
        super(12, mIndex);
        this.mcqNumber = mcqNumber;
        this.imgUrl = imgUrl;
        this.mIndex = mIndex;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ExamMcqQuestionWithImageOnly)) {
                return false;
            }
            ExamMcqQuestionWithImageOnly examMcqQuestionWithImageOnly = (ExamMcqQuestionWithImageOnly) obj;
            if (!Intrinsics.areEqual(this.mcqNumber, examMcqQuestionWithImageOnly.mcqNumber)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imgUrl, examMcqQuestionWithImageOnly.imgUrl)) {
                return false;
            }
            if (this.mIndex != examMcqQuestionWithImageOnly.mIndex) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Hash is (mcqNumber*31 + imgUrl)*31 + mIndex over the fields' hashes; a null string
        // throws here.
        return Integer.hashCode(this.mIndex) + ((this.imgUrl.hashCode() + (this.mcqNumber.hashCode() * 31)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ExamMcqQuestionWithImageOnly(mcqNumber=");
        sb.append(this.mcqNumber);
        sb.append(", imgUrl=");
        sb.append(this.imgUrl);
        sb.append(", mIndex=");
        sb.append(this.mIndex);
        sb.append(')');
        return sb.toString();
    }
}

/*
 * Exam list row of kind 22 for an answer option shown as an image, with its question number. It is
 * compared, hashed and printed by number, image address and index; its text-only and
 * text-and-image siblings use 21 and 20.
 */
package answer.options;

import kotlin.jvm.internal.Intrinsics;

public final class ExamMcqOptionWithImageOnly extends ExamListItem {
    public final String imgUrl;
    public final String mcqNumber;
    /**
     * Shadows ExamListItem.mIndex, and the constructor writes the same value to both, so either
     * field reads alike.
     */
    public final int mIndex;

    /**
     * Takes the index first, unlike the text-and-image variant, whose index is the last argument.
     */
    public ExamMcqOptionWithImageOnly(int mIndex, String mcqNumber, String imgUrl) {
        super(22, mIndex);
        this.mcqNumber = mcqNumber;
        this.imgUrl = imgUrl;
        this.mIndex = mIndex;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ExamMcqOptionWithImageOnly)) {
                return false;
            }
            ExamMcqOptionWithImageOnly examMcqOptionWithImageOnly = (ExamMcqOptionWithImageOnly) obj;
            if (!Intrinsics.areEqual(this.mcqNumber, examMcqOptionWithImageOnly.mcqNumber)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imgUrl, examMcqOptionWithImageOnly.imgUrl)) {
                return false;
            }
            if (this.mIndex != examMcqOptionWithImageOnly.mIndex) {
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
        StringBuilder sb = new StringBuilder("ExamMcqOptionWithImageOnly(mcqNumber=");
        sb.append(this.mcqNumber);
        sb.append(", imgUrl=");
        sb.append(this.imgUrl);
        sb.append(", mIndex=");
        sb.append(this.mIndex);
        sb.append(')');
        return sb.toString();
    }
}

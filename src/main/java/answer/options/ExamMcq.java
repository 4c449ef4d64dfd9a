/*
 * Immutable record of one question within an exam attempt: the server question, the picked option,
 * the correct option, a status and the time taken. Changes are made by building a new instance
 * through copy$default. It copies the correct option, question and index unchanged and decides
 * time, status and selection from a bit mask.
 */
package answer.options;

import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.MCQ;

import kotlin.jvm.internal.Intrinsics;

public final class ExamMcq {
    public final String index;
    public final MCQ mcq;
    public final McqStatus mcqStatus;
    public final AnswerOption selectedAnswerOption;
    public final int timeTaken;
    public final AnswerOption trueAnswerOption;

    public ExamMcq(int timeTaken, McqStatus mcqStatus, AnswerOption selectedAnswerOption, AnswerOption trueAnswerOption, MCQ mcq, String index) {
        this.timeTaken = timeTaken;
        this.mcqStatus = mcqStatus;
        this.selectedAnswerOption = selectedAnswerOption;
        this.trueAnswerOption = trueAnswerOption;
        this.mcq = mcq;
        this.index = index;
    }

    // A set bit in mask keeps the original value; a cleared bit takes the new one.
    public static ExamMcq copy$default(ExamMcq examMcq, int timeTaken, AnswerOption selectedAnswerOption, int mask) {
        // Bit 1 selects timeTaken. For example, mask 5 (bits 1 and 4 set) keeps the stored time
        // and stored selection, but with bit 2 clear the status is reset to UnansweredState.
        int newTimeTaken;
        if ((mask & 1) != 0) {
            newTimeTaken = examMcq.timeTaken;
        } else {
            newTimeTaken = timeTaken;
        }
        // The status is not a parameter. When bit 2 is clear it resets to UnansweredState
        // instead of taking a caller value.
        McqStatus navRouter = (mask & 2) != 0 ? examMcq.mcqStatus : UnansweredState.INSTANCE;
        // With bit 4 clear, the caller's selectedAnswerOption is used exactly as passed, null
        // included.
        if ((mask & 4) != 0) {
            selectedAnswerOption = examMcq.selectedAnswerOption;
        }
        // trueAnswerOption, mcq and index always come from the source object, and no mask bit
        // affects them.
        return new ExamMcq(newTimeTaken, navRouter, selectedAnswerOption, examMcq.trueAnswerOption, examMcq.mcq, examMcq.index);
    }

    /**
     * Compares timeTaken by value first, then the five reference fields with null-tolerant
     * Intrinsics.areEqual, stopping at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ExamMcq)) {
                return false;
            }
            ExamMcq examMcq = (ExamMcq) obj;
            if (this.timeTaken != examMcq.timeTaken) {
                return false;
            }
            if (!Intrinsics.areEqual(this.mcqStatus, examMcq.mcqStatus)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.selectedAnswerOption, examMcq.selectedAnswerOption)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.trueAnswerOption, examMcq.trueAnswerOption)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.mcq, examMcq.mcq)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.index, examMcq.index)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Folds timeTaken, status, selection, true option, question and index in that order,
        // multiplying the running total by 31 before each addition. Every object field is
        // dereferenced, so a null selection, which copy$default can pass through, throws here.
        return this.index.hashCode() + ((this.mcq.hashCode() + ((this.trueAnswerOption.hashCode() + ((this.selectedAnswerOption.hashCode() + ((this.mcqStatus.hashCode() + (Integer.hashCode(this.timeTaken) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ExamMcq(timeTaken=");
        sb.append(this.timeTaken);
        sb.append(", mcqStatus=");
        sb.append(this.mcqStatus);
        sb.append(", selectedAnswerOption=");
        sb.append(this.selectedAnswerOption);
        sb.append(", trueAnswerOption=");
        sb.append(this.trueAnswerOption);
        sb.append(", mcq=");
        sb.append(this.mcq);
        sb.append(", index=");
        sb.append(this.index);
        sb.append(')');
        return sb.toString();
    }
}

/*
 * Carries a tag id, exam id and page offset as a McqReadEvent, equal only when all three ints
 * match, plus a page limit of 10 that lives in no field.
 */
package app.event;

public final class EnterFetchConfigData extends app.state.McqReadEvent {

    public EnterFetchConfigData(final int tagId,
                                final int examId,
                                final int pageOffset
    ) {
        this.tagId = tagId;
        this.examId = examId;
        this.pageOffset = pageOffset;
    }

    public final int tagId;
    public final int examId;
    public final int pageOffset;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o instanceof final EnterFetchConfigData that) {
            return tagId == that.tagId && examId == that.examId && pageOffset ==
                that.pageOffset;
        } else return false;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(tagId);
        result = 31 * result + Integer.hashCode(examId);
        result = 31 * result + Integer.hashCode(pageOffset);
        // The constant 10 goes in last and is the same for every instance, so hashes stay
        // consistent with equals. For tagId=1, examId=2, pageOffset=0 the running result is 1,
        // then 33, then 1023, then 31723.
        result = 31 * result + Integer.hashCode(10);
        return result;
    }

    @Override
    public final String toString() {
        return "EnterFetchConfigData(tagId=" + tagId + ", examId=" + examId + ", pageOffset=" + pageOffset + ", pageLimit=10)";
    }

}

package app.event;

import kotlin.jvm.internal.Intrinsics;

/**
 * The subject the live exam belongs to: its code and its name (the name heads the result title).
 */
public final class SetSubject extends app.exam.events.ExamEvent {
    public SetSubject(String subjectCode, String subjectName) {
        this.subjectCode = subjectCode;
        this.subjectName = subjectName;
    }

    public final String subjectCode;
    public final String subjectName;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SetSubject)) return false;
        SetSubject that = (SetSubject) o;
        // Nulls are compared without throwing, and two nulls count as equal.
        return Intrinsics.areEqual(subjectCode, that.subjectCode) && Intrinsics.areEqual(subjectName, that.subjectName);
    }

    @Override
    public final int hashCode() {
        // Equals hash as 31 * code hash + name hash. A null code or name makes this throw, though
        // equals accepts it.
        return 31 * subjectCode.hashCode() + subjectName.hashCode();
    }

    @Override
    public final String toString() {
        return "SetSubject(subjectCode=" + subjectCode + ", subjectName=" + subjectName + ")";
    }
}

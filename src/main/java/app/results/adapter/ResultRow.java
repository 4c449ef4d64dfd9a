/*
 * Row item of view type 11 that carries one FormattedTestResult and an index; equality and hashing
 * use both fields, so rows differ when either one differs.
 */
package app.results.adapter;

import kotlin.jvm.internal.Intrinsics;

import livetest.FormattedTestResult;

public final class ResultRow extends RowItem {
    public final int index;
    public final FormattedTestResult liveTestResult;

    public ResultRow(int index, FormattedTestResult liveTestResult) {
        super(11);
        this.index = index;
        this.liveTestResult = liveTestResult;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResultRow)) {
            return false;
        }
        ResultRow resultRow = (ResultRow) o;
        if (this.index != resultRow.index) {
            return false;
        }
        // areEqual also treats two null results as equal.
        return Intrinsics.areEqual(this.liveTestResult, resultRow.liveTestResult);
    }

    public final int hashCode() {
        // Result hash plus 31 times the index hash; for example, index 2 adds 62 to the result's
        // hash.
        return this.liveTestResult.hashCode() + (Integer.hashCode(this.index) * 31);
    }

    public final String toString() {
        return "ResultState(mIndex=" + this.index + ", liveTestResult=" + this.liveTestResult + ")";
    }
}

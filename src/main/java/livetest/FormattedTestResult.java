package livetest;

import kotlin.jvm.internal.Intrinsics;

/**
 * One saved exam result as the results list shows it, every value as text: the title and subtitle,
 * the test's name, the time taken ([summary]), the number of questions, the correct, incorrect and
 * option-E counts as "n/total" ([firstDetail], [secondDetail], [thirdDetail]) and the date ("NA"
 * when the result has none).
 */
public final class FormattedTestResult {
    /**
     * Every field is final. A changed value needs a new instance, which equals compares field by
     * field.
     */
    public final String title;
    public final String subtitle;
    public final String name;
    public final String summary;
    public final String totalMcqs;
    public final String firstDetail;
    public final String secondDetail;
    public final String thirdDetail;
    public final String date;

    public FormattedTestResult(String title, String subtitle, String name, String summary, String totalMcqs,
                           String firstDetail, String secondDetail, String thirdDetail, String date) {
        this.title = title;
        this.subtitle = subtitle;
        this.name = name;
        this.summary = summary;
        this.totalMcqs = totalMcqs;
        this.firstDetail = firstDetail;
        this.secondDetail = secondDetail;
        this.thirdDetail = thirdDetail;
        this.date = date;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FormattedTestResult)) return false;
        FormattedTestResult that = (FormattedTestResult) other;
        // areEqual accepts nulls, so two null fields compare equal. All nine fields take part.
        return Intrinsics.areEqual(title, that.title) && Intrinsics.areEqual(subtitle, that.subtitle)
                && Intrinsics.areEqual(name, that.name) && Intrinsics.areEqual(summary, that.summary)
                && Intrinsics.areEqual(totalMcqs, that.totalMcqs) && Intrinsics.areEqual(firstDetail, that.firstDetail)
                && Intrinsics.areEqual(secondDetail, that.secondDetail) && Intrinsics.areEqual(thirdDetail, that.thirdDetail)
                && Intrinsics.areEqual(date, that.date);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields as equals, so equal results hash alike. A null field adds 0.
        return java.util.Objects.hash(title, subtitle, name, summary, totalMcqs, firstDetail, secondDetail, thirdDetail, date);
    }

    @Override
    public String toString() {
        // A null field prints as "null".
        return "FormattedTestResult(title=" + title + ", subtitle=" + subtitle + ", name=" + name + ", summary=" + summary
                + ", totalMcqs=" + totalMcqs + ", firstDetail=" + firstDetail + ", secondDetail=" + secondDetail
                + ", thirdDetail=" + thirdDetail + ", date=" + date + ")";
    }
}

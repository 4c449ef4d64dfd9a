/*
 * Immutable page entry that pairs a numeric id with its display title; two entries are equal when
 * both the id and the title match.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;

public final class McqPageModal {
    public final int pageNumberId;
    public final String pageNumberTitle;

    public McqPageModal(int pageId, String name){
        // A null title throws here, which lets hashCode call pageNumberTitle.hashCode without a
        // null check.
        Intrinsics.checkNotNullParameter(name, "pageNumberTitle");
        this.pageNumberId = pageId;
        this.pageNumberTitle = name;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof McqPageModal)) return false;
        McqPageModal pageInfo = (McqPageModal) other;
        if (this.pageNumberId != pageInfo.pageNumberId) return false;
        return Intrinsics.areEqual(this.pageNumberTitle, pageInfo.pageNumberTitle);
    }

 
    @Override
    public final int hashCode() {
        // Id 2 with a title whose hash is 100 gives 2 * 31 + 100 = 162.
        int result = Integer.hashCode(pageNumberId) * 31;
        result += pageNumberTitle.hashCode();
        return result;
    }


    @Override
    public final String toString() {
        return new StringBuilder("McqPageModal(pageNumberId=").append(pageNumberId).append(", pageNumberTitle=").append(pageNumberTitle).append(')').toString();
    }

}

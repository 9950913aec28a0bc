/*
 * Gson-mapped summary of a work. It holds a non-null id and title, plus optional titleCn, cover
 * URL, work type and rating score. Equality compares all six fields and hashing combines them in
 * order.
 */
package app.workdetail;

import com.google.gson.annotations.SerializedName;
import format.FormatKt;
import kotlin.jvm.internal.Intrinsics;
import logging.LogFormatter;

public final class WorkSummaryDto {
    public final String id;
    public final String title;
    /**
     * The JSON keys match the field names. The annotations pin those names so renaming a field
     * does not change the wire format.
     */
    @SerializedName("titleCn")
    private final String titleCn;
    @SerializedName("coverUrl")
    private final String coverUrl;
    @SerializedName("workType")
    private final String workType;
    @SerializedName("ratingScore")
    private final Double ratingScore;

    /**
     * Sets id and title to empty strings and the rest to null. Gson fills fields after
     * construction, so keys missing from the JSON keep these values.
     */
    public WorkSummaryDto() {
        this.id = "";
        this.title = "";
        this.titleCn = null;
        this.coverUrl = null;
        this.workType = null;
        this.ratingScore = null;
    }

    public final String getCoverUrl() {
        return coverUrl;
    }

    public final Double getRatingScore() {
        return ratingScore;
    }

    public final String getTitleCn() {
        return titleCn;
    }

    public final String getWorkType() {
        return workType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkSummaryDto)) {
            return false;
        }
        WorkSummaryDto other = (WorkSummaryDto) o;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(titleCn, other.titleCn)) {
            return false;
        }
        if (!Intrinsics.areEqual(coverUrl, other.coverUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(workType, other.workType)) {
            return false;
        }
        if (!Intrinsics.areEqual(ratingScore, other.ratingScore)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id and title are folded in through FormatKt.mixHash. After that, each nullable field
        // adds its hash, or 0 when null, and the running value is multiplied by 31.
        int result = FormatKt.mixHash(id.hashCode() * 31, 31, this.title);
        String titleCn = this.titleCn;
        int i = (result + (titleCn == null ? 0 : titleCn.hashCode())) * 31;
        String coverUrl = this.coverUrl;
        int i1 = (i + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31;
        String workType = this.workType;
        int i2 = (i1 + (workType == null ? 0 : workType.hashCode())) * 31;
        Double ratingScore = this.ratingScore;
        return i2 + (ratingScore != null ? ratingScore.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String titleCn = this.titleCn;
        String coverUrl = this.coverUrl;
        String workType = this.workType;
        Double ratingScore = this.ratingScore;
        // The output lists the fields in declaration order, printing null ones as null.
        StringBuilder builder = LogFormatter.builderOf("WorkSummaryDto(id=", id, ", title=", title, ", titleCn=");
        LogFormatter.appendAll(builder, titleCn, ", coverUrl=", coverUrl, ", workType=");
        return builder.append(workType).append(", ratingScore=").append(ratingScore).append(")").toString();
    }
}

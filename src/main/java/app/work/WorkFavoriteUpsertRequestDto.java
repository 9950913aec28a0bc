/*
 * Carries a favorite's fields without a workId, and holds favoritedAt and updatedAt as boxed Long
 * values, so either can be null. The no-arg constructor delegates to the full one with an empty
 * title, nulls and zero counts. equals, hashCode and toString cover all nine fields.
 */
package app.work;

import strings.StringBuilders;
import format.FormatKt;
import kotlin.jvm.internal.Intrinsics;
import logging.LogFormatter;

import com.google.gson.annotations.SerializedName;

public final class WorkFavoriteUpsertRequestDto {

    public final String title;

    @SerializedName("titleCn")
    private final String titleCn;

    @SerializedName("coverUrl")
    private final String coverUrl;

    public final String author;

    @SerializedName("readingIndex")
    private final int readingIndex;

    @SerializedName("pageCount")
    private final int pageCount;

    @SerializedName("lastBookUrl")
    private final String lastBookUrl;

    /**
     * A boxed Long, unlike the primitive long in WorkFavoriteDto; equals uses areEqual on it and
     * hashCode maps a null to 0.
     */
    @SerializedName("favoritedAt")
    private final Long favoritedAt;

    @SerializedName("updatedAt")
    private final Long updatedAt;

    public WorkFavoriteUpsertRequestDto() {
        // Runs through the full constructor, so the title null check sees an empty string and
        // passes.
        this("", null, null, null, 0, 0, null, null, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkFavoriteUpsertRequestDto)) {
            return false;
        }
        WorkFavoriteUpsertRequestDto dto = (WorkFavoriteUpsertRequestDto) obj;
        // The timestamps compare through areEqual on the boxed values, so two nulls match and a
        // null never matches a set value.
        return Intrinsics.areEqual(this.title, dto.title) && Intrinsics.areEqual(this.titleCn, dto.titleCn)
                && Intrinsics.areEqual(this.coverUrl, dto.coverUrl) && Intrinsics.areEqual(this.author, dto.author)
                && this.readingIndex == dto.readingIndex && this.pageCount == dto.pageCount
                && Intrinsics.areEqual(this.lastBookUrl, dto.lastBookUrl) && Intrinsics.areEqual(this.favoritedAt, dto.favoritedAt)
                && Intrinsics.areEqual(this.updatedAt, dto.updatedAt);
    }

    @Override
    public final int hashCode() {
        // With no workId, the fold starts from title. Each nullable field adds 0 when null before
        // the multiply by 31.
        int hashCode = this.title.hashCode() * 31;
        int hashCode2 = (hashCode + (this.titleCn == null ? 0 : this.titleCn.hashCode())) * 31;
        int iHashCode = (hashCode2 + (this.coverUrl == null ? 0 : this.coverUrl.hashCode())) * 31;
        int iHashCode2 = (iHashCode + (this.author == null ? 0 : this.author.hashCode())) * 31;
        int iA = FormatKt.hashInt(this.pageCount, FormatKt.hashInt(this.readingIndex, iHashCode2, 31), 31);
        int iHashCode3 = (iA + (this.lastBookUrl == null ? 0 : this.lastBookUrl.hashCode())) * 31;
        int iHashCode4 = (iHashCode3 + (this.favoritedAt == null ? 0 : this.favoritedAt.hashCode())) * 31;
        // updatedAt is added last with no multiply; a null updatedAt leaves the result equal to
        // iHashCode4.
        return iHashCode4 + (this.updatedAt != null ? this.updatedAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = LogFormatter.startBuilder("WorkFavoriteUpsertRequestDto(title=", this.title, ", titleCn=", this.titleCn, ", coverUrl=");
        LogFormatter.appendTwo(sb, this.coverUrl, ", author=", this.author, ", readingIndex=");
        StringBuilders.appendMixed(sb, this.readingIndex, ", pageCount=", this.pageCount, ", lastBookUrl=");
        sb.append(this.lastBookUrl);
        sb.append(", favoritedAt=");
        // A null favoritedAt or updatedAt is appended as the text null.
        sb.append(this.favoritedAt);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only title goes through Intrinsics.checkNotNullParameter. Every other argument may be null, or zero for the counts.
     */
    public WorkFavoriteUpsertRequestDto(String title, String titleCn, String coverUrl, String author, int readingIndex, int pageCount, String lastBookUrl, Long favoritedAt, Long updatedAt) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.titleCn = titleCn;
        this.coverUrl = coverUrl;
        this.author = author;
        this.readingIndex = readingIndex;
        this.pageCount = pageCount;
        this.lastBookUrl = lastBookUrl;
        this.favoritedAt = favoritedAt;
        this.updatedAt = updatedAt;
    }
}

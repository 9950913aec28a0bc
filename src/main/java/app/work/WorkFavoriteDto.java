/*
 * Holds one favorited work as read from JSON, with Gson key names set by SerializedName. The
 * no-arg constructor sets workId and title to empty strings and the rest to null or zero. equals
 * compares all nine fields, hashCode folds them with factor 31, and toString prints them with an
 * author=null entry that has no backing field.
 */
package app.work;

import strings.StringBuilders;
import app.ui.ComposerHelper;
import format.FormatKt;
import http.FloatAnimationHelper;
import kotlin.jvm.internal.Intrinsics;
import logging.LogFormatter;

import com.google.gson.annotations.SerializedName;

public final class WorkFavoriteDto {

    @SerializedName("workId")
    private final String workId;

    /**
     * The only public field and the only one without SerializedName, so Gson uses the field name
     * as its JSON key.
     */
    public final String title;

    @SerializedName("titleCn")
    private final String titleCn;

    @SerializedName("coverUrl")
    private final String coverUrl;

    @SerializedName("readingIndex")
    private final int readingIndex;

    @SerializedName("pageCount")
    private final int pageCount;

    @SerializedName("lastBookUrl")
    private final String lastBookUrl;

    @SerializedName("favoritedAt")
    private final long favoritedAt;

    @SerializedName("updatedAt")
    private final long updatedAt;

    /**
     * hashCode calls workId.hashCode() and equals calls title.equals(...) with no null check, so
     * both depend on these fields staying non-null.
     */
    public WorkFavoriteDto() {
        this.workId = "";
        this.title = "";
        this.titleCn = null;
        this.coverUrl = null;
        this.readingIndex = 0;
        this.pageCount = 0;
        this.lastBookUrl = null;
        this.favoritedAt = 0L;
        this.updatedAt = 0L;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final long getFavoritedAt() {
        return this.favoritedAt;
    }

    public final String getLastBookUrl() {
        return this.lastBookUrl;
    }

    public final int getPageCount() {
        return this.pageCount;
    }

    public final int getReadingIndex() {
        return this.readingIndex;
    }

    public final String getTitleCn() {
        return this.titleCn;
    }

    public final long getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getWorkId() {
        return this.workId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkFavoriteDto)) {
            return false;
        }
        WorkFavoriteDto dto = (WorkFavoriteDto) other;
        // All nine fields must match. Nullable strings go through areEqual, so two nulls count as
        // equal and a null never equals a set value.
        return Intrinsics.areEqual(this.workId, dto.workId) && this.title.equals(dto.title)
                && Intrinsics.areEqual(this.titleCn, dto.titleCn) && Intrinsics.areEqual(this.coverUrl, dto.coverUrl)
                && this.readingIndex == dto.readingIndex && this.pageCount == dto.pageCount
                && Intrinsics.areEqual(this.lastBookUrl, dto.lastBookUrl) && this.favoritedAt == dto.favoritedAt
                && this.updatedAt == dto.updatedAt;
    }

    @Override
    public final int hashCode() {
        // Folds fields in the same order equals compares them, multiplying by 31 between steps, so
        // equal objects get equal hashes.
        int hash = FormatKt.hashString(this.workId.hashCode() * 31, 31, this.title);
        hash = (hash + (this.titleCn == null ? 0 : this.titleCn.hashCode())) * 31;
        // The extra factor of 31 covers the author slot, which is always null here.
        hash = (hash + (this.coverUrl == null ? 0 : this.coverUrl.hashCode())) * 961;
        hash = FormatKt.hashInt(this.readingIndex, hash, 31);
        hash = FormatKt.hashInt(this.pageCount, hash, 31);
        hash = FloatAnimationHelper.hashLong((hash + (this.lastBookUrl != null ? this.lastBookUrl.hashCode() : 0)) * 31, 31,
                this.favoritedAt);
        // updatedAt is added last with no further multiply.
        return Long.hashCode(this.updatedAt) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = LogFormatter.startBuilder("WorkFavoriteDto(workId=", this.workId, ", title=", this.title, ", titleCn=");
        LogFormatter.appendTwo(builder, this.titleCn, ", coverUrl=", this.coverUrl, ", author=null, readingIndex=");
        StringBuilders.appendMixed(builder, this.readingIndex, ", pageCount=", this.pageCount, ", lastBookUrl=");
        return ComposerHelper.appendToString(builder.append(this.lastBookUrl).append(", favoritedAt=").append(this.favoritedAt),
                ", updatedAt=", this.updatedAt, ")");
    }
}

/*
 * One favorite entry for a sync request, with the same fields as WorkFavoriteDto plus an author.
 * Its single constructor rejects a null workId or title. equals, hashCode and toString cover all
 * ten fields in declaration order.
 */
package app.work;

import com.google.gson.annotations.SerializedName;

public final class WorkFavoriteSyncItemDto {
    @SerializedName("workId")
    private final String workId;
    public final String title;
    @SerializedName("titleCn")
    private final String titleCn;
    @SerializedName("coverUrl")
    private final String coverUrl;
    /**
     * Has no SerializedName and may be null; it takes part in equals, hashCode and toString like
     * every other field.
     */
    public final String author;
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

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkFavoriteSyncItemDto)) {
            return false;
        }
        WorkFavoriteSyncItemDto workFavoriteSyncItemDto = (WorkFavoriteSyncItemDto) obj;
        // This test fails on any mismatch among the first seven fields. Only after it passes are
        // lastBookUrl and the two timestamps compared, so together the two tests require all ten
        // fields to match.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.workId, workFavoriteSyncItemDto.workId) || !kotlin.jvm.internal.Intrinsics.areEqual(this.title, workFavoriteSyncItemDto.title) || !kotlin.jvm.internal.Intrinsics.areEqual(this.titleCn, workFavoriteSyncItemDto.titleCn) || !kotlin.jvm.internal.Intrinsics.areEqual(this.coverUrl, workFavoriteSyncItemDto.coverUrl) || !kotlin.jvm.internal.Intrinsics.areEqual(this.author, workFavoriteSyncItemDto.author) || this.readingIndex != workFavoriteSyncItemDto.readingIndex || this.pageCount != workFavoriteSyncItemDto.pageCount) {
            return false;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.lastBookUrl, workFavoriteSyncItemDto.lastBookUrl) && this.favoritedAt == workFavoriteSyncItemDto.favoritedAt && this.updatedAt == workFavoriteSyncItemDto.updatedAt) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step computes hash = (hash + fieldHash) * 31, with a null string counting as 0. For
        // example, a null titleCn adds 0 and the sum is then multiplied by 31.
        int hash = format.FormatKt.hashString(this.workId.hashCode() * 31, 31, this.title);
        String titleCnValue = this.titleCn;
        hash = (hash + (titleCnValue == null ? 0 : titleCnValue.hashCode())) * 31;
        String coverUrlValue = this.coverUrl;
        int hashCode = (hash + (coverUrlValue == null ? 0 : coverUrlValue.hashCode())) * 31;
        String authorValue = this.author;
        // Reads inside out: author is added and multiplied by 31, then hashInt folds in
        // readingIndex and then pageCount.
        int a8 = format.FormatKt.hashInt(this.pageCount, format.FormatKt.hashInt(this.readingIndex, (hashCode + (authorValue == null ? 0 : authorValue.hashCode())) * 31, 31), 31);
        String lastBookUrlValue = this.lastBookUrl;
        int lastBookUrlHash = lastBookUrlValue != null ? lastBookUrlValue.hashCode() : 0;
        // favoritedAt is folded in through hashLong, then updatedAt's Long.hashCode is added last
        // with no multiply.
        return Long.hashCode(this.updatedAt) + http.FloatAnimationHelper.hashLong((a8 + lastBookUrlHash) * 31, 31, this.favoritedAt);
    }

    @Override
    public final String toString() {
        StringBuilder sb = logging.LogFormatter.startBuilder("WorkFavoriteSyncItemDto(workId=", this.workId, ", title=", this.title, ", titleCn=");
        logging.LogFormatter.appendTwo(sb, this.titleCn, ", coverUrl=", this.coverUrl, ", author=");
        return app.ui.ComposerHelper.appendToString(sb.append(this.author).append(", readingIndex=").append(this.readingIndex)
                .append(", pageCount=").append(this.pageCount).append(", lastBookUrl=").append(this.lastBookUrl)
                .append(", favoritedAt=").append(this.favoritedAt), ", updatedAt=", this.updatedAt, ")");
    }

    /**
     * Only workId and title are null-checked. Every other string may be null, and the ints and
     * longs are stored with no range check.
     */
    public WorkFavoriteSyncItemDto(String workId, String title, String titleCn, String coverUrl, String author, int readingIndex, int pageCount, String lastBookUrl, long favoritedAt, long updatedAt) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workId, "workId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.workId = workId;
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

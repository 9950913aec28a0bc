/*
 * Immutable record of a work's author name, that author's works and a total count, plus a flag for
 * whether it came from cache. Gson fills it from JSON, and equals, hashCode and toString cover all
 * five fields.
 */
package app.workdetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AuthorWorksListDto {
    @SerializedName("workId")
    private final String workId;
    @SerializedName("authorName")
    private final String authorName;
    /**
     * Has no SerializedName, so Gson reads it under its field name "works". Unlike the other
     * fields it is public.
     */
    public final List works;
    @SerializedName("totalCount")
    private final int totalCount;
    @SerializedName("fromCache")
    private final boolean fromCache;

    /**
     * Gson uses this no-arg constructor, so any key missing from the JSON keeps these defaults:
     * workId "", a null authorName, an empty works list, count 0 and fromCache false.
     */
    public AuthorWorksListDto() {
        this.workId = "";
        this.authorName = null;
        this.works = kotlin.collections.CollectionsKt.emptyList();
        this.totalCount = 0;
        this.fromCache = false;
    }

    public final String getAuthorName() {
        return this.authorName;
    }

    public final boolean isFromCache() {
        return this.fromCache;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    @Override
    public final int hashCode() {
        // Folds workId, authorName (0 when null), works, totalCount and fromCache in that order
        // with factor 31. It stays consistent with equals, which compares the same five fields.
        return Boolean.hashCode(this.fromCache) + format.FormatKt.hashInt(this.totalCount, format.FormatKt.hashObject(this.works, (this.workId.hashCode() * 31 + (this.authorName == null ? 0 : this.authorName.hashCode())) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = logging.LogFormatter.startBuilder("AuthorWorksListDto(workId=", this.workId, ", authorName=", this.authorName, ", works=");
        sb.append(this.works);
        sb.append(", totalCount=");
        sb.append(this.totalCount);
        sb.append(", fromCache=");
        return app.ui.ComposerHelper.finishWithBoolean(")", sb, this.fromCache);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthorWorksListDto)) {
            return false;
        }
        AuthorWorksListDto authorWorksListDto = (AuthorWorksListDto) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.workId, authorWorksListDto.workId) && kotlin.jvm.internal.Intrinsics.areEqual(this.authorName, authorWorksListDto.authorName) && kotlin.jvm.internal.Intrinsics.areEqual(this.works, authorWorksListDto.works) && this.totalCount == authorWorksListDto.totalCount && this.fromCache == authorWorksListDto.fromCache;
    }

}

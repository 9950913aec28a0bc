/*
 * Immutable value for one favorite work: id, original and translated titles, cover URL, author,
 * reading index, page count and last book URL. It has field-by-field equality, a hash that agrees
 * with it, and a string form listing every field.
 */
package app.work;

import kotlin.jvm.internal.Intrinsics;

public final class WorkCatalogFavoriteItem {
    public final String workId;
    public final String title;
    public final String titleCn;
    public final String coverUrl;
    public final String author;
    public final int readingIndex;
    public final int pageCount;
    public final String lastBookUrl;

    public WorkCatalogFavoriteItem(String workId, String title, String titleCn, String coverUrl, String author, int readingIndex, int pageCount, String lastBookUrl) {
        this.workId = workId;
        this.title = title;
        this.titleCn = titleCn;
        this.coverUrl = coverUrl;
        this.author = author;
        this.readingIndex = readingIndex;
        this.pageCount = pageCount;
        this.lastBookUrl = lastBookUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WorkCatalogFavoriteItem)) return false;
        WorkCatalogFavoriteItem that = (WorkCatalogFavoriteItem) obj;
        // Two items are equal only when all eight fields match. Strings are compared with
        // Intrinsics.areEqual, so two null values count as equal; for example, items that differ
        // only in pageCount are unequal.
        if (!Intrinsics.areEqual(this.workId, that.workId)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.titleCn, that.titleCn)) return false;
        if (!Intrinsics.areEqual(this.coverUrl, that.coverUrl)) return false;
        if (!Intrinsics.areEqual(this.author, that.author)) return false;
        if (this.readingIndex != that.readingIndex) return false;
        if (this.pageCount != that.pageCount) return false;
        return Intrinsics.areEqual(this.lastBookUrl, that.lastBookUrl);
    }

    @Override
    public final int hashCode() {
        // workId and title are dereferenced directly, so both must be non-null or hashCode throws
        // a NullPointerException. Each later field is added and multiplied by 31 in declaration
        // order, with the nullable strings contributing 0 when null.
        int result = ((this.workId.hashCode() * 31) + this.title.hashCode()) * 31;
        result = (result + (this.titleCn == null ? 0 : this.titleCn.hashCode())) * 31;
        result = (result + (this.coverUrl == null ? 0 : this.coverUrl.hashCode())) * 31;
        result = (result + (this.author == null ? 0 : this.author.hashCode())) * 31;
        result = (result + this.readingIndex) * 31;
        result = (result + this.pageCount) * 31;
        return result + (this.lastBookUrl == null ? 0 : this.lastBookUrl.hashCode());
    }

    @Override
    public final String toString() {
        // Lists the fields in declaration order; a missing last book URL prints as
        // lastBookUrl=null.
        return "WorkCatalogFavoriteItem(" +
                "workId=" + this.workId +
                ", title=" + this.title +
                ", titleCn=" + this.titleCn +
                ", coverUrl=" + this.coverUrl +
                ", author=" + this.author +
                ", readingIndex=" + this.readingIndex +
                ", pageCount=" + this.pageCount +
                ", lastBookUrl=" + this.lastBookUrl +
                ")";
    }
}

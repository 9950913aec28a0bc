/*
 * Immutable value with ten final fields for one comic: an id, an optional local book id, a title,
 * source platform, id, URL and language, a page count, a cover URL and an update time. equals,
 * hashCode and toString walk these fields in constructor order.
 */
package net.fenriria.app.database;

import java.util.Objects;

public final class HubComicEntity {
    public final String comicId;
    public final String coverImageUrl;
    /**
     * localBookId is a boxed Integer and may be null; equals compares it with Objects.equals, and
     * hashCode adds 0 for it when it is null.
     */
    public final Integer localBookId;
    public final int pageCount;
    public final String sourceId;
    public final String sourceLang;
    public final String sourcePlatform;
    public final String sourceUrl;
    public final String title;
    public final long updatedAt;

    public HubComicEntity(String comicId, Integer localBookId, String title, String sourcePlatform, String sourceId, String sourceUrl, String sourceLang, int pageCount, String coverImageUrl, long updatedAt) {
        // Arguments are stored exactly as passed, with no checks.
        this.comicId = comicId;
        this.localBookId = localBookId;
        this.title = title;
        this.sourcePlatform = sourcePlatform;
        this.sourceId = sourceId;
        this.sourceUrl = sourceUrl;
        this.sourceLang = sourceLang;
        this.pageCount = pageCount;
        this.coverImageUrl = coverImageUrl;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares fields in constructor order and stops at the first mismatch; nullable fields
        // compare equal when both are null.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HubComicEntity)) {
            return false;
        }
        HubComicEntity hubComicEntity = (HubComicEntity) obj;
        if (!Objects.equals(this.comicId, hubComicEntity.comicId)) {
            return false;
        }
        if (!Objects.equals(this.localBookId, hubComicEntity.localBookId)) {
            return false;
        }
        if (!Objects.equals(this.title, hubComicEntity.title)) {
            return false;
        }
        if (!Objects.equals(this.sourcePlatform, hubComicEntity.sourcePlatform)) {
            return false;
        }
        if (!Objects.equals(this.sourceId, hubComicEntity.sourceId)) {
            return false;
        }
        if (!Objects.equals(this.sourceUrl, hubComicEntity.sourceUrl)) {
            return false;
        }
        if (!Objects.equals(this.sourceLang, hubComicEntity.sourceLang)) {
            return false;
        }
        if (this.pageCount != hubComicEntity.pageCount) {
            return false;
        }
        if (!Objects.equals(this.coverImageUrl, hubComicEntity.coverImageUrl)) {
            return false;
        }
        if (this.updatedAt != hubComicEntity.updatedAt) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // comicId and title are hashed with no null check and must be non-null; every other
        // nullable field adds 0 when it is null.
        int hashcode = this.comicId.hashCode() * 31;
        Integer localBookId = this.localBookId;
        int coverImageUrlHash = 0;
        // Example: with comicId "" and localBookId 7, hashcode is 0, then (0+7)*31 = 217; adding a
        // title of "" (hash 0) and multiplying by 31 gives h0 = 6727.
        int h0 = ((hashcode + (localBookId == null ? 0 : localBookId.hashCode())) * 31 + this.title.hashCode()) * 31;
        String sourcePlatform = this.sourcePlatform;
        int h1 = (h0 + (sourcePlatform == null ? 0 : sourcePlatform.hashCode())) * 31;
        String sourceId = this.sourceId;
        int h2 = (h1 + (sourceId == null ? 0 : sourceId.hashCode())) * 31;
        String sourceUrl = this.sourceUrl;
        int h3 = (h2 + (sourceUrl == null ? 0 : sourceUrl.hashCode())) * 31;
        String sourceLang = this.sourceLang;
        int h4 = (h3 + (sourceLang == null ? 0 : sourceLang.hashCode())) * 31;
        // Integer.hashCode returns pageCount itself, so h4 = 0 and pageCount = 20 give h5 = 620.
        int h5 = (h4 + Integer.hashCode(this.pageCount)) * 31;
        String coverImageUrl = this.coverImageUrl;
        if (coverImageUrl != null) {
            coverImageUrlHash = coverImageUrl.hashCode();
        }
        // coverImageUrl enters through coverImageUrlHash, which stays 0 when it is null.
        return ((h5 + coverImageUrlHash) * 31) + Long.hashCode(this.updatedAt);
    }

    @Override
    public final String toString() {
        // Writes the fields in constructor order; a null localBookId or null string prints as
        // "null".
        String comicId = this.comicId;
        Integer localBookId = this.localBookId;
        String title = this.title;
        String sourcePlatform = this.sourcePlatform;
        String sourceId = this.sourceId;
        String sourceUrl = this.sourceUrl;
        String sourceLang = this.sourceLang;
        int pageCount = this.pageCount;
        String coverImageUrl = this.coverImageUrl;
        long updatedAt = this.updatedAt;
        StringBuilder sb = new StringBuilder();
        sb.append("HubComicEntity(comicId=").append(comicId).append(", localBookId=").append(localBookId).append(", title=").append(title);
        sb.append(", sourcePlatform=").append(sourcePlatform).append(", sourceId=").append(sourceId).append(", sourceUrl=");
        sb.append(sourceUrl).append(", sourceLang=").append(sourceLang).append(", pageCount=").append(pageCount).append(", coverImageUrl=").append(coverImageUrl).append(", updatedAt=");
        sb.append(updatedAt).append(")");
        return sb.toString();
    }
}

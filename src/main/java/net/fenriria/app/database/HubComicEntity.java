package net.fenriria.app.database;

import java.util.Objects;

/**
 * Immutable. localBookId is an Integer, so null is accepted and compared with Objects.equals.
 */
public final class HubComicEntity {
    public final String comicId;
    public final String coverImageUrl;
    public final Integer localBookId;
    public final int pageCount;
    public final String sourceId;
    public final String sourceLang;
    public final String sourcePlatform;
    public final String sourceUrl;
    public final String title;
    public final long updatedAt;

    /**
     * Parameter order differs from declaration order. sourcePlatform, sourceId, sourceUrl and
     * sourceLang are four adjacent Strings that are easy to swap.
     */
    public HubComicEntity(String comicId, Integer localBookId, String title, String sourcePlatform, String sourceId, String sourceUrl, String sourceLang, int pageCount, String coverImageUrl, long updatedAt) {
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

    /**
     * equals includes updatedAt, so the same comic with a newer timestamp is a different value.
     */
    @Override
    public final boolean equals(Object obj) {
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
        // comicId and title are hashed without null checks and throw NullPointerException when
        // null. localBookId and the other references count as 0.
        int hashcode = this.comicId.hashCode() * 31;
        Integer localBookId = this.localBookId;
        int i = 0;
        int i2 = ((hashcode + (localBookId == null ? 0 : localBookId.hashCode())) * 31 + this.title.hashCode()) * 31;
        String str = this.sourcePlatform;
        int h1 = (i2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.sourceId;
        int h2 = (h1 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.sourceUrl;
        int h3 = (h2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.sourceLang;
        int h4 = (h3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        int i3 = (h4 + Integer.hashCode(this.pageCount)) * 31;
        String str5 = this.coverImageUrl;
        if (str5 != null) {
            i = str5.hashCode();
        }
        // coverImageUrl enters through i, which stays 0 when it is null.
        return ((i3 + i) * 31) + Long.hashCode(this.updatedAt);
    }

    @Override
    public final String toString() {
        String str0 = this.comicId;
        Integer localBookId = this.localBookId;
        String k = this.title;
        String str = this.sourcePlatform;
        String str2 = this.sourceId;
        String str3 = this.sourceUrl;
        String str4 = this.sourceLang;
        int pageCount = this.pageCount;
        String str5 = this.coverImageUrl;
        long i = this.updatedAt;
        StringBuilder sb = new StringBuilder();
        sb.append("HubComicEntity(comicId=").append(str0).append(", localBookId=").append(localBookId).append(", title=").append(k);
        sb.append(", sourcePlatform=").append(str).append(", sourceId=").append(str2).append(", sourceUrl=");
        sb.append(str3).append(", sourceLang=").append(str4).append(", pageCount=").append(pageCount).append(", coverImageUrl=").append(str5).append(", updatedAt=");
        sb.append(i).append(")");
        return sb.toString();
    }
}

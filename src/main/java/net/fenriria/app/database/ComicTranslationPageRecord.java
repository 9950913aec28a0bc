package net.fenriria.app.database;

import java.util.Objects;

/**
 * Immutable. equals, hashCode and toString walk the fields in constructor parameter order, not
 * declaration order, and a new field has to go into all three to keep equal records hashing alike.
 */
public final class ComicTranslationPageRecord {
    public final String bookCoverKey;
    public final String comicId;
    public final String comicKey;
    public final String comicTitle;
    public final String coverCacheFilename;
    public final String coverImageUrl;
    public final String errorMessage;
    public final int pageIndex;
    public final boolean preferShowTranslated;
    public final String sourceId;
    public final String sourceLang;
    public final String sourcePlatform;
    public final String sourceUrl;
    public final String status;
    public final String targetLang;
    public final Long taskId;
    public final String translatedImageUrl;
    public final long updatedAt;

    /**
     * Parameter order differs from the field list above. sourceLang and targetLang, and likewise
     * coverImageUrl and coverCacheFilename, are adjacent Strings that swap silently if passed in
     * the wrong order.
     */
    public ComicTranslationPageRecord(String comicKey, String comicTitle, String bookCoverKey, String comicId, String sourcePlatform, String sourceId, String sourceUrl, String sourceLang, String targetLang, String coverImageUrl, String coverCacheFilename, int pageIndex, Long taskId, String status, String translatedImageUrl, String errorMessage, boolean preferShowTranslated, long updatedAt) {
        this.comicKey = comicKey;
        this.comicTitle = comicTitle;
        this.bookCoverKey = bookCoverKey;
        this.comicId = comicId;
        this.sourcePlatform = sourcePlatform;
        this.sourceId = sourceId;
        this.sourceUrl = sourceUrl;
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
        this.coverImageUrl = coverImageUrl;
        this.coverCacheFilename = coverCacheFilename;
        this.pageIndex = pageIndex;
        this.taskId = taskId;
        this.status = status;
        this.translatedImageUrl = translatedImageUrl;
        this.errorMessage = errorMessage;
        this.preferShowTranslated = preferShowTranslated;
        this.updatedAt = updatedAt;
    }

    /**
     * Two records are equal only when all eighteen fields match, updatedAt and errorMessage
     * included. A page saved again with a new timestamp therefore no longer equals its earlier
     * copy.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComicTranslationPageRecord)) {
            return false;
        }
        ComicTranslationPageRecord comicTranslationPageRecord = (ComicTranslationPageRecord) obj;
        if (!Objects.equals(this.comicKey, comicTranslationPageRecord.comicKey)) {
            return false;
        }
        if (!Objects.equals(this.comicTitle, comicTranslationPageRecord.comicTitle)) {
            return false;
        }
        if (!Objects.equals(this.bookCoverKey, comicTranslationPageRecord.bookCoverKey)) {
            return false;
        }
        if (!Objects.equals(this.comicId, comicTranslationPageRecord.comicId)) {
            return false;
        }
        if (!Objects.equals(this.sourcePlatform, comicTranslationPageRecord.sourcePlatform)) {
            return false;
        }
        if (!Objects.equals(this.sourceId, comicTranslationPageRecord.sourceId)) {
            return false;
        }
        if (!Objects.equals(this.sourceUrl, comicTranslationPageRecord.sourceUrl)) {
            return false;
        }
        if (!Objects.equals(this.sourceLang, comicTranslationPageRecord.sourceLang)) {
            return false;
        }
        if (!Objects.equals(this.targetLang, comicTranslationPageRecord.targetLang)) {
            return false;
        }
        if (!Objects.equals(this.coverImageUrl, comicTranslationPageRecord.coverImageUrl)) {
            return false;
        }
        if (!Objects.equals(this.coverCacheFilename, comicTranslationPageRecord.coverCacheFilename)) {
            return false;
        }
        if (this.pageIndex != comicTranslationPageRecord.pageIndex) {
            return false;
        }
        if (!Objects.equals(this.taskId, comicTranslationPageRecord.taskId)) {
            return false;
        }
        if (!Objects.equals(this.status, comicTranslationPageRecord.status)) {
            return false;
        }
        if (!Objects.equals(this.translatedImageUrl, comicTranslationPageRecord.translatedImageUrl)) {
            return false;
        }
        if (!Objects.equals(this.errorMessage, comicTranslationPageRecord.errorMessage)) {
            return false;
        }
        if (this.preferShowTranslated != comicTranslationPageRecord.preferShowTranslated) {
            return false;
        }
        if (this.updatedAt != comicTranslationPageRecord.updatedAt) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // comicKey, comicTitle and status are hashed without null checks and throw
        // NullPointerException when null. Every other reference field counts as 0 when null.
        int hashcode = (this.comicKey.hashCode() * 31) + this.comicTitle.hashCode();
        String str0 = this.bookCoverKey;
        // i stays 0 unless errorMessage is non-null, and it is used for no other field.
        int i = 0;
        int i2 = (hashcode * 31) + (str0 == null ? 0 : str0.hashCode());
        String str = this.comicId;
        int h1 = (i2 * 31) + (str == null ? 0 : str.hashCode());
        String str2 = this.sourcePlatform;
        int h2 = (h1 * 31) + (str2 == null ? 0 : str2.hashCode());
        String str3 = this.sourceId;
        int h3 = (h2 * 31) + (str3 == null ? 0 : str3.hashCode());
        String str4 = this.sourceUrl;
        int h4 = (h3 * 31) + (str4 == null ? 0 : str4.hashCode());
        String str5 = this.sourceLang;
        int h5 = (h4 * 31) + (str5 == null ? 0 : str5.hashCode());
        String str6 = this.targetLang;
        int h6 = (h5 * 31) + (str6 == null ? 0 : str6.hashCode());
        String str7 = this.coverImageUrl;
        int h7 = (h6 * 31) + (str7 == null ? 0 : str7.hashCode());
        String str8 = this.coverCacheFilename;
        int h8 = (h7 * 31) + (str8 == null ? 0 : str8.hashCode());
        int h9 = (h8 * 31) + Integer.hashCode(this.pageIndex);
        Long l = this.taskId;
        int h10 = (h9 * 31) + (l == null ? 0 : l.hashCode());
        int hashcode3 = (h10 * 31) + this.status.hashCode();
        String str9 = this.translatedImageUrl;
        int h11 = (hashcode3 * 31) + (str9 == null ? 0 : str9.hashCode());
        String str10 = this.errorMessage;
        if (str10 != null) {
            i = str10.hashCode();
        }
        // The last three steps fold in errorMessage, then preferShowTranslated, then updatedAt,
        // each after multiplying the running value by 31.
        return ((((h11 * 31) + i) * 31) + Boolean.hashCode(this.preferShowTranslated)) * 31 + Long.hashCode(this.updatedAt);
    }

    /**
     * Prints every field, including errorMessage and all the URLs.
     */
    @Override
    public final String toString() {
        String str = this.comicKey;
        String str2 = this.comicTitle;
        String str3 = this.bookCoverKey;
        String str4 = this.comicId;
        String str5 = this.sourcePlatform;
        String str6 = this.sourceId;
        String str7 = this.sourceUrl;
        String str8 = this.sourceLang;
        String str9 = this.targetLang;
        String str10 = this.coverImageUrl;
        String str11 = this.coverCacheFilename;
        int k = this.pageIndex;
        Long l = this.taskId;
        String str12 = this.status;
        String str13 = this.translatedImageUrl;
        String str14 = this.errorMessage;
        boolean m = this.preferShowTranslated;
        long i3 = this.updatedAt;
        StringBuilder sb = new StringBuilder();
        sb.append("ComicTranslationPageRecord(comicKey=").append(str).append(", comicTitle=").append(str2).append(", bookCoverKey=").append(str3).append(", comicId=").append(str4).append(", sourcePlatform=").append(str5).append(", sourceId=").append(str6).append(", sourceUrl=").append(str7).append(", sourceLang=").append(str8).append(", targetLang=").append(str9).append(", coverImageUrl=").append(str10).append(", coverCacheFilename=").append(str11);
        sb.append(", pageIndex=").append(k).append(", taskId=").append(l).append(", status=").append(str12).append(", translatedImageUrl=").append(str13).append(", errorMessage=").append(str14).append(", preferShowTranslated=");
        sb.append(m).append(", updatedAt=").append(i3).append(")");
        return sb.toString();
    }
}

/*
 * Immutable value with eighteen final fields set once by the constructor, covering a comic's keys,
 * title and cover, its source and language pair, a page index, an optional task id, a status, a
 * result image URL or error text, a display flag and an update time. Its only behavior is value
 * semantics: equals, hashCode and toString each walk all fields in constructor order.
 */
package net.fenriria.app.database;

import java.util.Objects;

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
    /**
     * taskId is a boxed Long and may be null; equals compares it with Objects.equals, and hashCode
     * adds 0 for it when it is null.
     */
    public final Long taskId;
    public final String translatedImageUrl;
    public final long updatedAt;

    public ComicTranslationPageRecord(String comicKey, String comicTitle, String bookCoverKey, String comicId, String sourcePlatform, String sourceId, String sourceUrl, String sourceLang, String targetLang, String coverImageUrl, String coverCacheFilename, int pageIndex, Long taskId, String status, String translatedImageUrl, String errorMessage, boolean preferShowTranslated, long updatedAt) {
        // Arguments are stored exactly as passed, with no validation. Parameter order differs from
        // the field declaration order and matches the order used by equals, hashCode and toString.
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

    @Override
    public final boolean equals(Object obj) {
        // Checks fields in constructor order and stops at the first mismatch; Objects.equals makes
        // two null values of a field compare equal.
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
        // comicKey, comicTitle and status are hashed with no null check, so hashCode throws
        // NullPointerException if any of them is null; every other reference field adds 0 when it
        // is null.
        int hashcode = (this.comicKey.hashCode() * 31) + this.comicTitle.hashCode();
        String bookCoverKey = this.bookCoverKey;
        // errorMessageHash stays 0 unless errorMessage is non-null, and it is used for no other field.
        int errorMessageHash = 0;
        int h0 = (hashcode * 31) + (bookCoverKey == null ? 0 : bookCoverKey.hashCode());
        String comicId = this.comicId;
        int h1 = (h0 * 31) + (comicId == null ? 0 : comicId.hashCode());
        String sourcePlatform = this.sourcePlatform;
        int h2 = (h1 * 31) + (sourcePlatform == null ? 0 : sourcePlatform.hashCode());
        String sourceId = this.sourceId;
        int h3 = (h2 * 31) + (sourceId == null ? 0 : sourceId.hashCode());
        String sourceUrl = this.sourceUrl;
        int h4 = (h3 * 31) + (sourceUrl == null ? 0 : sourceUrl.hashCode());
        String sourceLang = this.sourceLang;
        int h5 = (h4 * 31) + (sourceLang == null ? 0 : sourceLang.hashCode());
        String targetLang = this.targetLang;
        int h6 = (h5 * 31) + (targetLang == null ? 0 : targetLang.hashCode());
        String coverImageUrl = this.coverImageUrl;
        int h7 = (h6 * 31) + (coverImageUrl == null ? 0 : coverImageUrl.hashCode());
        String coverCacheFilename = this.coverCacheFilename;
        int h8 = (h7 * 31) + (coverCacheFilename == null ? 0 : coverCacheFilename.hashCode());
        // Integer.hashCode returns its argument, so pageIndex is folded in as its own value.
        int h9 = (h8 * 31) + Integer.hashCode(this.pageIndex);
        Long taskId = this.taskId;
        int h10 = (h9 * 31) + (taskId == null ? 0 : taskId.hashCode());
        int hashcode3 = (h10 * 31) + this.status.hashCode();
        String translatedImageUrl = this.translatedImageUrl;
        int h11 = (hashcode3 * 31) + (translatedImageUrl == null ? 0 : translatedImageUrl.hashCode());
        String errorMessage = this.errorMessage;
        if (errorMessage != null) {
            errorMessageHash = errorMessage.hashCode();
        }
        // The final fold adds errorMessageHash, then preferShowTranslated as 1231 for true or 1237
        // for false, then updatedAt through Long.hashCode, which XORs its high and low 32 bits.
        // Example: with h11 = 0, errorMessage null, preferShowTranslated true and updatedAt 0,
        // this gives (0*31+0)*31 = 0, then 0+1231 = 1231, then 1231*31 = 38161, and adding 0
        // leaves 38161.
        return ((((h11 * 31) + errorMessageHash) * 31) + Boolean.hashCode(this.preferShowTranslated)) * 31 + Long.hashCode(this.updatedAt);
    }

    @Override
    public final String toString() {
        // Copies every field into a local, then writes them in constructor order as
        // ComicTranslationPageRecord(name=value, ...); StringBuilder prints any null field as
        // "null".
        String comicKey = this.comicKey;
        String comicTitle = this.comicTitle;
        String bookCoverKey = this.bookCoverKey;
        String comicId = this.comicId;
        String sourcePlatform = this.sourcePlatform;
        String sourceId = this.sourceId;
        String sourceUrl = this.sourceUrl;
        String sourceLang = this.sourceLang;
        String targetLang = this.targetLang;
        String coverImageUrl = this.coverImageUrl;
        String coverCacheFilename = this.coverCacheFilename;
        int pageIndex = this.pageIndex;
        Long taskId = this.taskId;
        String status = this.status;
        String translatedImageUrl = this.translatedImageUrl;
        String errorMessage = this.errorMessage;
        boolean preferShowTranslated = this.preferShowTranslated;
        long updatedAt = this.updatedAt;
        StringBuilder sb = new StringBuilder();
        sb.append("ComicTranslationPageRecord(comicKey=").append(comicKey).append(", comicTitle=").append(comicTitle).append(", bookCoverKey=").append(bookCoverKey).append(", comicId=").append(comicId).append(", sourcePlatform=").append(sourcePlatform).append(", sourceId=").append(sourceId).append(", sourceUrl=").append(sourceUrl).append(", sourceLang=").append(sourceLang).append(", targetLang=").append(targetLang).append(", coverImageUrl=").append(coverImageUrl).append(", coverCacheFilename=").append(coverCacheFilename);
        sb.append(", pageIndex=").append(pageIndex).append(", taskId=").append(taskId).append(", status=").append(status).append(", translatedImageUrl=").append(translatedImageUrl).append(", errorMessage=").append(errorMessage).append(", preferShowTranslated=");
        sb.append(preferShowTranslated).append(", updatedAt=").append(updatedAt).append(")");
        return sb.toString();
    }
}

/*
 * Immutable row for one comic in a hub history list, carrying keys, languages, cover and preview
 * image locations, progress counts, last update time and kind. equals compares all sixteen fields,
 * hashCode folds them with a multiplier of 31, and toString prints them in constructor order. A
 * field added to the class therefore has to be added to all three, or equal rows could hash or
 * print differently.
 */
package app.bookmark2;

import app.filebrowser.UiUtils;
import format.FormatKt;
import jj.l_2;
import logging.LogFormatter;

public final class HubComicHistoryListRow {
    public final String bookCoverKey;
    public final String comicId;
    public final String comicKey;
    public final String comicTitle;
    public final int completedCount;
    public final String coverCacheFilename;
    public final String coverImageUrl;
    public final String kind;
    public final long lastUpdatedAt;
    public final int pageCount;
    /**
     * Boxed so a row can have no translated preview page; a null here adds 0 to the hash.
     */
    public final Integer previewTranslatedPageIndex;
    public final String previewSourceImageUrl;
    public final String previewTranslatedImageUrl;
    public final String sourceLang;
    public final String sourcePlatform;
    public final String targetLang;


    /**
     * comicKey, comicTitle and kind are passed to l_2.e with their names before being stored.
     * Every other reference field is kept as passed and may be null, which both equals and
     * hashCode handle.
     */
    public HubComicHistoryListRow(String comicKey, String comicTitle, String bookCoverKey, String comicId, String sourcePlatform, String sourceLang, String targetLang, String coverImageUrl, String coverCacheFilename, String previewTranslatedImageUrl, Integer previewTranslatedPageIndex, String previewSourceImageUrl, int completedCount, int pageCount, long lastUpdatedAt, String kind) {
        l_2.e(comicKey, "comicKey");
        l_2.e(comicTitle, "comicTitle");
        l_2.e(kind, "kind");
        this.comicKey = comicKey;
        this.comicTitle = comicTitle;
        this.bookCoverKey = bookCoverKey;
        this.comicId = comicId;
        this.sourcePlatform = sourcePlatform;
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
        this.coverImageUrl = coverImageUrl;
        this.coverCacheFilename = coverCacheFilename;
        this.previewTranslatedImageUrl = previewTranslatedImageUrl;
        this.previewTranslatedPageIndex = previewTranslatedPageIndex;
        this.previewSourceImageUrl = previewSourceImageUrl;
        this.completedCount = completedCount;
        this.pageCount = pageCount;
        this.lastUpdatedAt = lastUpdatedAt;
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true before any field is compared.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof HubComicHistoryListRow)) {
            return false;
        }
        HubComicHistoryListRow hubComicHistoryListRow = (HubComicHistoryListRow) obj;
        // The three primitive fields use ==, so lastUpdatedAt has to match exactly; the reference
        // fields go through l_2.a pairwise.
        return l_2.a(this.comicKey, hubComicHistoryListRow.comicKey) && l_2.a(this.comicTitle, hubComicHistoryListRow.comicTitle) && l_2.a(this.bookCoverKey, hubComicHistoryListRow.bookCoverKey) && l_2.a(this.comicId, hubComicHistoryListRow.comicId) && l_2.a(this.sourcePlatform, hubComicHistoryListRow.sourcePlatform) && l_2.a(this.sourceLang, hubComicHistoryListRow.sourceLang) && l_2.a(this.targetLang, hubComicHistoryListRow.targetLang) && l_2.a(this.coverImageUrl, hubComicHistoryListRow.coverImageUrl) && l_2.a(this.coverCacheFilename, hubComicHistoryListRow.coverCacheFilename) && l_2.a(this.previewTranslatedImageUrl, hubComicHistoryListRow.previewTranslatedImageUrl) && l_2.a(this.previewTranslatedPageIndex, hubComicHistoryListRow.previewTranslatedPageIndex) && l_2.a(this.previewSourceImageUrl, hubComicHistoryListRow.previewSourceImageUrl) && this.completedCount == hubComicHistoryListRow.completedCount && this.pageCount == hubComicHistoryListRow.pageCount && this.lastUpdatedAt == hubComicHistoryListRow.lastUpdatedAt && l_2.a(this.kind, hubComicHistoryListRow.kind);
    }

    @Override
    public final int hashCode() {
        // comicKey is dereferenced here and kind at the end, so a row holding null in either
        // throws instead of hashing.
        int hashCode = FormatKt.combineString(this.comicKey.hashCode() * 31, 31, this.comicTitle);
        String str = this.bookCoverKey;
        // Each nullable field adds its hash, or 0 when null, and the running total is then
        // multiplied by 31; e.g. a null bookCoverKey leaves hashCode2 equal to hashCode * 31.
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.comicId;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.sourcePlatform;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.sourceLang;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.targetLang;
        int hashCode6 = (hashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.coverImageUrl;
        int hashCode7 = (hashCode6 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.coverCacheFilename;
        int hashCode8 = (hashCode7 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.previewTranslatedImageUrl;
        int hashCode9 = (hashCode8 + (str8 == null ? 0 : str8.hashCode())) * 31;
        Integer num = this.previewTranslatedPageIndex;
        int hashCode10 = (hashCode9 + (num == null ? 0 : num.hashCode())) * 31;
        String str9 = this.previewSourceImageUrl;
        int hashCode11 = (hashCode10 + (str9 != null ? str9.hashCode() : 0)) * 31;
        // completedCount, then pageCount, then lastUpdatedAt are folded in with the same
        // multiplier 31, and kind's hash is added last with no further multiply.
        int completedHash = FormatKt.combineInt(this.completedCount, hashCode11, 31);
        int lastUpdatedHash = p8.a_2.d(FormatKt.combineInt(this.pageCount, completedHash, 31), 31, this.lastUpdatedAt);
        return this.kind.hashCode() + lastUpdatedHash;
    }

    @Override
    public final String toString() {
        // Output keeps constructor order, e.g. HubComicHistoryListRow(comicKey=k, comicTitle=t,
        // bookCoverKey=null, ...).
        StringBuilder start = LogFormatter.start("HubComicHistoryListRow(comicKey=", this.comicKey, ", comicTitle=", this.comicTitle, ", bookCoverKey=");
        LogFormatter.append(start, this.bookCoverKey, ", comicId=", this.comicId, ", sourcePlatform=");
        LogFormatter.append(start, this.sourcePlatform, ", sourceLang=", this.sourceLang, ", targetLang=");
        LogFormatter.append(start, this.targetLang, ", coverImageUrl=", this.coverImageUrl, ", coverCacheFilename=");
        LogFormatter.append(start, this.coverCacheFilename, ", previewTranslatedImageUrl=", this.previewTranslatedImageUrl, ", previewTranslatedPageIndex=");
        // These two are appended directly, so null values print as the text null.
        start.append(this.previewTranslatedPageIndex);
        start.append(", previewSourceImageUrl=");
        start.append(this.previewSourceImageUrl);
        start.append(", completedCount=");
        UiUtils.appendMixed(start, this.completedCount, ", pageCount=", this.pageCount, ", lastUpdatedAt=");
        start.append(this.lastUpdatedAt);
        start.append(", kind=");
        start.append(this.kind);
        start.append(")");
        return start.toString();
    }
}

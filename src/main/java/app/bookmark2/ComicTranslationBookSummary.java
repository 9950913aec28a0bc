/*
 * Immutable summary of one translated comic: identity and source details, cover and preview image
 * references, completed and total page counts, last update time and three hub flags. equals
 * compares all eighteen fields, and hashCode mixes those same eighteen in the same order, so
 * summaries that are equal get equal hashes whenever hashCode can run. toString prints every field
 * as name=value in the constructor's order.
 */
package app.bookmark2;

import java.util.Objects;

public final class ComicTranslationBookSummary {
    public final String bookCoverKey;
    public final String comicId;
    public final String comicKey;
    public final String comicTitle;
    /**
     * No check ties completedCount to pageCount; both, like every field, are stored exactly as
     * passed.
     */
    public final int completedCount;
    public final String coverCacheFilename;
    public final String coverImageUrl;
    public final boolean isHubBatch;
    public final boolean isHubOnly;
    public final boolean isHubSingle;
    public final long lastUpdatedAt;
    public final int pageCount;
    public final String previewSourceImageUrl;
    public final String previewTranslatedImageUrl;
    /**
     * Boxed so it can be null; equals compares it by value through Objects.equals, so two distinct
     * Integer objects holding 200 count as equal.
     */
    public final Integer previewTranslatedPageIndex;
    public final String sourceLang;
    public final String sourcePlatform;
    public final String targetLang;

    /**
     * Stores every argument as given, with no validation or defaults. The parameter order,
     * comicKey first through isHubOnly last, differs from the field declarations and is the order
     * that equals, hashCode and toString follow.
     */
    public ComicTranslationBookSummary(String comicKey, String comicTitle, String bookCoverKey, String comicId, String sourcePlatform, String sourceLang, String targetLang, String coverImageUrl, String coverCacheFilename, String previewTranslatedImageUrl, Integer previewTranslatedPageIndex, String previewSourceImageUrl, int completedCount, int pageCount, long lastUpdatedAt, boolean isHubBatch, boolean isHubSingle, boolean isHubOnly) {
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
        this.isHubBatch = isHubBatch;
        this.isHubSingle = isHubSingle;
        this.isHubOnly = isHubOnly;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference short-circuits to true without comparing any field.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; the class is final, so no
        // subclass can break symmetry.
        if (!(obj instanceof ComicTranslationBookSummary)) {
            return false;
        }
        ComicTranslationBookSummary comicTranslationBookSummary = (ComicTranslationBookSummary) obj;
        // Objects.equals counts two nulls as equal and a null against a non-null as different, so
        // any reference field may be null here.
        if (!Objects.equals(this.comicKey, comicTranslationBookSummary.comicKey)) {
            return false;
        }
        if (!Objects.equals(this.comicTitle, comicTranslationBookSummary.comicTitle)) {
            return false;
        }
        if (!Objects.equals(this.bookCoverKey, comicTranslationBookSummary.bookCoverKey)) {
            return false;
        }
        if (!Objects.equals(this.comicId, comicTranslationBookSummary.comicId)) {
            return false;
        }
        if (!Objects.equals(this.sourcePlatform, comicTranslationBookSummary.sourcePlatform)) {
            return false;
        }
        if (!Objects.equals(this.sourceLang, comicTranslationBookSummary.sourceLang)) {
            return false;
        }
        if (!Objects.equals(this.targetLang, comicTranslationBookSummary.targetLang)) {
            return false;
        }
        if (!Objects.equals(this.coverImageUrl, comicTranslationBookSummary.coverImageUrl)) {
            return false;
        }
        if (!Objects.equals(this.coverCacheFilename, comicTranslationBookSummary.coverCacheFilename)) {
            return false;
        }
        if (!Objects.equals(this.previewTranslatedImageUrl, comicTranslationBookSummary.previewTranslatedImageUrl)) {
            return false;
        }
        if (!Objects.equals(this.previewTranslatedPageIndex, comicTranslationBookSummary.previewTranslatedPageIndex)) {
            return false;
        }
        if (!Objects.equals(this.previewSourceImageUrl, comicTranslationBookSummary.previewSourceImageUrl)) {
            return false;
        }
        // Counts, the timestamp and the flags are primitives compared exactly, so lastUpdatedAt
        // values that differ by 1 make two summaries unequal.
        if (this.completedCount != comicTranslationBookSummary.completedCount) {
            return false;
        }
        if (this.pageCount != comicTranslationBookSummary.pageCount) {
            return false;
        }
        if (this.lastUpdatedAt != comicTranslationBookSummary.lastUpdatedAt) {
            return false;
        }
        if (this.isHubBatch != comicTranslationBookSummary.isHubBatch) {
            return false;
        }
        if (this.isHubSingle != comicTranslationBookSummary.isHubSingle) {
            return false;
        }
        return this.isHubOnly == comicTranslationBookSummary.isHubOnly;
    }

    @Override
    public final int hashCode() {
        // comicKey and comicTitle are hashed with no null check, so if either is null hashCode
        // throws NullPointerException even though equals accepts nulls; every other reference
        // field adds 0 when null.
        int result = this.comicKey.hashCode();
        // Each step multiplies the running value by 31 and adds the next field's hash, wrapping on
        // int overflow. With a comicKey hash h and a comicTitle hash t, the result after this line
        // is 31*h + t.
        result = result * 31 + this.comicTitle.hashCode();
        result = result * 31 + (this.bookCoverKey == null ? 0 : this.bookCoverKey.hashCode());
        result = result * 31 + (this.comicId == null ? 0 : this.comicId.hashCode());
        result = result * 31 + (this.sourcePlatform == null ? 0 : this.sourcePlatform.hashCode());
        result = result * 31 + (this.sourceLang == null ? 0 : this.sourceLang.hashCode());
        result = result * 31 + (this.targetLang == null ? 0 : this.targetLang.hashCode());
        result = result * 31 + (this.coverImageUrl == null ? 0 : this.coverImageUrl.hashCode());
        result = result * 31 + (this.coverCacheFilename == null ? 0 : this.coverCacheFilename.hashCode());
        result = result * 31 + (this.previewTranslatedImageUrl == null ? 0 : this.previewTranslatedImageUrl.hashCode());
        result = result * 31 + (this.previewTranslatedPageIndex == null ? 0 : this.previewTranslatedPageIndex.hashCode());
        result = result * 31 + (this.previewSourceImageUrl == null ? 0 : this.previewSourceImageUrl.hashCode());
        // Integer.hashCode returns the value itself, so a completedCount of 5 adds 5 after the
        // multiply.
        result = result * 31 + Integer.hashCode(this.completedCount);
        result = result * 31 + Integer.hashCode(this.pageCount);
        // Long.hashCode XORs the upper and lower 32 bits, so a change in either half still changes
        // the hash.
        result = result * 31 + Long.hashCode(this.lastUpdatedAt);
        // Boolean.hashCode yields 1231 for true and 1237 for false.
        result = result * 31 + Boolean.hashCode(this.isHubBatch);
        result = result * 31 + Boolean.hashCode(this.isHubSingle);
        return result * 31 + Boolean.hashCode(this.isHubOnly);
    }

    @Override
    public final String toString() {
        // Output opens with the class name and a parenthesis; null reference fields,
        // previewTranslatedPageIndex included, print as the text null.
        StringBuilder stringBuilder = new StringBuilder("ComicTranslationBookSummary(comicKey=");
        stringBuilder.append(this.comicKey);
        stringBuilder.append(", comicTitle=");
        stringBuilder.append(this.comicTitle);
        stringBuilder.append(", bookCoverKey=");
        stringBuilder.append(this.bookCoverKey);
        stringBuilder.append(", comicId=");
        stringBuilder.append(this.comicId);
        stringBuilder.append(", sourcePlatform=");
        stringBuilder.append(this.sourcePlatform);
        stringBuilder.append(", sourceLang=");
        stringBuilder.append(this.sourceLang);
        stringBuilder.append(", targetLang=");
        stringBuilder.append(this.targetLang);
        stringBuilder.append(", coverImageUrl=");
        stringBuilder.append(this.coverImageUrl);
        stringBuilder.append(", coverCacheFilename=");
        stringBuilder.append(this.coverCacheFilename);
        stringBuilder.append(", previewTranslatedImageUrl=");
        stringBuilder.append(this.previewTranslatedImageUrl);
        stringBuilder.append(", previewTranslatedPageIndex=");
        stringBuilder.append(this.previewTranslatedPageIndex);
        stringBuilder.append(", previewSourceImageUrl=");
        stringBuilder.append(this.previewSourceImageUrl);
        stringBuilder.append(", completedCount=");
        stringBuilder.append(this.completedCount);
        stringBuilder.append(", pageCount=");
        stringBuilder.append(this.pageCount);
        stringBuilder.append(", lastUpdatedAt=");
        stringBuilder.append(this.lastUpdatedAt);
        stringBuilder.append(", isHubBatch=");
        stringBuilder.append(this.isHubBatch);
        stringBuilder.append(", isHubSingle=");
        stringBuilder.append(this.isHubSingle);
        stringBuilder.append(", isHubOnly=");
        stringBuilder.append(this.isHubOnly);
        // The closing parenthesis ends the list; no value is escaped, so a comma inside a title
        // shows as-is.
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}

/*
 * Value object of seven nullable strings, with field-by-field equality, hash and string form. The
 * constructor checks nothing, so any mix of nulls is accepted.
 */
package app.translate;

import app.ui.ComposerHelper;
import kotlin.jvm.internal.Intrinsics;
import logging.LogFormatter;

/**
 * Optional item metadata for a translation row; every field may be null.
 */
public final class TranslateRowPersistHints {
    public final String comicId;
    public final String sourcePlatform;
    public final String sourceId;
    public final String sourceUrl;
    public final String coverImageUrl;
    public final String sourceLang;
    public final String targetLang;

    /**
     * Argument order matches field order, and equals, hashCode and toString use that same order.
     */
    public TranslateRowPersistHints(String comicId, String sourcePlatform, String sourceId, String sourceUrl, String coverImageUrl, String sourceLang, String targetLang) {
        this.comicId = comicId;
        this.sourcePlatform = sourcePlatform;
        this.sourceId = sourceId;
        this.sourceUrl = sourceUrl;
        this.coverImageUrl = coverImageUrl;
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TranslateRowPersistHints)) {
            return false;
        }
        TranslateRowPersistHints translateRowPersistHints = (TranslateRowPersistHints) other;
        // Intrinsics.areEqual treats two nulls as equal and a null against a value as unequal, so
        // two all-null hints are equal.
        return Intrinsics.areEqual(this.comicId, translateRowPersistHints.comicId) && Intrinsics.areEqual(this.sourcePlatform, translateRowPersistHints.sourcePlatform) && Intrinsics.areEqual(this.sourceId, translateRowPersistHints.sourceId) && Intrinsics.areEqual(this.sourceUrl, translateRowPersistHints.sourceUrl) && Intrinsics.areEqual(this.coverImageUrl, translateRowPersistHints.coverImageUrl) && Intrinsics.areEqual(this.sourceLang, translateRowPersistHints.sourceLang) && Intrinsics.areEqual(this.targetLang, translateRowPersistHints.targetLang);
    }

    @Override
    public int hashCode() {
        String comicId = this.comicId;
        // Each step multiplies the running hash by 31 before adding the next field, and a null
        // field adds 0. Example: with only sourceLang set to "a" (hash 97), the result is 97 * 31
        // = 3007, and with all fields null it is 0. Overflow wraps as int arithmetic does.
        int comicIdHash = (comicId == null ? 0 : comicId.hashCode()) * 31;
        String sourcePlatform = this.sourcePlatform;
        int platformHash = (comicIdHash + (sourcePlatform == null ? 0 : sourcePlatform.hashCode())) * 31;
        String sourceId = this.sourceId;
        int sourceIdHash = (platformHash + (sourceId == null ? 0 : sourceId.hashCode())) * 31;
        String sourceUrl = this.sourceUrl;
        int sourceUrlHash = (sourceIdHash + (sourceUrl == null ? 0 : sourceUrl.hashCode())) * 31;
        String coverImageUrl = this.coverImageUrl;
        int coverHash = (sourceUrlHash + (coverImageUrl == null ? 0 : coverImageUrl.hashCode())) * 31;
        String sourceLang = this.sourceLang;
        int sourceLangHash = (coverHash + (sourceLang == null ? 0 : sourceLang.hashCode())) * 31;
        String targetLang = this.targetLang;
        return sourceLangHash + (targetLang != null ? targetLang.hashCode() : 0);
    }

    @Override
    public String toString() {
        String comicId = this.comicId;
        String sourcePlatform = this.sourcePlatform;
        String sourceId = this.sourceId;
        String sourceUrl = this.sourceUrl;
        String coverImageUrl = this.coverImageUrl;
        String sourceLang = this.sourceLang;
        String targetLang = this.targetLang;
        // Labels and values are passed to the helpers in constructor order, ending with
        // targetLang.
        StringBuilder builder = LogFormatter.startBuilder("TranslateRowPersistHints(comicId=", comicId, ", sourcePlatform=", sourcePlatform, ", sourceId=");
        LogFormatter.appendParts(builder, sourceId, ", sourceUrl=", sourceUrl, ", coverImageUrl=");
        LogFormatter.appendParts(builder, coverImageUrl, ", sourceLang=", sourceLang, ", targetLang=");
        return ComposerHelper.finishToString(builder, targetLang, ")");
    }
}

/*
 * Immutable value for one recently read book, holding its identity, location, last-read time,
 * position and device flags. Every field is final and set once by the constructor, and equals,
 * hashCode and toString each cover all fourteen fields, so two items built from the same values
 * are equal and hash alike.
 */
package app.reading2;

import format.FormatKt;
import http.FloatAnimationHelper;
import kotlin.jvm.internal.Intrinsics;
import logging.LogFormatter;

public final class RecentReadingItem {
    public final int bookId;
    public final String bookKey;
    public final String title;
    public final String url;
    public final String sourceLabel;
    public final long lastReadAtEpochMs;
    public final int readingIndex;
    public final int pageCount;
    public final String coverUrl;
    public final String lastDeviceLabel;
    public final boolean isLastReadOnThisDevice;
    public final boolean presentOnThisDevice;
    public final String protocolType;
    public final String serverSyncUuid;

    public RecentReadingItem(int bookId, String bookKey, String title, String url, String sourceLabel, long lastReadAtEpochMs, int readingIndex, int pageCount, String coverUrl, String lastDeviceLabel, boolean isLastReadOnThisDevice, boolean presentOnThisDevice, String protocolType, String serverSyncUuid) {
        // Only bookKey, title and url are checked against null. The other reference fields may be
        // null: equals accepts null for them, and hashCode counts a null coverUrl,
        // lastDeviceLabel, protocolType or serverSyncUuid as 0.
        Intrinsics.checkNotNullParameter(bookKey, "bookKey");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        this.bookId = bookId;
        this.bookKey = bookKey;
        this.title = title;
        this.url = url;
        this.sourceLabel = sourceLabel;
        // Stored as given; the constructor does no range checks on this value or on readingIndex
        // and pageCount.
        this.lastReadAtEpochMs = lastReadAtEpochMs;
        this.readingIndex = readingIndex;
        this.pageCount = pageCount;
        this.coverUrl = coverUrl;
        this.lastDeviceLabel = lastDeviceLabel;
        this.isLastReadOnThisDevice = isLastReadOnThisDevice;
        this.presentOnThisDevice = presentOnThisDevice;
        this.protocolType = protocolType;
        this.serverSyncUuid = serverSyncUuid;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RecentReadingItem)) return false;
        RecentReadingItem recentReadingItem = (RecentReadingItem) o;
        // Fields are compared in declaration order and the first difference returns false, so a
        // mismatch in either boolean flag alone is enough to make two items unequal.
        if (this.bookId != recentReadingItem.bookId) return false;
        if (!Intrinsics.areEqual(this.bookKey, recentReadingItem.bookKey)) return false;
        if (!Intrinsics.areEqual(this.title, recentReadingItem.title)) return false;
        if (!Intrinsics.areEqual(this.url, recentReadingItem.url)) return false;
        if (!Intrinsics.areEqual(this.sourceLabel, recentReadingItem.sourceLabel)) return false;
        if (this.lastReadAtEpochMs != recentReadingItem.lastReadAtEpochMs) return false;
        if (this.readingIndex != recentReadingItem.readingIndex) return false;
        if (this.pageCount != recentReadingItem.pageCount) return false;
        if (!Intrinsics.areEqual(this.coverUrl, recentReadingItem.coverUrl)) return false;
        if (!Intrinsics.areEqual(this.lastDeviceLabel, recentReadingItem.lastDeviceLabel)) return false;
        if (this.isLastReadOnThisDevice != recentReadingItem.isLastReadOnThisDevice) return false;
        if (this.presentOnThisDevice != recentReadingItem.presentOnThisDevice) return false;
        if (!Intrinsics.areEqual(this.protocolType, recentReadingItem.protocolType)) return false;
        return Intrinsics.areEqual(this.serverSyncUuid, recentReadingItem.serverSyncUuid);
    }

    @Override
    public final int hashCode() {
        // Starts from bookId's hash times 31 and folds in bookKey, title, url, sourceLabel and
        // then lastReadAtEpochMs, each step using multiplier 31. Because every step multiplies the
        // running value, the same field values in a different order would give a different hash.
        int hash = FloatAnimationHelper.combineLong(FormatKt.combineString(FormatKt.combineString(FormatKt.combineString(FormatKt.combineString(Integer.hashCode(this.bookId) * 31, 31, this.bookKey), 31, this.title), 31, this.url), 31, this.sourceLabel), 31, this.lastReadAtEpochMs);
        int withIndex = FormatKt.combineInt(this.readingIndex, hash, 31);
        String coverUrl = this.coverUrl;
        // A null coverUrl adds 0, and the sum is then multiplied by 31: for a running value h
        // after pageCount and a null cover, the result is (h + 0) * 31.
        int withCover = (FormatKt.combineInt(this.pageCount, withIndex, 31) + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31;
        String lastDeviceLabel = this.lastDeviceLabel;
        // lastDeviceLabel is added the same null-safe way before the two booleans are folded in
        // with multiplier 31.
        int withFlags = FloatAnimationHelper.combineBoolean(FloatAnimationHelper.combineBoolean((withCover + (lastDeviceLabel == null ? 0 : lastDeviceLabel.hashCode())) * 31, 31, this.isLastReadOnThisDevice), 31, this.presentOnThisDevice);
        String protocolType = this.protocolType;
        int withProtocol = (withFlags + (protocolType == null ? 0 : protocolType.hashCode())) * 31;
        String serverSyncUuid = this.serverSyncUuid;
        // serverSyncUuid comes last, so it is added without a further multiply.
        return withProtocol + (serverSyncUuid != null ? serverSyncUuid.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Builds the text "RecentReadingItem(bookId=..., ...)" listing every field in declaration
        // order.
        StringBuilder sb = LogFormatter.beginFieldsInt(this.bookId, "RecentReadingItem(bookId=", ", bookKey=", this.bookKey, ", title=");
        LogFormatter.appendFields(sb, this.title, ", url=", this.url, ", sourceLabel=");
        // Appended directly, so a null sourceLabel shows as the text null.
        sb.append(this.sourceLabel);
        sb.append(", lastReadAtEpochMs=");
        sb.append(this.lastReadAtEpochMs);
        sb.append(", readingIndex=");
        sb.append(this.readingIndex);
        sb.append(", pageCount=");
        sb.append(this.pageCount);
        LogFormatter.appendFields(sb, ", coverUrl=", this.coverUrl, ", lastDeviceLabel=", this.lastDeviceLabel);
        sb.append(", isLastReadOnThisDevice=");
        sb.append(this.isLastReadOnThisDevice);
        sb.append(", presentOnThisDevice=");
        sb.append(this.presentOnThisDevice);
        LogFormatter.appendFields(sb, ", protocolType=", this.protocolType, ", serverSyncUuid=", this.serverSyncUuid);
        return sb.append(")").toString();
    }
}

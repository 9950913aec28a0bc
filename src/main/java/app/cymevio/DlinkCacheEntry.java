/*
 * Pairs a raw download link with its absolute expiry time in epoch milliseconds; readers treat the
 * entry as stale once expiryMs is at or before the current time. equals and hashCode cover both
 * fields.
 */
package app.cymevio;

import kotlin.jvm.internal.Intrinsics;

public final class DlinkCacheEntry {
    public final String rawDlink;
    public final long expiryMs;

    public DlinkCacheEntry(String rawDlink, long expiryMs) {
        // A null link is rejected at construction.
        Intrinsics.checkNotNullParameter(rawDlink, "rawDlink");
        this.rawDlink = rawDlink;
        this.expiryMs = expiryMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DlinkCacheEntry)) return false;
        DlinkCacheEntry that = (DlinkCacheEntry) other;
        if (!Intrinsics.areEqual(this.rawDlink, that.rawDlink)) return false;
        if (this.expiryMs != that.expiryMs) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.rawDlink.hashCode() * 31;
        return result + Long.hashCode(this.expiryMs);
    }

    @Override
    public String toString() {
        return "Entry(rawDlink=" + this.rawDlink + ", expiryMs=" + this.expiryMs + ")";
    }
}

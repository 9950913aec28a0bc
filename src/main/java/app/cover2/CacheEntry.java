/*
 * Immutable pair of a CoverKey and a millisecond timestamp, with value equality over both fields;
 * the constructor rejects a null key through Intrinsics.checkNotNullParameter.
 */
package app.cover2;

import kotlin.jvm.internal.Intrinsics;

public final class CacheEntry {

    public final CoverKey visual;
    public final long timestampMs;

    public CacheEntry(CoverKey visual, long timestampMs) {
        Intrinsics.checkNotNullParameter(visual, "visual");
        this.visual = visual;
        this.timestampMs = timestampMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheEntry)) {
            return false;
        }
        CacheEntry cacheEntry = (CacheEntry) obj;
        return Intrinsics.areEqual(this.visual, cacheEntry.visual) && this.timestampMs == cacheEntry.timestampMs;
    }

    public final int hashCode() {
        // The hash is the timestamp's hash plus 31 times the key's hash, so two entries that are
        // equal always hash alike.
        return Long.hashCode(this.timestampMs) + (this.visual.hashCode() * 31);
    }

    public final String toString() {
        return "CacheEntry(visual=" + this.visual + ", atMs=" + this.timestampMs + ")";
    }
}

/*
 * Holds a payload with the epoch-millisecond time it was cached; equality, hashing and the string
 * form all use both fields, and the string form adds a fixed ttlMs.
 */
package app.work;

import http.FloatAnimationHelper;
import kotlin.jvm.internal.Intrinsics;

public final class CacheEntry<T> {
    public final long cachedAtEpochMs;
    public final T payload;

    public CacheEntry(T payload, long cachedAtEpochMs) {
        this.payload = payload;
        this.cachedAtEpochMs = cachedAtEpochMs;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheEntry)) {
            return false;
        }
        CacheEntry cacheEntry = (CacheEntry) other;
        return Intrinsics.areEqual(this.payload, cacheEntry.payload) && this.cachedAtEpochMs == cacheEntry.cachedAtEpochMs;
    }

    @Override
    public final int hashCode() {
        T t = this.payload;
        // A null payload contributes 0, so null payloads are allowed; the Long.hashCode term is
        // the same constant for every entry.
        return Long.hashCode(604800000L) + FloatAnimationHelper.combineHash((t == null ? 0 : t.hashCode()) * 31, 31, this.cachedAtEpochMs);
    }

    @Override
    public final String toString() {
        return "CacheEntry(payload=" + this.payload + ", cachedAtEpochMs=" + this.cachedAtEpochMs + ", ttlMs=604800000)";
    }
}

/*
 * Stores a cached payload as a JSON string together with its epoch-millisecond cache time, with
 * value equality over both and a string form that also prints a fixed ttlMs.
 */
package app.work;

import http.FloatAnimationHelper;
import logging.LogFormatter;

public final class CacheEnvelope {
    public final long cachedAtEpochMs;
    public final String payloadJson;

    public CacheEnvelope(long cachedAtEpochMs, String payloadJson) {
        this.cachedAtEpochMs = cachedAtEpochMs;
        this.payloadJson = payloadJson;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheEnvelope)) {
            return false;
        }
        CacheEnvelope cacheEnvelope = (CacheEnvelope) other;
        // payloadJson is dereferenced without a null check here and in hashCode, so it must be
        // non-null for these methods to work.
        return this.cachedAtEpochMs == cacheEnvelope.cachedAtEpochMs && this.payloadJson.equals(cacheEnvelope.payloadJson);
    }

    @Override
    public final int hashCode() {
        return this.payloadJson.hashCode() + FloatAnimationHelper.combineHash(Long.hashCode(this.cachedAtEpochMs) * 31, 31, 604800000L);
    }

    @Override
    public final String toString() {
        return LogFormatter.buildWithLong(this.cachedAtEpochMs, "CacheEnvelope(cachedAtEpochMs=", ", ttlMs=604800000, payloadJson=", this.payloadJson).append(")").toString();
    }
}

package net.fenriria.app.database;

import runtime.Intrinsics;

import http.FloatAnimationHelper;

public final class ReadingDailyStatEntity {
    public final String dayKey;
    public final long totalSeconds;
    public final long updatedAtEpochMs;

    /**
     * Argument order differs from field order, with totalSeconds and updatedAtEpochMs before
     * dayKey. Positional callers must follow this signature, not the field list.
     */
    public ReadingDailyStatEntity(long totalSeconds, long updatedAtEpochMs, String dayKey) {
        Intrinsics.checkNotNullParameter(dayKey, "dayKey");
        this.dayKey = dayKey;
        this.totalSeconds = totalSeconds;
        this.updatedAtEpochMs = updatedAtEpochMs;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReadingDailyStatEntity(dayKey=");
        sb.append(this.dayKey);
        sb.append(", totalSeconds=");
        sb.append(this.totalSeconds);
        sb.append(", updatedAtEpochMs=");
        sb.append(this.updatedAtEpochMs);
        sb.append(")");
        return sb.toString();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // dayKey is dereferenced without a guard. This relies on the constructor's null check.
        return Long.hashCode(this.updatedAtEpochMs) + FloatAnimationHelper.hashLong(this.dayKey.hashCode() * 31, 31, this.totalSeconds);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadingDailyStatEntity)) {
            return false;
        }
        ReadingDailyStatEntity readingDailyStatEntity = (ReadingDailyStatEntity) other;
        if (!Intrinsics.areEqual(this.dayKey, readingDailyStatEntity.dayKey)) {
            return false;
        }
        if (this.totalSeconds != readingDailyStatEntity.totalSeconds) {
            return false;
        }
        return this.updatedAtEpochMs == readingDailyStatEntity.updatedAtEpochMs;
    }
}

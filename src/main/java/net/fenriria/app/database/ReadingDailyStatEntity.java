/*
 * Maps one row of the Room table reading_daily_stat, keyed by day_key, with a running total of
 * seconds and a last-update time in epoch milliseconds. Its value-based equals and hashCode cover
 * all three fields.
 */
package net.fenriria.app.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "reading_daily_stat")
public final class ReadingDailyStatEntity {
    /**
     * As the primary key, dayKey allows only one row per key, so a second row with the same key
     * conflicts with the first.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "day_key")
    public final String dayKey;
    @ColumnInfo(name = "total_seconds")
    public final long totalSeconds;
    /**
     * Room writes this default into the table schema, so a row inserted without the column gets 0.
     */
    @ColumnInfo(name = "updated_at_epoch_ms", defaultValue = "0")
    public final long updatedAtEpochMs;

    /**
     * The parameter order differs from the field order, since dayKey comes last, so callers must
     * pass the two longs first.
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
        // Computes (dayKey.hashCode() * 31 + Long.hashCode(totalSeconds)) * 31 +
        // Long.hashCode(updatedAtEpochMs); with a key hash h, totalSeconds 120 and
        // updatedAtEpochMs 5, that gives 961h + 3725, wrapping on int overflow.
        return Long.hashCode(this.updatedAtEpochMs) + (this.dayKey.hashCode() * 31 + Long.hashCode(this.totalSeconds)) * 31;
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

/*
 * Immutable value for one day's reading entry (a day key, a weekday label, a minute count and
 * whether the day is today) that is compared, hashed and printed field by field.
 */
package app.reading2;

import format.FormatKt;
import kotlin.jvm.internal.Intrinsics;
import logging.LogFormatter;

public final class DailyReadingMinutes {
    public final String dayKey;
    public final String weekdayLabel;
    public final int minutes;
    public final boolean isToday;

    public DailyReadingMinutes(String dayKey, int minutes, String weekdayLabel, boolean isToday) {
        // Only weekdayLabel is checked against null here; the other fields are stored as given.
        Intrinsics.checkNotNullParameter(weekdayLabel, "weekdayLabel");
        this.dayKey = dayKey;
        this.weekdayLabel = weekdayLabel;
        this.minutes = minutes;
        this.isToday = isToday;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DailyReadingMinutes)) return false;
        DailyReadingMinutes dailyReadingMinutes = (DailyReadingMinutes) o;
        // All four fields must match for equality, and areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.dayKey, dailyReadingMinutes.dayKey)) return false;
        if (!Intrinsics.areEqual(this.weekdayLabel, dailyReadingMinutes.weekdayLabel)) return false;
        if (this.minutes != dailyReadingMinutes.minutes) return false;
        return this.isToday == dailyReadingMinutes.isToday;
    }

    @Override
    public final int hashCode() {
        // Starts from dayKey's hash times 31, folds in weekdayLabel and then minutes with
        // multiplier 31, and adds isToday's hash last without a further multiply.
        return Boolean.hashCode(this.isToday) + FormatKt.combineInt(this.minutes, FormatKt.combineString(this.dayKey.hashCode() * 31, 31, this.weekdayLabel), 31);
    }

    @Override
    public final String toString() {
        return LogFormatter.beginFields("DailyReadingMinutes(dayKey=", this.dayKey, ", weekdayLabel=", this.weekdayLabel, ", minutes=").append(this.minutes).append(", isToday=").append(this.isToday).append(")").toString();
    }
}

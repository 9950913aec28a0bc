/*
 * Immutable summary of reading totals: seconds for today and for the week, a week book count and a
 * list of daily entries. Equality, hashing and text are all built from these four fields.
 */
package app.reading2;

import java.util.List;

import app.ui.ComposerHelper;
import format.FormatKt;
import http.FloatAnimationHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ReadingOverviewStats {
    public final long todaySeconds;
    public final long weekSeconds;
    public final int weekBooksRead;
    /**
     * Held by reference as given, so equality and hashing defer to the list's own equals and
     * hashCode; element order matters for the usual List types, and if the list is changed
     * afterward, this object's hash changes with it.
     */
    public final List dailyMinutesLast7;

    public ReadingOverviewStats(long todaySeconds, long weekSeconds, int weekBooksRead, List dailyMinutesLast7) {
        Intrinsics.checkNotNullParameter(dailyMinutesLast7, "dailyMinutesLast7");
        this.todaySeconds = todaySeconds;
        this.weekSeconds = weekSeconds;
        this.weekBooksRead = weekBooksRead;
        this.dailyMinutesLast7 = dailyMinutesLast7;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReadingOverviewStats)) return false;
        ReadingOverviewStats readingOverviewStats = (ReadingOverviewStats) o;
        if (this.todaySeconds != readingOverviewStats.todaySeconds) return false;
        if (this.weekSeconds != readingOverviewStats.weekSeconds) return false;
        if (this.weekBooksRead != readingOverviewStats.weekBooksRead) return false;
        return Intrinsics.areEqual(this.dailyMinutesLast7, readingOverviewStats.dailyMinutesLast7);
    }

    @Override
    public final int hashCode() {
        // Starts from todaySeconds' hash times 31, folds in weekSeconds and then weekBooksRead
        // with multiplier 31, and adds the list's hash last without a further multiply.
        return this.dailyMinutesLast7.hashCode() + FormatKt.combineInt(this.weekBooksRead, FloatAnimationHelper.combineLong(Long.hashCode(this.todaySeconds) * 31, 31, this.weekSeconds), 31);
    }

    @Override
    public final String toString() {
        return ComposerHelper.beginFieldsLong(this.todaySeconds, "ReadingOverviewStats(todaySeconds=", ", weekSeconds=").append(this.weekSeconds).append(", weekBooksRead=").append(this.weekBooksRead).append(", dailyMinutesLast7=").append(this.dailyMinutesLast7).append(")").toString();
    }
}

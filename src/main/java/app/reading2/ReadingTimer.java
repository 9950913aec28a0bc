/*
 * Times how long one book stays open and hands the total to ReadingStatsRepository. start chooses
 * the book and starts the clock, accumulateElapsed adds the running span to elapsedMs and stops
 * the clock, and flush takes the total, resets the timer and records it. The fields are guarded by
 * the object's monitor, and bookId stays 0 until start runs, so a flush before start records
 * nothing.
 */
package app.reading2;

import android.os.SystemClock;

import aj.ContinuationImpl;
import jj.Intrinsics;
import ui.Unit;
import zi.CoroutineSingletons;

public final class ReadingTimer {
    public final ReadingStatsRepository repository;
    public volatile int bookId;
    public Long startedAtMs;
    public long elapsedMs;

    public ReadingTimer(ReadingStatsRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final synchronized void start(int bookId) {
        this.bookId = bookId;
        // Time that was gathered earlier but not yet flushed is dropped here.
        this.elapsedMs = 0L;
        this.startedAtMs = Long.valueOf(SystemClock.elapsedRealtime());
    }

    public final Object flush(ContinuationImpl continuation) {
        long elapsedSeconds;
        int bookId;
        synchronized (this) {
            accumulateElapsed();
            // Integer division drops the remainder: 59,999 ms becomes 59 seconds.
            elapsedSeconds = this.elapsedMs / 1000;
            bookId = this.bookId;
            this.elapsedMs = 0L;
            this.bookId = 0;
        }
        // Sessions shorter than 30 seconds are not recorded.
        if (bookId <= 0 || elapsedSeconds < 30) {
            return Unit.INSTANCE;
        }

        // This call runs outside the lock, so a suspension here does not hold the monitor.
        Object updateResult = this.repository.updateBookProgress(bookId, elapsedSeconds, continuation);
        if (updateResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return updateResult;
        }

        return Unit.INSTANCE;
    }

    public final synchronized void accumulateElapsed() {
        Long startedAtMs = this.startedAtMs;
        if (startedAtMs == null) {
            return;
        }
        long startedAt = startedAtMs.longValue();
        long elapsedMs = this.elapsedMs;
        long now = SystemClock.elapsedRealtime();
        long duration = now - startedAt;
        // A negative span counts as zero.
        this.elapsedMs = elapsedMs + (duration < 0 ? 0L : duration);
        this.startedAtMs = null;
    }
}

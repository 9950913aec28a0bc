/*
 * Polls every five seconds and, inside one update of the page list, tracks each downloading page's
 * byte count. A page fails with timeoutMessage once its count has not changed for 90 seconds. The
 * caller supplies two arrays indexed like the page list: the last seen byte count, with -1 meaning
 * reset, and the elapsed time when stalling began, with 0 meaning unset. The loop ends once the
 * scope is no longer active.
 */
package net.fenriria.app.ui.reader

import android.os.SystemClock
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import net.fenriria.app.model.BookPageStatus

/**
 * Marks DOWNLOADING pages whose downloaded bytes stop changing for too long as failed.
 */
internal suspend fun stalePageWatchdog(
    scope: CoroutineScope,
    model: ReaderViewModel,
    lastDownloadedBytes: LongArray,
    stagnantSinceElapsed: LongArray,
    timeoutMessage: String,
) {
    while (scope.isActive) {
        delay(5_000)
        // Elapsed realtime is monotonic and is not affected by wall clock changes.
        val now = SystemClock.elapsedRealtime()
        model._imagePages.update { current ->
            if (current.isEmpty()) return@update current
            current.toMutableList().also { list ->
                var changed = false
                // Indexes go straight into both arrays, so the arrays must be at least as long as
                // the page list.
                list.forEachIndexed { idx, page ->
                    if (page.status != BookPageStatus.Downloading.value) {
                        // A page that is not downloading has its trackers reset, so a later
                        // download starts counting afresh.
                        lastDownloadedBytes[idx] = -1L
                        stagnantSinceElapsed[idx] = 0L
                        return@forEachIndexed
                    }
                    val previous = lastDownloadedBytes[idx]
                    when {
                        // Any change in the byte count restarts the stall clock, including the
                        // first count seen after a reset to -1.
                        previous != page.downloaded -> {
                            lastDownloadedBytes[idx] = page.downloaded
                            stagnantSinceElapsed[idx] = now
                        }
                        stagnantSinceElapsed[idx] == 0L -> {
                            stagnantSinceElapsed[idx] = now
                        }
                        // No progress for 90 seconds
                        now - stagnantSinceElapsed[idx] >= 90_000L -> {
                            // If stalling began at 100000 ms, the page fails at the first poll at
                            // or after 190000 ms.
                            list[idx] = page.copy(
                                status = BookPageStatus.Failed.value,
                                message = timeoutMessage,
                            )
                            // Resetting lets the page be tracked fresh if it is retried.
                            lastDownloadedBytes[idx] = -1L
                            stagnantSinceElapsed[idx] = 0L
                            changed = true
                            Logger.w(
                                "[Reader] archive page load stale timeout index=$idx " +
                                    "file=${page.fileName}"
                            )
                        }
                    }
                }
                // When no page failed, the original list is returned, so the flow keeps its value
                // even though the trackers were updated.
                if (!changed) return@update current
            }
        }
    }
}

/*
 * Every 5 seconds, scans pageList and marks as Failed any Downloading page whose downloaded byte
 * count has not changed for 90 seconds. The caller supplies lastDownloaded and lastChangedTime,
 * indexed like pageList, and they must be at least as long as it. A value of -1 or 0 in them means
 * no sample yet. The loop runs until the scope is no longer active.
 */
package app.reader2

import android.os.SystemClock
import app.drive.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.BookPageStatus

internal class StalePageWatcher(
    private val viewModel: ReaderViewModel,
    private val lastDownloaded: LongArray,
    private val lastChangedTime: LongArray,
    private val fileName: String
) {
    // Marks downloading pages that made no progress for 90 seconds as failed
    suspend fun watch(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(5000)
            val now = SystemClock.elapsedRealtime()
            // update may rerun this lambda if pageList changed concurrently, so the arrays can be
            // written more than once in one tick.
            viewModel.pageList.update { pages ->
                if (pages.isEmpty()) return@update pages
                val updated = pages.toMutableList()
                var changed = false
                for (idx in updated.indices) {
                    val page = updated[idx] as? ArchivePage ?: continue
                    if (page.status != BookPageStatus.Downloading.value) {
                        // Leaving Downloading clears the slot, so a later download starts timing
                        // afresh.
                        lastDownloaded[idx] = -1L
                        lastChangedTime[idx] = 0L
                        continue
                    }
                    val downloadedBytes = page.downloaded
                    // Any change in bytes restarts the 90-second timer from now.
                    if (lastDownloaded[idx] != downloadedBytes) {
                        lastDownloaded[idx] = downloadedBytes
                        lastChangedTime[idx] = now
                        continue
                    }
                    // Covers a slot whose byte count already matches but has no timestamp, such as
                    // zero-filled arrays with a page still at 0 bytes.
                    if (lastChangedTime[idx] == 0L) {
                        lastChangedTime[idx] = now
                        continue
                    }
                    // Example: last change at 10000 ms, now 100000 ms, is a 90000 ms gap, so the
                    // page fails. With 5 s ticks, failure shows up 90 to 95 s after the last
                    // change.
                    if (now - lastChangedTime[idx] >= 90000L) {
                        updated[idx] = page.copy(
                            status = BookPageStatus.Failed.value,
                            fileName = fileName
                        )
                        lastDownloaded[idx] = -1L
                        lastChangedTime[idx] = 0L
                        changed = true
                        // Logs the page's previous fileName, not the one just set.
                        AppLog.d("[Reader] archive page load stale timeout index=$idx file=${page.fileName}")
                    }
                }
                // Returning the same list when nothing failed leaves pageList unchanged.
                if (changed) updated else pages
            }
        }
    }
}

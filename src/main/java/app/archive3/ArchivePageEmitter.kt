/*
 * Sends a downloading snapshot of one archive page to its channel, keyed by the page's array
 * index. The page and the producer both come from the holder, and the snapshot carries the
 * holder's byte count and the callback's start and elapsed times.
 */
package app.archive3

import app.extract.ExtractItemHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.isActive
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.BookPageStatus

class ArchivePageEmitter(
    private val extractItemHolder: ExtractItemHolder,
    private val context: PageExtractCallback,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: CoroutineScope) {
        val page = extractItemHolder.data as ArchivePage
        val emitter = extractItemHolder.producer as ProducerScope<Pair<Int, ArchivePage>>
        // Skips the send once the producer is no longer active, so late progress is dropped.
        if (emitter.isActive) {
            emitter.send(
                Pair(
                    page.indexInArray,
                    page.copy(
                        status = BookPageStatus.Downloading.value,
                        downloadSize = extractItemHolder.downloadSize,
                        startTimeMillis = context.startTimeMillis,
                        downloadTimeMillis = context.elapsedTimeMillis,
                    )
                )
            )
        }
    }
}

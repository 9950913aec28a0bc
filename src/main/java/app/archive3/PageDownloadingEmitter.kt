/*
 * Sends a downloading copy of the page to the callback's collector, keyed by the page's array
 * index, with the callback's start and elapsed times.
 */
package app.archive3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.isActive
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.BookPageStatus

class PageDownloadingEmitter(
    private val context: PageExtractCallback,
    private val page: ArchivePage,
) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: CoroutineScope) {
        val emitter = context.collector as ProducerScope<Pair<Int, ArchivePage>>
        if (emitter.isActive) {
            // Unlike the holder-based emitter, downloadSize is not set, so the page keeps the size
            // it already carries.
            emitter.send(
                Pair(
                    page.indexInArray,
                    page.copy(
                        status = BookPageStatus.Downloading.value,
                        startTimeMillis = context.startTimeMillis,
                        downloadTimeMillis = context.elapsedTimeMillis,
                    )
                )
            )
        }
    }
}

/*
 * Sends a failed copy of the page to the callback's collector, keyed by its array index, with the
 * extraction result written into the error text.
 */
package app.archive3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.isActive
import net.sf.sevenzipjbinding.ExtractOperationResult
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.BookPageStatus

class PageFailedEmitter(
    private val context: PageExtractCallback,
    private val page: ArchivePage,
    private val result: ExtractOperationResult
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: CoroutineScope) {
        val emitter = context.collector as ProducerScope<Pair<Int, ArchivePage>>
        // Skips the send when the producer is no longer active.
        if (emitter.isActive) {
            // No timing fields are stamped, so the page keeps its earlier start and download
            // times.
            emitter.send(
                Pair(
                    page.indexInArray,
                    page.copy(
                        status = BookPageStatus.Failed.value,
                        errorInfo = "Extract archive, failed: $result"
                    )
                )
            )
        }
    }
}

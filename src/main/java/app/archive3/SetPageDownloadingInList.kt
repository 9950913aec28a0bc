/*
 * Records a progress update in the reader's page list. The page carried by the progress stream is
 * stored at its array index as downloading, with bytesWritten as its downloaded size.
 */
package app.archive3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import net.fenriria.app.model.BookPageStatus

class SetPageDownloadingInList(
    private val context: KeyValueStore,
    private val update: ProgressOutStream,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val page = update.page
        // Once the store is closed, progress updates no longer touch the page list.
        if (!context.closed) {
            val index = page.indexInArray
            val updated = page.copy(
                status = BookPageStatus.Downloading.value,
                downloadSize = update.bytesWritten,
            )
            // Replaces the page at its index, leaving the list unchanged when the index is out of range
            context.readerAction.state.pages.update { pages ->
                val list = pages.toMutableList()
                if (index >= 0 && index < list.size) {
                    list[index] = updated
                }
                list
            }
        }
    }
}

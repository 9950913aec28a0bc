/*
 * Marks the page as downloaded in the reader's page list by replacing the entry at its array
 * index, but only while the store is open.
 */
package app.archive3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.BookPageStatus

class SetPageDownloadedInList(
    private val context: KeyValueStore,
    private val page: ArchivePage,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!context.closed) {
            val index = page.indexInArray
            // downloadSize takes the page's full size, so a finished page shows all its bytes as
            // downloaded.
            val updated = page.copy(
                status = BookPageStatus.Downloaded.value,
                downloadSize = page.size
            )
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

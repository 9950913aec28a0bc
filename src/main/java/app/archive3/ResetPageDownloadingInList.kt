/*
 * Marks the page as downloading again in the reader's page list by replacing the entry at its
 * array index.
 */
package app.archive3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.BookPageStatus

class ResetPageDownloadingInList(
    private val context: KeyValueStore,
    private val page: ArchivePage,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!context.closed) {
            val index = page.indexInArray
            val updated = page.copy(
                status = BookPageStatus.Downloading.value,
            )
            context.readerAction.state.pages.update { pages ->
                val list = pages.toMutableList()
                // An index outside the list, such as -1 or one past the end, leaves the list as it
                // was.
                if (index >= 0 && index < list.size) {
                    list[index] = updated
                }
                list
            }
        }
    }
}

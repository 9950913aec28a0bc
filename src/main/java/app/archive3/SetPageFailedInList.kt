/*
 * Marks the page as failed in the reader's page list at its array index and puts the extraction
 * result into its error text, unless the store is closed.
 */
package app.archive3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import net.sf.sevenzipjbinding.ExtractOperationResult
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.BookPageStatus

class SetPageFailedInList(
    private val context: KeyValueStore,
    private val page: ArchivePage,
    private val result: ExtractOperationResult,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!context.closed) {
            val index = page.indexInArray
            val updated = page.copy(
                status = BookPageStatus.Failed.value,
                errorInfo = "Extract archive, failed: $result"
            )
            // update may rerun the lambda when another writer changes the list first, so each run
            // copies the latest list.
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

/*
 * Writes a book row for each selected file in the current successful listing, skipping directories
 * and shared-name entries, and returns how many rows it wrote. Existing rows are rewritten with
 * the stable uri; new ones get a cleaned title and tag summary.
 */
package app.archive

import app.bookmark2.StatusType
import app.biometric.cleanTitle
import app.biometric.extractTagSummary
import net.fenriria.app.database.Book
import net.fenriria.app.model.FileType

class SyncLocalBooksJob(private val viewModel: StorageViewModel) {

    /**
     * Returns 0 without refreshing when the listing failed or nothing is selected.
     */
    suspend operator fun invoke(): Int {
        val dao  = viewModel.database.workCatalogFavoriteDao()
        val info = viewModel.browseState.value as? BrowseSuccessState ?: return 0
        val uris = viewModel.selectedUrisState.value
        if (uris.isEmpty()) return 0
        var count = 0
        for (file in info.fileList) {
            // Selection membership is tested with the stable uri, not the plain one.
            if (file.stableStorageUri() !in uris || file.type == FileType.Directory || file.type == FileType.SharedName) continue
            val uri = file.stableStorageUri();  val itemId = file.uri()
            // Fall back to the plain uri when no book is stored under the stable one
            val book = dao.findByUri(uri) ?: if (itemId != uri) dao.findByUri(itemId) else null
            if (book != null)
                // A row found under plain uri A for a file whose stable uri is B is saved with
                // storageUri B.
                dao.update(book.copy(storageUri = uri))
            else
                dao.insert(Book(name = cleanTitle(file.name), storageUri = uri, tagSummary = extractTagSummary(file.name), status = StatusType.value))
            // Updates and inserts are counted alike.
            count++
        }
        viewModel.refreshFiles()
        return count
    }
}

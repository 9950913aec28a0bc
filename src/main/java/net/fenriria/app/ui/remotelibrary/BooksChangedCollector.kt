/*
 * Receives each emitted book list, caches it on the view model and attaches matching books to the
 * current file list before republishing it.
 */
package net.fenriria.app.ui.remotelibrary

import kotlinx.coroutines.flow.FlowCollector
import net.fenriria.app.database.Book

/** Flow collector — updates book match info on files. */
internal class BooksChangedCollector(private val model: RemoteLibraryViewModel) : FlowCollector<List<Book>> {
    override suspend fun emit(value: List<Book>) {
        val books = value
        model.savedBookList = books
        val files = model.files.value.toMutableList()
        for (book in books) {
            // Matching is by exact title; a later book with the same title overwrites an earlier
            // one.
            files.find { it.name == book.title }?.book = book
        }
        model._files.tryEmit(files)
        return
    }
}

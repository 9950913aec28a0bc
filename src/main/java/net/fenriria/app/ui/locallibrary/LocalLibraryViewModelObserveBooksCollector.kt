package net.fenriria.app.ui.locallibrary

import kotlinx.coroutines.flow.FlowCollector
import net.fenriria.app.database.Book

private class LocalLibraryViewModelObserveBooksCollector(
    private val viewModel: LocalLibraryViewModel,
) : FlowCollector<List<Book>> {
    override suspend fun emit(value: List<Book>) {
        viewModel.savedBookList = value
        // The book list is stored before this check, so it is kept even while no file list is
        // shown.
        val s = viewModel._state.value as? LocalLibraryViewModelState.Success ?: return
        val merged = s.fileList.toMutableList()
        // Attach each saved book to the first file whose name equals the book title
        for (book in value) {
            merged.find { it.name == book.title }?.book = book
        }
        viewModel.emitSuccess(s.homeDirectory, merged)
    }
}

/*
 * Forwards each page index emitted by a flow to the reader view model.
 */
package net.fenriria.app.ui.reader

import kotlinx.coroutines.flow.FlowCollector

internal class PageIndexCollector(private val readerViewModel: ReaderViewModel) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        readerViewModel.updateBookPageIndex(value)
    }
}

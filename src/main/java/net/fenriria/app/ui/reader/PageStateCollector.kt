/*
 * Forwards each emitted pair to the view model, passing the index and the boolean as separate
 * arguments.
 */
package net.fenriria.app.ui.reader

import kotlinx.coroutines.flow.FlowCollector

internal class PageStateCollector(private val readerViewModel: ReaderViewModel) :
    FlowCollector<Pair<Int, Boolean>> {
    override suspend fun emit(value: Pair<Int, Boolean>) {
        readerViewModel.updateBookPageIndex(value.first, value.second)
    }
}

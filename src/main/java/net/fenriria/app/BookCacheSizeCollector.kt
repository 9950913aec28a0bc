/*
 * Flow collector that forwards each book cache size it gets to the view model.
 */
package net.fenriria.app

import kotlinx.coroutines.flow.FlowCollector

class BookCacheSizeCollector(private val viewModel: AppViewModel) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        viewModel._bookCacheSize.emit(value)
    }
}

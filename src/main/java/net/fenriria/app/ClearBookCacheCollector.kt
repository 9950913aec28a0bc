/*
 * Lowers the view model's book cache size by each emitted amount; 500 then 120 gives 380.
 */
package net.fenriria.app

import kotlinx.coroutines.flow.FlowCollector

class ClearBookCacheCollector(private val viewModel: AppViewModel) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        viewModel._bookCacheSize.emit(viewModel.bookCacheSize.value - value)
    }
}

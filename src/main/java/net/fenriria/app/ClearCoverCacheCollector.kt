/*
 * Lowers the view model's cover cache size by each emitted amount; 500 then 120 gives 380.
 */
package net.fenriria.app

import kotlinx.coroutines.flow.FlowCollector

class ClearCoverCacheCollector(private val viewModel: AppViewModel) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        viewModel._coverCacheSize.emit(viewModel.coverCacheSize.value - value)
    }
}

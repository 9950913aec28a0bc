/*
 * Lowers the view model's Glide cache size by each emitted amount; 500 then 120 gives 380.
 */
package net.fenriria.app

import kotlinx.coroutines.flow.FlowCollector

class ClearGlideCacheCollector(private val viewModel: AppViewModel) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        viewModel._glideCacheSize.emit(viewModel.glideCacheSize.value - value)
    }
}

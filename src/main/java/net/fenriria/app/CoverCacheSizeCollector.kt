/*
 * Flow collector that forwards each cover cache size it gets to the view model.
 */
package net.fenriria.app

import kotlinx.coroutines.flow.FlowCollector

class CoverCacheSizeCollector(private val viewModel: AppViewModel) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        viewModel._coverCacheSize.emit(value)
    }
}

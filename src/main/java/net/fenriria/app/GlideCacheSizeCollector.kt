/*
 * Flow collector that forwards each Glide cache size it gets to the view model.
 */
package net.fenriria.app

import kotlinx.coroutines.flow.FlowCollector

class GlideCacheSizeCollector(private val viewModel: AppViewModel) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        viewModel._glideCacheSize.emit(value)
    }
}

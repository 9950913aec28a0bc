/*
 * Flow collector that passes each storage permission Uri, null included, on to the view model.
 */
package net.fenriria.app

import android.net.Uri

import kotlinx.coroutines.flow.FlowCollector

class StoragePermissionCollector(private val viewModel: AppViewModel) : FlowCollector<Uri?> {
    override suspend fun emit(value: Uri?) {
        viewModel._storagePermissionUri.emit(value)
    }
}

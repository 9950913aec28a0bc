/*
 * Queues an upload of the pending shelf sources into the currently open remote folder. It checks
 * the target in order: a folder must be open, it must be a directory or share root, and an SMB
 * hybrid provider must exist. If any check fails, it shows an error and returns without changes.
 */
package net.fenriria.app.ui.remotelibrary

import android.content.Context
import net.fenriria.app.AppViewModel
import net.fenriria.app.PendingShelfUpload
import net.fenriria.app.R
import net.fenriria.app.model.FileType
import net.fenriria.app.ui.widget.MessageType

suspend fun enqueueShelfUpload(
    remoteLibraryViewModel: RemoteLibraryViewModel,
    viewModel: AppViewModel,
    context: Context,
    upload: PendingShelfUpload,
) {
    // A null current object means nothing is open, so there is no destination.
    val dir = remoteLibraryViewModel.currentFileObject.value ?: run {
        viewModel.showMessage(MessageType.Error(context.getString(R.string.upload_save_need_folder)))
        return
    }
    // Uploads may only target a directory or a share root
    if (dir.type != FileType.Directory && dir.type != FileType.SharedName) {
        viewModel.showMessage(MessageType.Error(context.getString(R.string.upload_save_need_folder)))
        return
    }
    val provider = remoteLibraryViewModel.smbHybridOrNull()
    if (provider == null) {
        viewModel.showMessage(MessageType.Error(context.getString(R.string.transfer_smb_only)))
        return
    }
    viewModel.transferCoordinator.enqueueSmbUpload(upload.sources, dir, provider)
    // The pending upload is cleared only after it is enqueued, so a failed check leaves it
    // available to retry.
    viewModel.clearPendingShelfUpload()
    viewModel.showMessage(MessageType.Success(context.getString(R.string.upload_enqueued)))
    // Refreshes the listing so the folder view is reloaded.
    remoteLibraryViewModel.listFiles()
}

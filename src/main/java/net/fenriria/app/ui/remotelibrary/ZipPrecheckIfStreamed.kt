/*
 * Runs the view model's zip precheck with saved only for zip-format files that open as remote
 * streamed archives; otherwise it returns without doing anything.
 */
package net.fenriria.app.ui.remotelibrary

import net.fenriria.app.model.FileObject

internal suspend fun precheckZipIfStreamed(
    zipFormat: Boolean,
    fileObject: FileObject,
    remoteLibraryViewModel: RemoteLibraryViewModel,
    saved: String
) {
    if (!zipFormat || !fileObject.opensAsRemoteStreamedArchive()) {
        return
    }
    remoteLibraryViewModel.precheckZipArchive(fileObject, saved)
}

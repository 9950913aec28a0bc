/*
 * Callbacks a file list popup invokes for each operation chosen on a FileObject.
 */
package net.fenriria.app.ui.remotelibrary

import net.fenriria.app.model.FileObject

interface FileListPopupOperationListener {
    fun onDeleteFile(file: FileObject)

    fun onRenameFile(file: FileObject)

    fun onOpenFile(file: FileObject)

    fun onFileSetting(file: FileObject)

    /**
     * Transfer callbacks default to doing nothing, so implementers may leave them out.
     */
    fun onDownloadFromRemote(file: FileObject) {
    }

    fun onUploadToRemote(file: FileObject) {
    }
}

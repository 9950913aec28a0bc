package net.fenriria.app.ui.locallibrary

import android.net.Uri
import net.fenriria.app.model.FileObject

sealed class LocalLibraryViewModelState {
    /**
     * Emitting this state means the app is performing file I/O operations.
     */
    data class Loading(val homeDirectory: Uri) : LocalLibraryViewModelState()

    /**
     * Indicates that the user has not yet granted storage access permissions.
     */
    object WithoutPermission : LocalLibraryViewModelState()

    /**
     * A different contentVersion makes two Successes with the same list unequal, so equality-based
     * state holders treat it as a change.
     */
    data class Success(val homeDirectory: Uri, val fileList: List<FileObject>, val contentVersion: Long = 0L) :
        LocalLibraryViewModelState()

    /**
     * An error occurred while performing an I/O operation.
     */
    data class Error(val error: Throwable) : LocalLibraryViewModelState()
}

/*
 * Checks a file with FileOperationCoroutine on the IO dispatcher and reports the result. On
 * success the file's name is appended to openedFiles and the success text is posted; otherwise the
 * failure text is shown.
 */
package app.filebrowser

import app.inject.ReaderViewModel
import app.ui.compose2.ErrorMessage
import app.ui.compose2.SuccessMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.model.FileObject

class ValidateFileJob(private val cache: RemoteLibraryViewModel, private val file: FileObject, private val openedFiles: MutableList<String>, private val messages: ReaderViewModel, private val successText: String, private val failureText: String) {
    suspend fun run() {
        val ok = withContext(Dispatchers.IO) { FileOperationCoroutine(cache = cache, file = file) }
        if (ok) {
            // Names are not deduplicated, so a file validated twice is added twice.
            openedFiles.add(file.name)
            messages.refreshFileList(SuccessMessage(successText))
        } else {
            messages.refreshFileList(ErrorMessage(failureText))
        }
    }
}

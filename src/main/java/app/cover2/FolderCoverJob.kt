/*
 * Sets or extracts covers for folders and PDFs, doing the heavy steps on the IO dispatcher.
 * setCoverFromUri runs SuspendTaskLambda and refreshes the file list with a success or an error
 * message depending on its result. setCoverFromFile has FolderCoverResolver produce an image and
 * copies it into a temp file inside the store directory. It then lets store.commitCover decide the
 * result and afterwards removes both the temp file and any temporary generated image.
 * extractPdfCover builds a PdfBookSource through r_2 and renders page 0 into its cover file. It
 * streams that file to a Glide DataCallback and closes the source on every path.
 */
package app.cover2

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.r_2
import app.archive2.PdfBookSource
import app.drive.AppLog
import app.filebrowser.SuspendTaskLambda
import app.inject.ReaderViewModel
import app.ui.compose2.ErrorMessage
import app.ui.compose2.SuccessMessage
import app.util.FileUtils
import com.bumptech.glide.load.data.DataFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.model.FileObject
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

object FolderCoverJob {
    suspend fun setCoverFromUri(viewModel: ReaderViewModel, fileObject: FileObject, uri: Uri, successMessage: String, errorMessage: String) {
        val committed = withContext(Dispatchers.IO) {
            SuspendTaskLambda(viewModel, fileObject, uri, null, 14)
        }
        if (committed) {
            viewModel.refreshFileList(SuccessMessage(successMessage))
        } else {
            Log.w("FolderCoverStore", "set folder cover failed name=${fileObject.name} uri=${fileObject.stableStorageUri()} source=$uri")
            viewModel.refreshFileList(ErrorMessage(errorMessage))
        }
    }

    suspend fun setCoverFromFile(context: Context, sourceFile: File, fileObject: FileObject, store: FolderCoverStore, folder: FileObject): Boolean {
        // A null result from the resolver returns false before any file is created.
        val generatedCover = withContext(
            Dispatchers.IO,
            FolderCoverResolver(fileObject, sourceFile, context, null) as suspend CoroutineScope.() -> File?
        ) ?: return false
        // Generated covers inside the source directory are temporary and removed afterwards.
        val deleteGeneratedCover = generatedCover.parentFile == sourceFile && generatedCover.name.startsWith("folder_img_")
        var ok = false
        // A missing or empty generated image leaves ok false without copying anything.
        if (generatedCover.isFile && generatedCover.length() != 0L) {
            // The directory must exist before createTempFile can create a file in it.
            store.dir.mkdirs()
            val tempCover = File.createTempFile("folder_cov_", ".tmp", store.dir)
            try {
                FileUtils.copyFile(generatedCover, tempCover)
                ok = store.commitCover(tempCover, folder)
            } catch (exception: Throwable) {
                Log.e("FolderCoverStore", "saveCustomFromFile failed key=" + FolderCoverStore.keyOf(folder) + " msg=" + exception.message, exception)
            } finally {
                // The temp file is deleted in every case, whether or not the commit succeeded.
                tempCover.delete()
            }
        }
        // This runs after success and failure alike; images outside sourceFile, or without the
        // prefix, are kept.
        if (deleteGeneratedCover) generatedCover.delete()
        return ok
    }

    suspend fun extractPdfCover(state: ReaderState, fileObject: FileObject, archivePasswordKey: String, dataCallback: DataFetcher.DataCallback<InputStream>) {
        val pdfBookSource = withContext(
            Dispatchers.IO,
            r_2(fileObject, state.context, null, 19) as suspend CoroutineScope.() -> PdfBookSource
        )
        try {
            // Initialization precedes the cover lookup and the render, and the finally block
            // closes the source even if initialization throws.
            pdfBookSource.initialize()
            val coverFile = pdfBookSource.getCoverFile(state.coverDir)
            pdfBookSource.renderPageToFile(coverFile, 0)
            AppLog.info("[ArchivePassword][Cover] Local PDF cover extract success key=$archivePasswordKey")
            // The stream is handed to the callback still open, and only on success; any failure
            // propagates to the caller instead.
            dataCallback.onDataReady(FileInputStream(coverFile))
        } finally {
            pdfBookSource.close()
        }
    }
}

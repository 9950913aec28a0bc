/*
 * Picks a page source for an image item and publishes its pages to the view model. It tries, in
 * order, cached content-URI image entries, a content URI path, a directory, a plain local file and
 * finally a SAF tree taken from the load state, and returns after the first case that applies.
 * Each successful branch fills the page list, sets pageSource, emits LoadedState, refreshes the
 * file URI and sets the page count. The content-URI, directory and SAF branches then launch a
 * background index against that same source.
 */
package app.reader2

import android.content.Context
import android.net.Uri
import android.util.Log
import app.docs.TreeDocuments
import app.drive.AppLog
import app.pages.DirectFilePageSource
import app.pages.FilePathPageReader
import app.pages.UriDescriptorFallbackPageReader
import app.pages.UriDescriptorPageReader
import app.source.ContentFileSource
import app.source.FileSystemSource
import app.source.SafFileSource
import app.tasks.SourceIndexTask
import com.facebook.imagepipeline.nativecode.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import java.io.File

/**
 * Reads a local image or image folder (content URI, directory, plain file or SAF tree) into the reader.
 */
class LocalImageReader(
    private val viewModel: ReaderViewModel,
    private val context: Context,
    private val file: FileObject,
) {
    suspend fun run(scope: CoroutineScope) {
        val pageCount = viewModel.pageCountState
        val pageList = viewModel.pageList
        val errors = viewModel.errorState

        val imageEntries = viewModel.cachedPages2.filter {
            it.type == FileType.ImageFile && (it.uriString ?: "").startsWith("content://", ignoreCase = true)
        }
        // When such entries exist they take priority over every other branch, and the item's own
        // path is not looked at.
        if (imageEntries.isNotEmpty()) {
            // Content URI image folder
            viewModel.readImageFolder(context, file, ArrayList(imageEntries))
            return
        }

        var path = file.path
        if (path.startsWith("content://", ignoreCase = true) && file.type == FileType.ImageFile) {
            try {
                val uri = Uri.parse(path)
                val source = UriDescriptorFallbackPageReader(file, ContentFileSource(context, uri))
                source.prepare()
                pageList.value = source.pages.toList()
                // pageSource is set before the index is launched because PixivFolderIndexer drops
                // its results once pageSource is no longer this same instance.
                viewModel.pageSource = source
                errors.emit(LoadedState)
                viewModel.refreshFileUri()
                pageCount.value = c_2.u(source.pages, file)
                // The index runs in a scope built from the caller's context, so run() returns once
                // the first page list is published, without waiting for the full index.
                CoroutineScope(scope.coroutineContext).launch {
                    PixivFolderIndexer(0, source, viewModel, file).run()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.e("ReaderViewModel", e.message ?: "readLocalImageFile (pixiv SAF) failed", e)
                errors.value = ErrorState(e)
            }
            return
        }

        val directory = File(file.path)
        // A folder only counts when the item is also typed as an image file.
        if (directory.isDirectory && file.type == FileType.ImageFile) {
            try {
                val source = FilePathPageReader(file, FileSystemSource(directory))
                source.prepare()
                pageList.value = source.pages.toList()
                viewModel.pageSource = source
                errors.emit(LoadedState)
                viewModel.refreshFileUri()
                pageCount.value = c_2.u(source.pages, file)
                CoroutineScope(scope.coroutineContext).launch {
                    SourceIndexTask(source, viewModel, file, 17).run()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.e("ReaderViewModel", e.message ?: "readLocalImageFile (pixiv folder) failed", e)
                errors.value = ErrorState(e)
            }
            return
        }

        val plainFile = plainImageFile()
        if (plainFile != null) {
            try {
                AppLog.info(
                    "[ArchivePassword] readLocalImageFile plain filesystem path=" + plainFile.path +
                        " uriString=" + file.uriString
                )
                // A single file gets no prepare step and no background index; its pages are read
                // straight from the source.
                val source = DirectFilePageSource(plainFile, file)
                pageList.value = source.pages.toList()
                viewModel.pageSource = source
                errors.emit(LoadedState)
                viewModel.refreshFileUri()
                pageCount.value = c_2.u(source.pages, file)
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.e("ReaderViewModel", e.message ?: "readLocalImageFile (plain file) failed", e)
                errors.value = ErrorState(e)
            }
            return
        }

        // Try SAF content URI reader as fallback
        val uri = viewModel.loadState.value as? Uri
        if (uri != null) {
            // Opening the tree sits outside the try, so an exception here reaches the caller
            // instead of becoming an ErrorState.
            val tree = TreeDocuments.open(context, uri)
            val documents = SafFileSource(context, tree)
            try {
                val safSource = UriDescriptorPageReader(file, documents)
                safSource.prepare()
                pageList.value = safSource.pages.toList()
                viewModel.pageSource = safSource
                errors.emit(LoadedState)
                viewModel.refreshFileUri()
                pageCount.value = c_2.u(safSource.pages, file)
                CoroutineScope(scope.coroutineContext).launch {
                    SourceIndexTask(safSource, viewModel, file, 18).run()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.e("ReaderViewModel", e.message ?: "readLocalImageFile failed", e)
                errors.value = ErrorState(e)
            }
        }
    }

    /**
     * Returns the non-empty local image file named by a `file:` URI string, or by an absolute path
     * when there is no URI string; null otherwise.
     */
    private fun plainImageFile(): File? {
        if (file.type != FileType.ImageFile) return null
        // A blank or whitespace-only URI string is treated as absent, so the path is checked
        // instead.
        val uriString = file.uriString?.trim()?.takeIf { it.isNotEmpty() }
        if (uriString != null) {
            // Any URI string other than a file: one returns null outright; an https: string, for
            // example, does not fall back to the path.
            if (uriString.startsWith("content:", ignoreCase = true) || !uriString.startsWith("file:", ignoreCase = true)) {
                return null
            }
            val localPath = Uri.parse(uriString).path ?: return null
            val local = File(localPath)
            // Missing or zero-length files return null, so they never get a direct page source.
            return if (local.isFile && local.length() > 0L) local else null
        }
        val local = File(file.path)
        if (!local.isFile || local.length() <= 0L) return null
        // A relative path such as a.jpg is rejected even if that file exists.
        return if (local.path.startsWith("/")) local else null
    }
}

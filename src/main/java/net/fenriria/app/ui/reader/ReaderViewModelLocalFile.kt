/*
 * Opens a local archive for reading. The reader is built from the content URI, using the view
 * model's password or else one from the password store. After parsing, the book and page list are
 * published before the state becomes Success. If the archive needs a password, the password dialog
 * is shown instead of an error state.
 */
package net.fenriria.app.ui.reader

import android.content.Context
import android.net.Uri
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.reader.contentreader.ArchivePasswordRequiredException
import net.fenriria.app.ui.reader.contentreader.ArchiveReaderFactory
import net.fenriria.app.utils.image.ArchivePasswordStore
import net.fenriria.app.utils.image.CoverCacheKey

/** Opens a local archive from [FileObject.uri]; returns early if no input stream can be opened for it. */
internal suspend fun ReaderViewModel.readLocalFileBody(
    file: FileObject,
    context: Context,
    prefetchScope: CoroutineScope,
) {
    val uri = Uri.parse(file.uri())
    try {
        val inputStream = context.contentResolver.openInputStream(uri) ?: return
        // The key combines URI, size and update time, so a changed file looks up a different
        // stored password.
        val cacheKey = CoverCacheKey.fromUri(uri, file.size, file.updateTime)
        val password = currentPassword ?: ArchivePasswordStore.get(cacheKey)
        Logger.i("[ArchivePassword] Local open start key=$cacheKey hasPassword=${!password.isNullOrEmpty()}")
        val archiveReader = ArchiveReaderFactory.createReader(context, uri, inputStream, password)
        archiveReader.readArchive()
        Logger.i("[ArchivePassword] Local open success key=$cacheKey")
        // The password is kept only after readArchive succeeds, so the next open reuses one that
        // worked.
        currentPassword = password
        updateBook(file, archiveReader)
        _imagePages.tryEmit(archiveReader.imagePages.toList())
        contentReader = archiveReader
        inputStream.close()
        markPreparedForCurrentFile()
        _state.emit(ReaderViewState.Success)
        // Readers that cannot stream single pages get their pages downloaded in advance.
        if (!archiveReader.canReadPageInputStream) {
            onStartDownloadImagePages(prefetchScope)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        Logger.e("[ArchivePassword] Local open failed: ${e.javaClass.simpleName} msg=${e.message}")
        if (e is ArchivePasswordRequiredException) {
            // currentPassword still holds its value from before this call. If it was empty, the
            // dialog opens with no error, and otherwise that password was rejected, so
            // PASSWORD_ERROR is shown.
            _passwordDialogError.tryEmit(if (currentPassword.isNullOrEmpty()) null else "PASSWORD_ERROR")
            _passwordDialogVisible.tryEmit(true)
            Logger.i("[ArchivePassword] Local password required -> show dialog")
        } else {
            _state.tryEmit(ReaderViewState.Error(e))
        }
    }
}

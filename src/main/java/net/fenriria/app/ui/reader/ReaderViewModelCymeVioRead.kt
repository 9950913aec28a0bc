/*
 * Opens a remote archive through a connected CymeVio provider and turns it into the view model's
 * content reader. The extension function resolves the provider for the URI host and opens an HTTP
 * archive session. It wraps the session in a positional-read access object keyed by a cover cache
 * key, then builds an archive reader with the remembered or stored password. Each stage appends a
 * step to the remote-prepare progress list, and a failure marks that list failed, except a missing
 * or wrong password, which opens the password dialog instead. On success the pages are published,
 * and the flow either prefetches the first page or emits Success at once.
 */
package net.fenriria.app.ui.reader

import android.net.Uri
import android.os.SystemClock
import com.orhanobut.logger.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import net.fenriria.app.R
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.reader.contentreader.ArchivePasswordRequiredException
import net.fenriria.app.ui.reader.contentreader.ArchiveReaderFactory
import net.fenriria.app.ui.reader.contentreader.ContentReader
import net.fenriria.app.ui.reader.contentreader.SimpleArchiveFormat
import net.fenriria.app.ui.reader.contentreader.smb.HttpPreadArchiveAccess
import net.fenriria.app.ui.reader.contentreader.smb.SMBArchiveReader
import net.fenriria.app.utils.image.ArchivePasswordStore
import net.fenriria.app.utils.image.CoverCacheKey
import net.fenriria.app.utils.sizeDisplay
import net.fenriria.network.CymeVioFileProvider
import net.fenriria.network.ProviderManager

internal suspend fun ReaderViewModel.readCymeVioFileContent(
    scope: CoroutineScope,
    fileObject: FileObject,
    progressScope: CoroutineScope,
) {
    // readStart is the base for every elapsed time logged below, including the failure log in the
    // last catch.
    val readStart = SystemClock.elapsedRealtime()
    val uri = Uri.parse(fileObject.uri())
    val host = uri.host
    // Without a host no provider can be looked up, so the error is emitted directly, before
    // remotePrepareStart runs.
    if (host.isNullOrBlank()) {
        _state.tryEmit(ReaderViewState.Error(IllegalStateException("Invalid Baidu Pan URI")))
        return
    }
    panOpenLog(readStart, fileObject, "readCymeVioFile begin host=$host")
    remotePrepareStart()
    try {
        scope.ensureActive()
        remotePrepareAppend(
            appContext.getString(R.string.remote_archive_step_baidu_connect, host),
            completed = true,
        )
        // provider is a view model field, so it stays assigned even when a later step fails.
        provider = ProviderManager.instance.get(ProtocolType.CymeVio, host)
        if (provider == null) {
            remotePrepareFail(IllegalStateException("Baidu Pan provider not connected"))
            return
        }
        val baiduProvider = provider as? CymeVioFileProvider
        if (baiduProvider == null) {
            remotePrepareFail(IllegalStateException("Baidu Pan provider type mismatch"))
            return
        }
        panOpenLog(readStart, fileObject, "provider resolved")
        remotePrepareAppend(
            appContext.getString(R.string.remote_archive_step_baidu_session),
            completed = true,
        )
        scope.ensureActive()
        val openSessionStart = SystemClock.elapsedRealtime()
        // The session is timed on its own so that slow session setup shows apart from catalog
        // reading in the logs.
        val session = baiduProvider.openHttpArchiveSession(uri)
        val openSessionMs = SystemClock.elapsedRealtime() - openSessionStart
        panOpenLog(readStart, fileObject, "openHttpArchiveSession ${openSessionMs}ms")
        // Hints are warmed only on a non-null session; the null case is rejected right after.
        session?.warmZipCatalogHints()
        if (session == null) {
            remotePrepareFail(IllegalStateException("Failed to open archive session"))
            return
        }
        val cacheKey = CoverCacheKey.fromUri(uri, fileObject.size, fileObject.updateTime)
        val smbAccess =
            HttpPreadArchiveAccess(session, baiduProvider.uncPathForUri(uri), cacheKey, bookCoverCacheDirectory)
        // A password already entered in this view model takes precedence over one stored for the
        // same cache key; with neither, the reader gets null.
        val withPassword = currentPassword ?: ArchivePasswordStore.get(cacheKey)
        Logger.i("[ArchivePassword] CymeVio open start key=$cacheKey hasPassword=${!withPassword.isNullOrEmpty()}")
        val createReaderStart = SystemClock.elapsedRealtime()
        val reader: ContentReader
        try {
            reader = ArchiveReaderFactory.createSmbArchiveReader(smbAccess, password = withPassword)
        } catch (t: Throwable) {
            // No reader owns the access object yet, so it is released here before the error
            // reaches the outer handlers.
            smbAccess.release()
            throw t
        }
        val createReaderMs = SystemClock.elapsedRealtime() - createReaderStart
        panOpenLog(readStart, fileObject, "createSmbArchiveReader ${createReaderMs}ms")
        val smbArchiveReader = reader as? SMBArchiveReader
        // Uses the unknown-format label when the reader is not an SMBArchiveReader or detected no
        // format.
        val formatTag =
            smbArchiveReader?.detectedFormat?.let { appContext.getString(it.name) }
                ?: appContext.getString(SimpleArchiveFormat.UNKNOWN.name)
        remotePrepareAppend(
            appContext.getString(
                R.string.remote_archive_step_format_header,
                formatTag,
                fileObject.name,
                fileObject.size.sizeDisplay(),
            ),
            completed = true,
        )
        // Added as not completed; remotePrepareUpdateLast below replaces this step with the page
        // count and size once the catalog is read.
        remotePrepareAppend(
            appContext.getString(R.string.remote_archive_step_reading_catalog),
            completed = false,
        )
        // Once the reader exists, any failure closes it before being handled below.
        try {
            scope.ensureActive()
            val readArchiveStart = SystemClock.elapsedRealtime()
            reader.readArchive()
            val readArchiveMs = SystemClock.elapsedRealtime() - readArchiveStart
            val totalImages = reader.imagePages.size
            panOpenLog(readStart, fileObject, "readArchive ${readArchiveMs}ms pages=$totalImages")
            Logger.i("[ArchivePassword] CymeVio open success key=$cacheKey")
            currentPassword = withPassword
            val imageCount = reader.imagePages.size
            remotePrepareUpdateLast(
                appContext.getString(
                    R.string.remote_archive_step_index,
                    imageCount,
                    reader.totalImageSize.sizeDisplay(),
                ),
                completed = true,
            )
            remotePrepareAppend(
                appContext.getString(R.string.remote_archive_step_sort),
                completed = true,
            )
            remotePrepareAppend(
                appContext.getString(R.string.remote_archive_step_book),
                completed = false,
            )
            scope.ensureActive()
            updateBook(fileObject, reader)
            remotePrepareUpdateLast(appContext.getString(R.string.remote_archive_step_book), completed = true)
            _imagePages.tryEmit(reader.imagePages.toList())
            // contentReader is set only after the book is updated and the pages are emitted.
            contentReader = reader
            // An empty archive has nothing to prefetch, so it finishes here. For example,
            // imageCount 0 emits Success and returns.
            if (imageCount == 0) {
                panOpenLog(readStart, fileObject, "success (0 pages)")
                clearRemotePrepare()
                markPreparedForCurrentFile()
                _state.emit(ReaderViewState.Success)
                bumpRemoteListOpenReadyIfMatched()
                return
            }
            if (!reader.canReadPageInputStream) {
                // Caps the prefetch at one page: any imageCount of 1 or more gives 1.
                // onStartDownloadImagePages carries on from there, so Success is not emitted in
                // this branch.
                val prefetch = imageCount.coerceAtMost(1)
                panOpenLog(readStart, fileObject, "prefetch firstPages=$prefetch")
                remotePrepareAppend(
                    appContext.getString(R.string.remote_archive_step_prefetch, prefetch),
                    completed = false,
                )
                onStartDownloadImagePages(progressScope, prefetch, true)
            } else {
                // Pages can be read as streams on demand, so no download is started before
                // Success.
                panOpenLog(readStart, fileObject, "success (canReadPageInputStream, no prefetch)")
                clearRemotePrepare()
                markPreparedForCurrentFile()
                _state.emit(ReaderViewState.Success)
                bumpRemoteListOpenReadyIfMatched()
            }
        } catch (t: Throwable) {
            // Any failure after the reader exists closes it before the outer handlers run.
            reader.close()
            throw t
        }
    } catch (e: CancellationException) {
        // The progress list is cleared and the exception is rethrown so coroutine cancellation
        // still propagates. runCatching keeps a failing close from replacing the cancellation.
        runCatching { contentReader?.close() }
        contentReader = null
        clearRemotePrepare()
        throw e
    } catch (t: Throwable) {
        t.printStackTrace()
        Logger.e(
            "[ArchivePassword] CymeVio open failed +${SystemClock.elapsedRealtime() - readStart}ms " +
                "${t.javaClass.simpleName} msg=${t.message}",
        )
        // A password error hides the progress list and asks for a password instead of showing a
        // failure.
        if (t is ArchivePasswordRequiredException) {
            clearRemotePrepare()
            // Shows no error on the first prompt and "PASSWORD_ERROR" when a password was already
            // set and rejected.
            _passwordDialogError.tryEmit(if (currentPassword.isNullOrEmpty()) null else "PASSWORD_ERROR")
            _passwordDialogVisible.tryEmit(true)
            Logger.i("[ArchivePassword] CymeVio password required -> show dialog")
        } else {
            remotePrepareFail(t)
        }
    }
}

/**
 * Puts the milliseconds since readStartElapsed before the message and the file name after it. For
 * example, a start at 1000 and a current time of 1250 log "+250ms".
 */
private inline fun panOpenLog(
    readStartElapsed: Long,
    fileObject: FileObject,
    message: String,
) {
    Logger.i(
        "[CymeVio][Archive] +${SystemClock.elapsedRealtime() - readStartElapsed}ms $message " +
            "file=${fileObject.name}",
    )
}

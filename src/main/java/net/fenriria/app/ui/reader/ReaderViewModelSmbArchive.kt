/*
 * Opens a password-capable archive on an SMB share as a reader extension. The steps are: check the
 * host, fetch the connected SMB provider, open a native archive session, wrap it with a cover
 * cache key, and let the factory build a reader. Each step appends a line to the remote-prepare
 * progress and checks for cancellation first. After reading the catalog, the reader becomes the
 * view model's content reader and either finishes at once or starts prefetching. Password-required
 * failures open the password dialog, and other failures go to remotePrepareFail.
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
import net.fenriria.app.ui.reader.contentreader.SimpleArchiveFormat
import net.fenriria.app.ui.reader.contentreader.smb.Libsmb2SmbArchiveAccess
import net.fenriria.app.ui.reader.contentreader.smb.SMBArchiveReader
import net.fenriria.app.utils.image.ArchivePasswordStore
import net.fenriria.app.utils.image.CoverCacheKey
import net.fenriria.app.utils.sizeDisplay
import net.fenriria.network.ProviderManager
import net.fenriria.network.SMBHybridFileProvider

/**
 * Opens an archive on an SMB share through a random-access session of the connected provider,
 * as the Baidu Pan path does over HTTP.
 */
internal suspend fun ReaderViewModel.readSmbArchiveFile(
    scope: CoroutineScope,
    fileObject: FileObject,
    progressScope: CoroutineScope,
) {
    // Kept only for the elapsed time in the failure log.
    val readStart = SystemClock.elapsedRealtime()
    val uri = Uri.parse(fileObject.uri())
    val host = uri.host
    // A URI without a host fails straight to the error state, before remote-prepare progress is
    // started.
    if (host.isNullOrBlank()) {
        _state.tryEmit(ReaderViewState.Error(IllegalStateException("Invalid SMB URI")))
        return
    }
    remotePrepareStart()
    try {
        // ensureActive throws CancellationException once the scope is cancelled, which the catch
        // below handles separately from real failures.
        scope.ensureActive()
        remotePrepareAppend(appContext.getString(R.string.remote_archive_step_provider, host), true)
        // The looked-up provider is kept on the view model, even when it is null or of the wrong
        // type.
        provider = ProviderManager.instance.get(ProtocolType.SMB, host)
        if (provider == null) {
            remotePrepareFail(IllegalStateException("SMB provider not connected"))
            return
        }
        val smbProvider = provider as? SMBHybridFileProvider
        if (smbProvider == null) {
            remotePrepareFail(IllegalStateException("SMB provider type mismatch"))
            return
        }
        remotePrepareAppend(appContext.getString(R.string.remote_archive_step_session), true)
        scope.ensureActive()
        val session = smbProvider.openNativeArchiveSession(uri)
        if (session == null) {
            remotePrepareFail(IllegalStateException("Failed to open archive session"))
            return
        }
        val cacheKey = CoverCacheKey.fromUri(uri, fileObject.size, fileObject.updateTime)
        val access = Libsmb2SmbArchiveAccess(session, smbProvider.uncPathForUri(uri), cacheKey, bookCoverCacheDirectory)
        // The password already entered in this session wins. Otherwise the one stored under this
        // archive's cache key is used, and it may be null.
        val password = currentPassword ?: ArchivePasswordStore.get(cacheKey)
        Logger.i("[ArchivePassword] SMB open start key=$cacheKey hasPassword=${!password.isNullOrEmpty()}")
        // If the factory throws, the reader never took the access object, so it is released here
        // before rethrowing.
        val reader = try {
            ArchiveReaderFactory.createSmbArchiveReader(access, password)
        } catch (t: Throwable) {
            access.release()
            throw t
        }
        // Falls back to the UNKNOWN label when the reader is not an SMBArchiveReader or detects no
        // format.
        val formatTag = (reader as? SMBArchiveReader)?.detectedFormat?.let { appContext.getString(it.name) }
            ?: appContext.getString(SimpleArchiveFormat.UNKNOWN.name)
        remotePrepareAppend(
            appContext.getString(R.string.remote_archive_step_format_header, formatTag, fileObject.name, fileObject.size.sizeDisplay()),
            true,
        )
        // Any failure after the reader exists closes it and then rethrows to the outer handlers.
        try {
            remotePrepareAppend(appContext.getString(R.string.remote_archive_step_reading_catalog), false)
            scope.ensureActive()
            reader.readArchive()
            // The password is recorded only after the catalog has been read.
            currentPassword = password
            updateBook(fileObject, reader)
            _imagePages.tryEmit(reader.imagePages.toList())
            contentReader = reader
            // An archive without image pages succeeds immediately, with no prefetch step.
            if (reader.imagePages.isEmpty()) {
                clearRemotePrepare()
                markPreparedForCurrentFile()
                _state.emit(ReaderViewState.Success)
                bumpRemoteListOpenReadyIfMatched()
                return
            }
            remotePrepareAppend(appContext.getString(R.string.remote_archive_step_prefetch, 1), false)
            // Prefetching starts from page 1 on progressScope, after the progress line names that
            // page.
            onStartDownloadImagePages(progressScope, 1, true)
        } catch (t: Throwable) {
            reader.close()
            throw t
        }
    } catch (e: CancellationException) {
        runCatching { contentReader?.close() }
        contentReader = null
        clearRemotePrepare()
        throw e
    } catch (t: Throwable) {
        t.printStackTrace()
        Logger.e("[ArchivePassword] SMB open failed +${SystemClock.elapsedRealtime() - readStart}ms ${t.javaClass.simpleName} msg=${t.message}")
        // When the password dialog opens, it shows the PASSWORD_ERROR marker only if a non-empty
        // password is already held. Otherwise it opens without an error.
        if (t is ArchivePasswordRequiredException) {
            clearRemotePrepare()
            _passwordDialogError.tryEmit(if (currentPassword.isNullOrEmpty()) null else "PASSWORD_ERROR")
            _passwordDialogVisible.tryEmit(true)
            Logger.i("[ArchivePassword] SMB password required -> show dialog")
        } else {
            remotePrepareFail(t)
        }
    }
}

/*
 * Opens an archive stored on a WebDAV server for the reader and reports each stage to the
 * ReaderViewModel's remote-prepare progress list. It resolves the connected provider for the URI's
 * host, opens an HTTP archive session, wraps it in a page access object, and builds an archive
 * reader from it. It then reads the catalog and publishes the book, the page list and the reader
 * to the view model. Ownership passes in stages: the page access is released if reader creation
 * fails, and the reader is closed if any later step fails. A password-required failure opens the
 * password dialog instead of the general failure path.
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
import net.fenriria.app.ui.reader.contentreader.smb.HttpPreadArchiveAccess
import net.fenriria.app.ui.reader.contentreader.smb.SMBArchiveReader
import net.fenriria.app.utils.image.ArchivePasswordStore
import net.fenriria.app.utils.image.CoverCacheKey
import net.fenriria.app.utils.sizeDisplay
import net.fenriria.network.ProviderManager
import net.fenriria.webdav.WebDavFileProvider

/**
 * Drives the view model's state flows directly; prefetchScope is handed to the first-page download
 * instead of the scope passed to open.
 */
internal class WebDavArchiveOpener(
    private val fileObject: FileObject,
    private val viewModel: ReaderViewModel,
    private val prefetchScope: CoroutineScope
) {
    /**
     * The scope is only checked with ensureActive between steps. On the JVM, coroutine
     * cancellation is a java.util.concurrent.CancellationException, so the first catch below
     * handles it.
     */
    suspend fun open(scope: CoroutineScope) {
        val t0 = SystemClock.elapsedRealtime()
        // Prefixes each message with the time since t0, for example "+120ms", so the slow stage of
        // an open can be read from the log.
        fun webDavOpenLog(msg: String) {
            Logger.i("[WebDAV][Archive] +${SystemClock.elapsedRealtime() - t0}ms $msg file=${fileObject.name}")
        }

        val uri = Uri.parse(fileObject.uri())
        // The host is the key for the provider lookup. A URI without a host fails before
        // remotePrepareStart, so no progress list is shown.
        val baseUrl = uri.host
        if (baseUrl.isNullOrBlank()) {
            viewModel._state.tryEmit(ReaderViewState.Error(IllegalStateException("Invalid WebDAV URI")))
            return
        }
        webDavOpenLog("readWebDavFile begin host=$baseUrl")
        viewModel.remotePrepareStart()
        try {
            scope.ensureActive()
            val connectLine = viewModel.appContext.getString(
                R.string.remote_archive_step_webdav_connect,
                baseUrl
            )
            viewModel.remotePrepareAppend(connectLine, true)
            // The safe cast gives null both when no provider is registered for the host and when
            // it is not a WebDAV provider. Both cases fail visibly and return without throwing.
            val fileSystem =
                ProviderManager.instance.get(ProtocolType.WebDAV, baseUrl) as? WebDavFileProvider
            if (fileSystem == null) {
                viewModel.remotePrepareFail(IllegalStateException("WebDAV provider not connected"))
                return
            }
            webDavOpenLog("provider resolved")
            viewModel.remotePrepareAppend(
                viewModel.appContext.getString(R.string.remote_archive_step_webdav_session),
                true
            )
            scope.ensureActive()
            val tSession = SystemClock.elapsedRealtime()
            val httpSession = fileSystem.openHttpArchiveSession(uri)
            webDavOpenLog("openHttpArchiveSession ${SystemClock.elapsedRealtime() - tSession}ms")
            // The safe call skips the hint warm-up for a null session, which is rejected on the
            // next line.
            httpSession?.warmZipCatalogHints()
            if (httpSession == null) {
                viewModel.remotePrepareFail(IllegalStateException("Failed to open WebDAV archive session"))
                return
            }

            // Built from the URI, size and update time. It is the key for both the cover cache
            // directory and the stored archive password.
            val archiveCacheKey = CoverCacheKey.fromUri(
                uri,
                fileObject.size,
                fileObject.updateTime
            )
            val pageAccess = HttpPreadArchiveAccess(
                httpSession,
                fileSystem.uncPathForUri(uri),
                archiveCacheKey,
                viewModel.bookCoverCacheDirectory
            )
            // A password already held by the view model takes precedence over the stored one. Both
            // may be absent, giving null.
            val password = viewModel.currentPassword
                ?: ArchivePasswordStore.get(archiveCacheKey)
            Logger.i("[ArchivePassword] WebDAV open start key=$archiveCacheKey hasPassword=${!password.isNullOrEmpty()}")
            val reader = try {
                val tCreate = SystemClock.elapsedRealtime()
                ArchiveReaderFactory.createSmbArchiveReader(pageAccess, password).also {
                    webDavOpenLog("createSmbArchiveReader ${SystemClock.elapsedRealtime() - tCreate}ms")
                }
            } catch (e: Throwable) {
                // Until the reader exists, nothing else owns the page access, so it is released
                // here before the exception reaches the outer handlers.
                pageAccess.release()
                throw e
            }
            // Only an SMBArchiveReader exposes a detected format; any other reader shows the
            // UNKNOWN format name.
            val detected = (reader as? SMBArchiveReader)?.detectedFormat
            val formatName = detected?.let { viewModel.appContext.getString(it.name) }
                ?: viewModel.appContext.getString(SimpleArchiveFormat.UNKNOWN.name)
            viewModel.remotePrepareAppend(
                viewModel.appContext.getString(
                    R.string.remote_archive_step_format_header,
                    formatName,
                    fileObject.name,
                    fileObject.size.sizeDisplay()
                ),
                true
            )
            // This line is added as not completed and later replaced by the page count and total
            // size once the catalog is read.
            viewModel.remotePrepareAppend(
                viewModel.appContext.getString(R.string.remote_archive_step_reading_catalog),
                completed = false
            )
            try {
                scope.ensureActive()
                val tReadAr = SystemClock.elapsedRealtime()
                reader.readArchive()
                webDavOpenLog("readArchive ${SystemClock.elapsedRealtime() - tReadAr}ms pages=${reader.imagePages.size}")
                Logger.i("[ArchivePassword] WebDAV open success key=$archiveCacheKey")
                // Saved only after readArchive succeeds, so a password that failed to open the
                // archive is not kept.
                viewModel.currentPassword = password
                val pageCount = reader.imagePages.size
                // Replaces the "reading catalog" line appended as not completed, e.g. "120 pages,
                // 85 MB" once the catalog is known.
                viewModel.remotePrepareUpdateLast(
                    viewModel.appContext.getString(
                        R.string.remote_archive_step_index,
                        pageCount,
                        reader.totalImageSize.sizeDisplay()
                    ),
                    true
                )
                viewModel.remotePrepareAppend(
                    viewModel.appContext.getString(R.string.remote_archive_step_sort),
                    true
                )
                viewModel.remotePrepareAppend(
                    viewModel.appContext.getString(R.string.remote_archive_step_book),
                    completed = false
                )
                scope.ensureActive()
                viewModel.updateBook(fileObject, reader)
                viewModel.remotePrepareUpdateLast(
                    viewModel.appContext.getString(R.string.remote_archive_step_book),
                    true
                )
                viewModel._imagePages.tryEmit(reader.imagePages.toList())
                viewModel.contentReader = reader

                // With no pages there is nothing to prefetch, so the open completes at once.
                if (pageCount == 0) {
                    webDavOpenLog("success (0 pages)")
                    viewModel.clearRemotePrepare()
                    viewModel.markPreparedForCurrentFile()
                    viewModel._state.emit(ReaderViewState.Success)
                    viewModel.bumpRemoteListOpenReadyIfMatched()
                } else if (!reader.canReadPageInputStream) {
                    // pageCount is at least 1 in this branch, so exactly one page is prefetched.
                    // This branch does not emit Success itself.
                    val firstPages = minOf(1, pageCount)
                    webDavOpenLog("prefetch firstPages=$firstPages")
                    viewModel.remotePrepareAppend(
                        viewModel.appContext.getString(
                            R.string.remote_archive_step_prefetch,
                            firstPages
                        ),
                        completed = false
                    )
                    viewModel.onStartDownloadImagePages(prefetchScope, firstPages, true)
                } else {
                    webDavOpenLog("success (canReadPageInputStream, no prefetch)")
                    viewModel.clearRemotePrepare()
                    viewModel.markPreparedForCurrentFile()
                    viewModel._state.emit(ReaderViewState.Success)
                    viewModel.bumpRemoteListOpenReadyIfMatched()
                }
            } catch (e: Throwable) {
                // Covers failures after creation, cancellation included. By the time the reader is
                // stored on the view model, it is closed here before the outer handler runs.
                reader.close()
                throw e
            }
        } catch (e: CancellationException) {
            // The reader may already have been closed on the line above, so a second close is
            // wrapped in runCatching; the field is then cleared so no closed reader stays
            // published.
            viewModel.contentReader?.let { runCatching { it.close() } }
            viewModel.contentReader = null
            viewModel.clearRemotePrepare()
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.e(
                "[ArchivePassword] WebDAV open failed +${SystemClock.elapsedRealtime() - t0}ms ${e.javaClass.simpleName} msg=${e.message}"
            )
            if (e is ArchivePasswordRequiredException) {
                viewModel.clearRemotePrepare()
                // No error text is shown when no password was held. A non-empty currentPassword
                // means a supplied password was rejected, so PASSWORD_ERROR is shown.
                viewModel._passwordDialogError.tryEmit(if (viewModel.currentPassword.isNullOrEmpty()) null else "PASSWORD_ERROR")
                viewModel._passwordDialogVisible.tryEmit(true)
                Logger.i("[ArchivePassword] WebDAV password required -> show password dialog")
            } else {
                // Every other failure, including a missing session or format errors, goes through
                // the progress list's failure state.
                viewModel.remotePrepareFail(e)
            }
        }
    }
}

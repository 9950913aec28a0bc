/*
 * Opens an archive held on a remote provider and hands its pages to the ReaderViewModel, with one
 * suspend entry point per provider kind. Each entry point parses the file URI, resolves a provider
 * for its host from ProviderRegistry and opens a read cache. It then wraps that cache in a BookDao
 * with a URI key and a password and passes it to b_2.r. The returned reader is prepared, published
 * to the view model, and then either prefetched or finished at once. Progress lines go to the view
 * model step by step, timings are logged through the companion helpers, password failures raise
 * the password dialog, cancellation tears down the page source and rethrows, and other failures go
 * to showError.
 */
package app.reader2

import android.net.Uri
import android.os.SystemClock
import app.archive2.ArchivePasswordException
import app.archive2.UnknownFormat
import app.biometric.AppUtils
import app.bookmark2.CymeVioProtocol
import app.bookmark2.BookDao
import app.bookmark2.WebDavProtocol
import app.cover.ArchiveCoverUtils
import app.cover.CoverLoaderFactory
import app.cover2.CoverManager
import app.drive.AppLog
import app.source.CymeVioFileSource
import app.source.BlockPreadCache
import app.source.ProviderRegistry
import app.webdav.WebDavFileSystem
import com.bumptech.glide.g_2
import com.facebook.imagepipeline.nativecode.b_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import net.fenriria.app.R
import net.fenriria.app.model.FileObject
import queue.Animation
import kotlin.math.min

/**
 * Holds the file to open, the view model that receives status lines, pages and errors, and the
 * loader passed on to prefetching.
 */
class OpenRemoteArchive(private val file: FileObject, private val viewModel: ReaderViewModel, private val loader: Animation) {

    /**
     * The flow runs in the caller's coroutine; each ensureActive call makes a cancelled scope
     * throw CancellationException at that point, which lands in the cancellation handler at the
     * end.
     */
    suspend fun runCymeVio(scope: CoroutineScope) {
        // Base time for every logBaiduStep call in this flow, so each log line shows milliseconds
        // since the start; with flowT0 = 1,000 and a step logged at 1,250 the line prints +250ms.
        val flowT0 = SystemClock.elapsedRealtime()
        val uri = Uri.parse(file.uri())
        val host = uri.host
        // A URI without a host cannot select a provider, so the flow stops here with an ErrorState
        // set straight on pageFlow, before the try block, so no catch handler runs.
        if (host.isNullOrBlank()) {
            viewModel.pageFlow.value = ErrorState(IllegalStateException("Invalid Baidu Pan URI"))
            return
        }

        logBaiduStep(flowT0, file, "readCymeVioFile begin host=$host")
        viewModel.refreshTitle()

        try {
            scope.coroutineContext.ensureActive()
            viewModel.applyStatus(
                viewModel.context.getString(R.string.remote_archive_step_baidu_connect, host),
                true
            )

            // The provider for the CymeVio protocol and this host is stored on the view model as
            // renderer before it is checked.
            val fs = ProviderRegistry.getProvider(g_2.r(), CymeVioProtocol.BAIDU_PAN, host)
            viewModel.renderer = fs

            // The null check and cast below work on the value read back from the view model, so a
            // missing provider and one of another type both end the flow through showError without
            // throwing.
            val renderer = viewModel.renderer
            if (renderer == null) {
                viewModel.showError(IllegalStateException("Baidu Pan provider not connected"))
                return
            }
            // The provider must be a CymeVioFileSource, because the session and source key come
            // from that type.
            val baiduFs = renderer as? CymeVioFileSource ?: run {
                viewModel.showError(IllegalStateException("Baidu Pan provider type mismatch"))
                return
            }
            logBaiduStep(flowT0, file, "provider resolved")

            viewModel.applyStatus(
                viewModel.context.getString(R.string.remote_archive_step_baidu_session),
                true
            )
            scope.coroutineContext.ensureActive()
            val tSession = SystemClock.elapsedRealtime()
            // The read cache comes from the provider for this URI; the log line after it reports
            // how long this lookup took.
            val readCache = baiduFs.cacheEntryFor(uri)
            logBaiduStep(flowT0, file, "openHttpArchiveSession ${SystemClock.elapsedRealtime() - tSession}ms")

            // With a cache, block prefetching starts with the shared loader before the archive is
            // opened; a null cache ends the flow through showError.
            if (readCache != null) {
                BlockPreadCache.startPrefetch(readCache, loader, false)
            } else {
                viewModel.showError(IllegalStateException("Failed to open archive session"))
                return
            }

            // Key derived from the Baidu Pan URI; it also names the stored archive password
            val baiduKey = CoverManager.uriToKey(uri)
            // Bundles the read cache, the provider's source key for the URI, the URI key and the
            // app files directory into the object passed to b_2.r.
            val secretKey = BookDao(readCache, baiduFs.sourceKey(uri), baiduKey, viewModel.filesDir)

            // Password order: a non-null viewModel.currentPath first, then the value saved under
            // archive_password_ plus the key, otherwise null, which is also the result when
            // sharedPrefs is null.
            var openPassword = viewModel.currentPath ?: CoverLoaderFactory.sharedPrefs?.getString("archive_password_${baiduKey}", null)
            AppLog.c("[ArchivePassword] CymeVio open start key=$baiduKey hasPassword=${!openPassword.isNullOrEmpty()}")
            val tCreate = SystemClock.elapsedRealtime()
            // If b_2.r throws, the BookDao is released here before the error travels on, because
            // the reader-closing handler below only starts once a reader exists.
            val reader = try {
                b_2.r(secretKey, openPassword)
            } catch (t: Throwable) {
                secretKey.release()
                throw t
            }
            logBaiduStep(flowT0, file, "createSmbArchiveReader ${SystemClock.elapsedRealtime() - tCreate}ms")
            // The format label falls back to UnknownFormat's name when the reader reports no
            // format.
            val fmtTitle = reader.format?.let { viewModel.context.getString(it.name) } ?: viewModel.context.getString(UnknownFormat.name)
            viewModel.applyStatus(viewModel.context.getString(R.string.remote_archive_step_format_header, fmtTitle, file.name, AppUtils.formatFileSize(file.size)), true)

            viewModel.applyStatus(
                viewModel.context.getString(R.string.remote_archive_step_reading_catalog),
                false
            )
            // The reader is closed if anything from here on fails
            try {
                // From here the reader is open, so this block closes it on any throwable,
                // cancellation included, and rethrows so the outer handlers still choose between
                // cancellation cleanup, the password dialog and showError.
                scope.coroutineContext.ensureActive()
                val tRead = SystemClock.elapsedRealtime()
                reader.prepareAsync()
                logBaiduStep(flowT0, file, "readArchive ${SystemClock.elapsedRealtime() - tRead}ms pages=${reader.pages.size}")
                AppLog.c("[ArchivePassword] CymeVio open success key=$baiduKey")
                // The password is stored on the view model only after prepareAsync has returned,
                // so a password that fails to open the archive is not kept.
                viewModel.archivePassword = openPassword

                // The page count is read once after preparation and drives the index line, the
                // empty-archive branch and the prefetch size.
                val totalImages = reader.pages.size
                viewModel.applyTitleOverride(
                    viewModel.context.getString(R.string.remote_archive_step_index, totalImages, AppUtils.formatFileSize(reader.getTotalSize())),
                    true
                )

                viewModel.applyStatus(
                    viewModel.context.getString(R.string.remote_archive_step_sort),
                    true
                )
                viewModel.applyStatus(
                    viewModel.context.getString(R.string.remote_archive_step_book),
                    false
                )
                scope.coroutineContext.ensureActive()
                // The book is opened before the page list and the archive source are published on
                // the view model.
                viewModel.openBook(file, reader)

                viewModel.applyTitleOverride(
                    viewModel.context.getString(R.string.remote_archive_step_book),
                    true
                )
                viewModel.pageList.value = reader.pages.toList()
                viewModel.setArchiveSource(reader)

                // An archive with zero pages counts as a finished open: state is reset,
                // NoOpSetting is emitted on pageFlow and pages are reloaded, with no prefetch.
                if (totalImages == 0) {
                    logBaiduStep(flowT0, file, "success (0 pages)")
                    viewModel.resetState()
                    viewModel.reset()
                    viewModel.pageFlow.emit(NoOpSetting)
                    viewModel.reloadPages()
                    return
                }

                // A reader that is not ready yet gets its first page prefetched; a ready reader
                // takes the same finishing steps as the empty case.
                if (!reader.isReady()) {
                    // Here totalImages is at least 1, so this is always 1; for 37 pages min(1, 37)
                    // gives 1.
                    val initialPages = min(1, totalImages)
                    logBaiduStep(flowT0, file, "prefetch firstPages=$initialPages")
                    viewModel.applyStatus(
                        viewModel.context.getString(R.string.remote_archive_step_prefetch, initialPages),
                        false
                    )
                    viewModel.prefetchPages(loader, initialPages, true)
                } else {
                    logBaiduStep(flowT0, file, "success (canReadPageInputStream, no prefetch)")
                    viewModel.resetState()
                    viewModel.reset()
                    viewModel.pageFlow.emit(NoOpSetting)
                    viewModel.reloadPages()
                }
            } catch (t: Throwable) {
                reader.close()
                throw t
            }
        } catch (e: CancellationException) {
            // CancellationException is caught ahead of the Throwable handler so it is never shown
            // as an error; the page source is closed inside runCatching so a failing close cannot
            // replace the cancellation, and the exception is rethrown to keep it propagating.
            runCatching { viewModel.pageSource?.close() }
            viewModel.setArchiveSource(null)
            viewModel.resetState()
            throw e
        } catch (t: Throwable) {
            t.printStackTrace()
            val elapsed = SystemClock.elapsedRealtime() - flowT0
            AppLog.b("[ArchivePassword] CymeVio open failed +${elapsed}ms ${t.javaClass.simpleName} msg=${t.message}")
            // A password failure resets state and opens the password dialog; bookState becomes
            // PASSWORD_ERROR only when currentPath is non-empty, and null otherwise.
            if (t is ArchivePasswordException) {
                viewModel.resetState()
                viewModel.bookState.value = if (!viewModel.currentPath.isNullOrEmpty()) "PASSWORD_ERROR" else null
                viewModel.passwordDialogState.value = true
                AppLog.c("[ArchivePassword] CymeVio password required -> show dialog")
            } else {
                viewModel.showError(t)
            }
        }
    }


    /**
     * Opens the WebDAV archive named by file, following the same steps, failure handling and
     * cancellation rules as runCymeVio.
     */
    suspend fun runWebDav(scope: CoroutineScope) {
        val tFlow0 = SystemClock.elapsedRealtime()
        val uri = Uri.parse(file.uri())
        val host = uri.host
        // A hostless URI sets ErrorState directly and returns before any status line is added.
        if (host.isNullOrBlank()) {
            viewModel.pageFlow.value = ErrorState(IllegalStateException("Invalid WebDAV URI"))
            return
        }
        logWebDavStep(tFlow0, file, "readWebDavFile begin host=$host")
        viewModel.refreshTitle()

        try {
            scope.coroutineContext.ensureActive()
            // Status lines in this flow go through addSelection and replaceLastSelection with
            // appContext, where the CymeVio flow uses applyStatus and applyTitleOverride with
            // context.
            viewModel.addSelection(
                viewModel.appContext.getString(R.string.remote_archive_step_webdav_connect, host),
                true
            )

            val fs = ProviderRegistry.getProvider(g_2.r(), WebDavProtocol.WEBDAV, host)
            // The is-check covers both a null provider and one of another type, ending the flow
            // through showError; unlike the CymeVio flow, the provider is not stored on the view
            // model.
            if (fs !is WebDavFileSystem) {
                viewModel.showError(IllegalStateException("WebDAV provider not connected"))
                return
            }
            logWebDavStep(tFlow0, file, "provider resolved")

            viewModel.addSelection(
                viewModel.appContext.getString(R.string.remote_archive_step_webdav_session),
                true
            )
            scope.coroutineContext.ensureActive()
            // t0 is reused for each timed step below, while tFlow0 stays the base for every log
            // line.
            var t0 = SystemClock.elapsedRealtime()
            val readCache = fs.getReadCache(uri)
            logWebDavStep(tFlow0, file, "openHttpArchiveSession ${SystemClock.elapsedRealtime() - t0}ms")
            if (readCache != null) {
                // A non-null cache preloads its critical data before the archive is opened, where
                // the CymeVio flow starts block prefetching instead.
                readCache.preloadCriticalData()
            } else {
                viewModel.showError(IllegalStateException("Failed to open WebDAV archive session"))
                return
            }

            // Key derived from the WebDAV URI; it also names the stored archive password
            val webDavKey = ArchiveCoverUtils.uriCacheKey(uri)
            val secretKey = BookDao(readCache, fs.getPathParam(uri), webDavKey, viewModel.filesDir)

            // Password order: a non-null viewModel.archivePassword, then the value saved under
            // archive_password_ plus the key, then null.
            var openPassword = viewModel.archivePassword ?: CoverLoaderFactory.sharedPrefs?.getString("archive_password_$webDavKey", null)
            AppLog.c("[ArchivePassword] WebDAV open start key=$webDavKey hasPassword=${!openPassword.isNullOrEmpty()}")
            t0 = SystemClock.elapsedRealtime()

            // If b_2.r throws, the BookDao is released before the error moves on, since no entry
            // exists yet for the closing handler below.
            val entry = try {
                b_2.r(secretKey, openPassword)
            } catch (t: Throwable) {
                secretKey.release()
                throw t
            }
            logWebDavStep(tFlow0, file, "createSmbArchiveReader ${SystemClock.elapsedRealtime() - t0}ms")
            val fmtTitle = entry.format?.let { viewModel.appContext.getString(it.name) } ?: viewModel.appContext.getString(UnknownFormat.name)
            viewModel.addSelection(viewModel.appContext.getString(R.string.remote_archive_step_format_header, fmtTitle, file.name, AppUtils.formatFileSize(file.size)), true)

            viewModel.addSelection(
                viewModel.appContext.getString(R.string.remote_archive_step_reading_catalog),
                false
            )
            // The reader is closed if anything from here on fails
            try {
                // The entry is closed on any throwable from here, cancellation included, and the
                // throwable is rethrown to the outer handlers.
                scope.coroutineContext.ensureActive()
                t0 = SystemClock.elapsedRealtime()
                entry.prepareAsync()
                logWebDavStep(tFlow0, file, "readArchive ${SystemClock.elapsedRealtime() - t0}ms pages=${entry.pages.size}")
                AppLog.c("[ArchivePassword] WebDAV open success key=$webDavKey")
                viewModel.archivePassword = openPassword

                val totalImages = entry.pages.size
                viewModel.replaceLastSelection(
                    viewModel.appContext.getString(R.string.remote_archive_step_index, totalImages, AppUtils.formatFileSize(entry.getTotalSize())),
                    true
                )

                viewModel.addSelection(
                    viewModel.appContext.getString(R.string.remote_archive_step_sort),
                    true
                )
                viewModel.addSelection(
                    viewModel.appContext.getString(R.string.remote_archive_step_book),
                    false
                )
                scope.coroutineContext.ensureActive()
                viewModel.openBook(file, entry)

                viewModel.replaceLastSelection(
                    viewModel.appContext.getString(R.string.remote_archive_step_book),
                    true
                )
                viewModel.pageList.value = entry.pages.toList()
                // The entry is assigned to pageSource directly, which is what the cancellation
                // handler closes.
                viewModel.pageSource = entry

                // With zero pages the flow finishes loading, refreshes the file URI, emits
                // NoOpSetting on errorState and reloads pages, then returns without prefetch.
                if (totalImages == 0) {
                    logWebDavStep(tFlow0, file, "success (0 pages)")
                    viewModel.finishLoading()
                    viewModel.refreshFileUri()
                    viewModel.errorState.emit(NoOpSetting)
                    viewModel.reloadPages()
                    return
                }

                // A ready entry finishes without prefetch and ends with bumpListOpenReady rather
                // than reloadPages; otherwise one page is prefetched, since min(1, totalImages) is
                // 1 for any non-empty archive.
                if (!entry.isReady()) {
                    val initialPages = min(1, totalImages)
                    logWebDavStep(tFlow0, file, "prefetch firstPages=$initialPages")
                    viewModel.addSelection(
                        viewModel.appContext.getString(R.string.remote_archive_step_prefetch, initialPages),
                        false
                    )
                    viewModel.prefetchPages(loader, initialPages, true)
                } else {
                    logWebDavStep(tFlow0, file, "success (canReadPageInputStream, no prefetch)")
                    viewModel.finishLoading()
                    viewModel.refreshFileUri()
                    viewModel.pageFlow.emit(NoOpSetting)
                    viewModel.bumpListOpenReady()
                }
            } catch (t: Throwable) {
                entry.close()
                throw t
            }
        } catch (e: CancellationException) {
            // Cancellation closes whatever pageSource holds inside runCatching, clears the archive
            // source, resets state and rethrows so cancellation keeps propagating.
            runCatching { viewModel.pageSource?.close() }
            viewModel.setArchiveSource(null)
            viewModel.resetState()
            throw e
        } catch (t: Throwable) {
            t.printStackTrace()
            val elapsed = SystemClock.elapsedRealtime() - tFlow0
            AppLog.b("[ArchivePassword] WebDAV open failed +${elapsed}ms ${t.javaClass.simpleName} msg=${t.message}")
            // A password failure resets state and shows the dialog; bookState is PASSWORD_ERROR
            // only when currentPath is non-empty, otherwise null.
            if (t is ArchivePasswordException) {
                viewModel.resetState()
                viewModel.bookState.value = if (!viewModel.currentPath.isNullOrEmpty()) "PASSWORD_ERROR" else null
                viewModel.passwordDialogState.value = true
                AppLog.c("[ArchivePassword] WebDAV password required -> show password dialog")
            } else {
                viewModel.showError(t)
            }
        }
    }

    companion object {
        /**
         * Logs one CymeVio step under a fixed tag with the milliseconds since t0 and the file
         * name, so all lines from one open share the same base time.
         */
        fun logBaiduStep(t0: Long, file: FileObject, step: String) {
            val t = SystemClock.elapsedRealtime() - t0
            AppLog.c("[CymeVio][Archive] +${t}ms $step file=${file.name}")
        }

        /**
         * Same format for WebDAV steps under their own tag; with t0 = 5,000 and the clock at 5,420
         * the line prints +420ms.
         */
        fun logWebDavStep(t0: Long, file: FileObject, step: String) {
            val t = SystemClock.elapsedRealtime() - t0
            AppLog.c("[WebDAV][Archive] +${t}ms $step file=${file.name}")
        }
    }
}

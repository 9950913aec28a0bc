/*
 * Loads content for the library and reader screens and hands the results to view models or
 * callbacks. Listing a subfolder reuses the lister stored when the root was listed, so the root
 * has to be listed first. Opening a cloud archive runs a fixed sequence: resolve the handler, open
 * a session, build an archive source, read the catalog and open the book. It posts a status step
 * to the view model around each stage and checks for cancellation between stages. Batch work
 * starts one coroutine per item, and all of them share one completion counter.
 */
package app.archive

import android.content.Context
import android.net.Uri
import android.util.Log
import app.archive2.ArchiveSource
import app.batch.BatchItem
import app.batch.BatchProcessor
import app.callback.OpenCallback
import app.container.Archive
import app.container.ArchiveFormats
import app.archive2.ArchivePasswordException
import app.format.ReadOptions
import app.gesture.GestureConfig
import app.gesture.GestureMode
import app.gesture.GestureState
import app.io.LocalFileLister
import app.keys.ArchiveCacheKeys
import app.listen.BatchListener
import app.prefs.AppPreferences
import app.reader2.ErrorState
import app.reader2.OpenFinished
import app.reader2.ReaderViewModel
import app.remote.RemoteClient
import app.text.SizeFormatter
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.fenriria.app.R
import net.fenriria.app.model.FileObject

// 列出本地目录；无论成功与否最后都刷新状态并结束加载
internal suspend fun LocalLibraryViewModel.listLocalFile(context: Context, documentTree: t5.b_2) {
    // The outer try/finally emits isLoading false even if refreshState throws, so the loading
    // indicator is always cleared.
    try {
        try {
            // Returning here when no root URI is stored still runs both finally blocks, so the
            // state is refreshed and loading ends.
            val uri = rootStore.readRootUri() ?: return
            val folder = currentFolder.value
            if (folder != null) {
                // A subfolder can only be listed with the lister created by an earlier root
                // listing; if there is none, nothing is shown.
                val lister = fileLister ?: return
                showFiles(uri, sortFiles(lister.listChildren(folder)), true)
            } else {
                val lister = LocalFileLister(context, documentTree)
                fileLister = lister
                showFiles(uri, sortFiles(lister.listRoot()), true)
            }
        } catch (e: Throwable) {
            Log.e("LocalLibraryViewModel", e.message ?: "listLocalFile failed", e)
            errorState.value = LibraryError(e)
        } finally {
            refreshState()
        }
    } finally {
        isLoading.emit(false)
    }
}

// 在 IO 线程取得文件，再回到主线程交给回调
internal suspend fun downloadAndOpen(
    client: RemoteClient,
    path: String,
    index: Int,
    fileName: String,
    context: Context,
    options: ReadOptions,
    callback: OpenCallback
) {
    val file: File = withContext(Dispatchers.IO) { client.fetchFile(index, path, fileName) }
    withContext(Dispatchers.Main) { callback.onFileReady(context, path, index, options, file, fileName) }
}

// 打开云端压缩包：建立会话、读取目录并加载书籍
internal suspend fun CoroutineScope.openCloudArchive(
    source: FileObject,
    vm: ReaderViewModel,
    prefetchScope: zj.d_2
) {
    val uri = Uri.parse(source.uri())
    val providerHost = uri.host
    // A missing or blank host fails before the archive is marked pending, so there is nothing to
    // undo.
    if (providerHost == null || providerHost.isBlank()) {
        vm.pageFlow.value = ErrorState(IllegalStateException("Invalid cloud URI"))
        return
    }
    vm.markArchivePending()
    try {
        coroutineContext.ensureActive()
        vm.applyStatus(vm.resolveHandler(source.protocolType, providerHost), true)
        val target = ReaderViewModel.resolveHandler2(source.protocolType, providerHost)
        if (target == null) {
            vm.showError(IllegalStateException("Cloud provider not connected"))
            return
        }
        // The second element of the resolved pair is the factory that opens the remote session.
        val inputStreamFactory = target.second
        vm.applyStatus(vm.appContext.getString(R.string.remote_archive_step_webdav_session), true)
        coroutineContext.ensureActive()
        val session = inputStreamFactory.openSession(uri)
        session?.bind(prefetchScope, false)
        if (session == null) {
            vm.showError(IllegalStateException("Failed to open cloud archive session"))
            return
        }
        // The same key names the cache entry and the saved-password preference
        // "archive_password_<key>".
        val key = ArchiveCacheKeys.keyFor(uri)
        // A missing path query becomes an empty string, and the source label then uses "/"; for
        // example, " /books/a.zip " trims to "/books/a.zip", giving "<protocol
        // value>:/books/a.zip".
        val path = uri.getQueryParameter("path")?.trim() ?: ""
        val archiveSource = ArchiveSource(
            session,
            source.protocolType.value + ":" + (if (path.isBlank()) "/" else path),
            key,
            vm.archiveCache
        )
        // 优先使用当前输入的密码，否则取该压缩包保存过的密码
        val password = vm.getPasswordForArchive()
            ?: AppPreferences.prefs?.getString("archive_password_$key", null)
        // If building the reader fails, no archive owns the source yet, so it is released here
        // before the error goes to the outer handler.
        val reader = try {
            com.facebook.imagepipeline.nativecode.b_2.r(archiveSource, password)
        } catch (t: Throwable) {
            archiveSource.release()
            throw t
        }
        // When the reader reports no format, the name of ArchiveFormats.DEFAULT is shown instead.
        val formatName = reader.format?.let { vm.appContext.getString(it.getName()) }
            ?: vm.appContext.getString(ArchiveFormats.DEFAULT.getName())
        vm.applyStatus(
            vm.appContext.getString(
                R.string.remote_archive_step_format_header,
                formatName,
                source.name,
                SizeFormatter.format(source.size)
            ),
            true
        )
        vm.applyStatus(vm.appContext.getString(R.string.remote_archive_step_reading_catalog), false)
        val archive: Archive = reader
        try {
            coroutineContext.ensureActive()
            reader.readCatalog()
            // The password is stored as the last one only after readCatalog succeeds, so a
            // rejected password is never recorded.
            vm.lastPassword = password
            val entryCount = archive.entries().size
            vm.completeStatus(
                vm.appContext.getString(
                    R.string.remote_archive_step_index,
                    entryCount,
                    SizeFormatter.format(archive.totalSize())
                ),
                true
            )
            vm.applyStatus(vm.appContext.getString(R.string.remote_archive_step_sort), true)
            vm.applyStatus(vm.appContext.getString(R.string.remote_archive_step_book), false)
            coroutineContext.ensureActive()
            vm.openBook(source, archive)
            vm.completeStatus(vm.appContext.getString(R.string.remote_archive_step_book), true)
            vm.entries.value = vi.m_2.z0(archive.entries())
            vm.setActiveArchive(archive)
            // An empty archive finishes at once: no prefetch, the pending mark and steps are
            // cleared, and OpenFinished is emitted.
            if (entryCount == 0) {
                vm.clearArchivePending()
                vm.resetSteps()
                vm.pageFlow.emit(OpenFinished)
                vm.dismissProgress()
                return
            }
            if (!archive.isCached()) {
                // 未缓存时先预取首批页面
                val prefetchCount = min(1, entryCount)
                vm.applyStatus(
                    vm.appContext.getString(R.string.remote_archive_step_prefetch, prefetchCount),
                    false
                )
                vm.prefetchPages(prefetchScope, prefetchCount, true)
                return
            }
            vm.clearArchivePending()
            vm.resetSteps()
            vm.pageFlow.emit(OpenFinished)
            vm.dismissProgress()
        } catch (e: CancellationException) {
            runCatching { archive.close() }
            vm.setActiveArchive(null)
            vm.clearArchivePending()
            throw e
        } catch (t: Throwable) {
            runCatching { archive.close() }
            vm.setActiveArchive(null)
            throw t
        }
    } catch (e: CancellationException) {
        runCatching { vm.activeArchive?.close() }
        vm.setActiveArchive(null)
        vm.clearArchivePending()
        throw e
    } catch (t: Throwable) {
        t.printStackTrace()
        // After a password failure, the pending mark is cleared and a password is requested.
        // "PASSWORD_ERROR" is shown only when a non-empty password was tried, so the first prompt
        // appears without an error.
        if (t is ArchivePasswordException) {
            vm.clearArchivePending()
            val current = vm.getPasswordForArchive()
            vm.passwordError.value = if (!current.isNullOrEmpty()) "PASSWORD_ERROR" else null
            vm.passwordRequired.value = true
        } else {
            vm.showError(t)
        }
    }
}

// 为每一项各启动一个任务
internal fun launchBatch(
    items: List<BatchItem>,
    scope: CoroutineScope,
    processor: BatchProcessor,
    token: lj.a_2,
    generation: Int,
    completed: AtomicInteger,
    limit: Int,
    listener: BatchListener
) {
    // Each task receives its index, the shared counter and the total item count. The function
    // returns right after launching, without waiting for any task.
    val total = items.size
    items.forEachIndexed { index, item ->
        scope.launch {
            processor.process(item, token, index, generation, completed, total, limit, listener)
        }
    }
}

internal suspend fun CoroutineScope.trackZoomGesture(
    pointerScope: u2.x_2,
    pointerId: Int,
    state: GestureState,
    config: GestureConfig,
    pending: ArrayList<*>,
    jobs: Array<uj.e1_2>
) {
    // Passes this scope and GestureMode.Zoom with three callbacks: the first and third empty the
    // pending list, and the second cancels every job in the array.
    yh.a_2.j(
        pointerScope,
        pointerId,
        state,
        config,
        this,
        GestureMode.Zoom,
        { pending.clear() },
        { jobs.forEach { it.cancel() } },
        { pending.clear() }
    )
}

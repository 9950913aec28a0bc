/*
 * Runs one of three suspend tasks, chosen by the secondary constructor used. Variant 0 animates a
 * scroll inside the scroller at default priority and then settles the pending scroll requests.
 * Variant 1 binds an account through the view model's repository while a loading flag is raised,
 * then passes the result to a callback. Variant 2 opens an archive over SMB by validating the URI
 * host, resolving a provider, opening a native session, wrapping it in an archive source, creating
 * a reader with a password and handing the reader to loadArchive. Cancellation, a missing password
 * and other failures are handled separately at the end. logStep times each stage from a single
 * start instant.
 */
package app.tasks

import account.AccountBindViewModel
import android.net.Uri
import android.os.SystemClock
import androidx.compose.foundation.MutatePriority
import archive.ArchiveFormat
import archive.PasswordRequiredException
import events.LoadListener
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import app.drive.AppLog
import net.fenriria.app.R
import net.fenriria.app.model.FileObject
import app.source.ProviderRegistry
import remote.SmbProvider
import source.ProviderKind
import source.SmbArchiveSource
import storage.CacheKeys
import storage.Prefs
import text.SizeFormatter
import viewer.ArchiveViewerViewModel
import viewer.ErrorState

/**
 * variant picks the branch; startTime is read only by variants 0 and 1, and data only by variant
 * 1.
 */
class SmbArchiveOpener private constructor(
    private val variant: Int,
    private val startTime: Long,
    private val data: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) {
    constructor(
        animator: ScrollAnimator,
        animationState: ScrollAnimationState,
        spec: ScrollSpec,
        startTime: Long
    ) : this(0, startTime, null, animator, animationState, spec)

    /**
     * startTime here is forwarded as the third argument to bindQqToCurrentAccount; onResult
     * receives that call's result, which may be null.
     */
    constructor(
        viewModel: AccountBindViewModel,
        first: String,
        second: String,
        startTime: Long,
        onResult: (String?) -> Unit
    ) : this(1, startTime, viewModel, first, second, onResult)

    /**
     * Variant 2 stores 0 as startTime because its branch takes its own clock reading.
     */
    constructor(
        file: FileObject,
        viewModel: ArchiveViewerViewModel,
        listener: LoadListener
    ) : this(2, 0L, null, file, viewModel, listener)

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val animator = first as ScrollAnimator
                val requests = animator.requests
                val job = scope.coroutineContext.job
                // This stays null on normal completion; it is set only when the scroll is
                // cancelled, so that finally can pass the cause to cancelAll.
                var cancellation: CancellationException? = null
                try {
                    animator.isScrolling = true
                    animator.scroller.scroll(MutatePriority.Default) {
                        animateIntoView(second as ScrollAnimationState, animator, third as ScrollSpec, startTime, job)
                    }
                    // Pending requests are resumed only after the scroll block returns without
                    // throwing.
                    requests.resumeAll()
                } catch (e: CancellationException) {
                    cancellation = e
                    throw e
                } finally {
                    // The finally block clears both flags on every exit, including cancellation
                    // and other errors.
                    animator.isScrolling = false
                    requests.cancelAll(cancellation)
                    animator.isTracking = false
                }
            }

            1 -> {
                val viewModel = data as AccountBindViewModel
                val loading = viewModel.loading
                // The flag is true while the repository call suspends and is reset before the
                // callback runs.
                loading.value = true
                val result = viewModel.hubSessionRepository.bindQqToCurrentAccount(
                    first as String,
                    second as String,
                    startTime
                )
                loading.value = false
                (third as (String?) -> Unit).invoke(result)
            }

            else -> {
                val file = first as FileObject
                val viewModel = second as ArchiveViewerViewModel
                val listener = third as LoadListener
                // Every logStep call in this branch measures elapsed time from this instant.
                val openStartTime = SystemClock.elapsedRealtime()
                val uri = Uri.parse(file.uri())
                val host = uri.host
                // A null or blank host ends the load with ErrorState before prepareForLoad, so no
                // steps are shown.
                if (host == null || host.isBlank()) {
                    viewModel.loadState.value = ErrorState(IllegalStateException("Invalid SMB URI"))
                    return
                }
                logStep(openStartTime, file, "readSMBFile begin host=$host")
                viewModel.prepareForLoad()
                try {
                    // If the scope was cancelled, this throws a CancellationException, which the
                    // first catch below handles by clearing the loading state.
                    scope.coroutineContext.ensureActive()
                    viewModel.showStep(
                        viewModel.appContext().getString(R.string.remote_archive_step_provider, host),
                        true
                    )
                    // The lookup result is stored on the view model before it is checked, so a
                    // null or non-SMB result stays there.
                    viewModel.provider = ProviderRegistry.find(com.bumptech.glide.g_2.r(), ProviderKind.SMB, host)
                    val provider = viewModel.provider
                    if (provider == null) {
                        viewModel.handleError(IllegalStateException("SMB provider not connected"))
                        return
                    }
                    val smbProvider = provider as? SmbProvider
                    if (smbProvider == null) {
                        viewModel.handleError(IllegalStateException("SMB provider type mismatch"))
                        return
                    }
                    logStep(openStartTime, file, "provider resolved")
                    viewModel.showStep(
                        viewModel.appContext().getString(R.string.remote_archive_step_session),
                        true
                    )
                    scope.coroutineContext.ensureActive()
                    val sessionStartTime = SystemClock.elapsedRealtime()
                    val session = smbProvider.openNativeArchiveSession(uri)
                    logStep(
                        openStartTime,
                        file,
                        "openNativeArchiveSession ${SystemClock.elapsedRealtime() - sessionStartTime}ms"
                    )
                    // prepare runs only on a non-null session; the null case is reported next.
                    session?.prepare()
                    if (session == null) {
                        viewModel.handleError(IllegalStateException("Failed to open archive session"))
                        return
                    }
                    val cacheKey = CacheKeys.forUri(uri)
                    // The source combines the session, the remote file length, the cache key and
                    // the view model's archive cache.
                    val source = SmbArchiveSource(session, smbProvider.fileLength(uri), cacheKey, viewModel.archiveCache)
                    // Falls back to the password saved for this archive.
                    val password = viewModel.archivePassword
                        ?: Prefs.preferences?.getString("archive_password_$cacheKey", null)
                    val hasPassword = !password.isNullOrEmpty()
                    // Only whether a password exists is logged, never the password itself.
                    AppLog.info("[ArchivePassword] SMB open start key=$cacheKey hasPassword=$hasPassword")
                    val readerStartTime = SystemClock.elapsedRealtime()
                    // If reader creation throws, the source is released and the error is rethrown
                    // to the outer catch blocks.
                    val reader = try {
                        com.facebook.imagepipeline.nativecode.b_2.r(source, password)
                    } catch (e: Throwable) {
                        source.release()
                        throw e
                    }
                    logStep(
                        openStartTime,
                        file,
                        "createSmbArchiveReader ${SystemClock.elapsedRealtime() - readerStartTime}ms"
                    )
                    // When the reader reports no format, the name of ArchiveFormat.DEFAULT is
                    // shown instead.
                    val formatName = reader.format?.let { viewModel.appContext().getString(it.name) }
                        ?: viewModel.appContext().getString(ArchiveFormat.DEFAULT.name)
                    viewModel.showStep(
                        viewModel.appContext().getString(
                            R.string.remote_archive_step_format_header,
                            formatName,
                            file.name,
                            SizeFormatter.format(file.size)
                        ),
                        true
                    )
                    viewModel.showStep(
                        viewModel.appContext().getString(R.string.remote_archive_step_reading_catalog),
                        false
                    )
                    // The lambda lets loadArchive report its own steps through logStep, timed from
                    // openStartTime.
                    viewModel.loadArchive(reader, file, listener, cacheKey, password) { step: String ->
                        logStep(openStartTime, file, step)
                    }
                } catch (e: CancellationException) {
                    // A failing close is swallowed so that the original cancellation is still
                    // rethrown after the handle and loading state are cleared.
                    runCatching { viewModel.archiveHandle?.close() }
                    viewModel.archiveHandle = null
                    viewModel.clearLoadingState()
                    throw e
                } catch (e: Throwable) {
                    // Any other failure is printed and logged with the time elapsed since
                    // openStartTime before it is classified.
                    e.printStackTrace()
                    val elapsedMs = SystemClock.elapsedRealtime() - openStartTime
                    AppLog.error(
                        "[ArchivePassword] SMB open failed +${elapsedMs}ms ${e.javaClass.simpleName} msg=${e.message}"
                    )
                    // A password failure is not passed to handleError; it clears loading and opens
                    // the password dialog instead.
                    if (e is PasswordRequiredException) {
                        viewModel.clearLoadingState()
                        val currentPassword = viewModel.archivePassword
                        // A rejected password is reported only when one had been entered.
                        viewModel.passwordError.value =
                            if (currentPassword != null && currentPassword.isNotEmpty()) "PASSWORD_ERROR" else null
                        viewModel.showPasswordDialog.value = true
                        AppLog.info("[ArchivePassword] SMB password required -> show dialog")
                        return
                    }
                    // Every other error, including ones rethrown from reader creation, goes to the
                    // view model's general error handling.
                    viewModel.handleError(e)
                }
            }
        }
    }

    companion object {
        /**
         * Example: with startTime 1000 and a current elapsedRealtime of 1250, the log reads
         * "[SMB][Archive] +250ms provider resolved file=<name>".
         */
        @JvmStatic
        fun logStep(startTime: Long, file: FileObject, message: String) {
            val elapsedMs = SystemClock.elapsedRealtime() - startTime
            val name = file.name
            AppLog.info("[SMB][Archive] +${elapsedMs}ms $message file=$name")
        }
    }
}

/*
 * Runs one of three suspend tasks chosen by an integer type: opening a recent reading entry,
 * sending a manual catalog submission, or driving a submission form's UI state. The ten untyped
 * slots are cast inside each task, so callers must fill them in the layout that task expects, and
 * a mismatched slot throws ClassCastException at its cast. Opening resolves a URL on the IO
 * dispatcher through ResolveReadingUrl, then either posts an error event or hands off to
 * launchContinueReading. Manual submission reports its outcome as a Result instead of throwing,
 * and the form task consumes a submit function with that same Result type.
 */
package app.reading

import android.content.Context
import android.util.Log
import app.archive.StorageViewModel
import app.bookmark2.BookDao
import app.collections.RemoteLibraryViewModel
import app.home2.AppHomeState
import app.inject.ReaderViewModel
import app.reader2.HubProgressSync
import app.reading2.RecentReadingItem
import app.bookmark2.BookPageLister
import app.common.ContextCallbacks
import app.common.StatelessCallbacks
import app.continuereading.launchContinueReading
import app.ui.compose2.ErrorMessage
import app.work.WorkCatalogRepository
import app.work.WorkManualSubmissionRequestDto
import app.work.WorkManualSubmissionResponseDto
import app.worksearch.normalizeKeyword
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.R
import androidx.compose.runtime.MutableState

class ReadingTaskCoroutine(
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val arg6: Any?,
    private val arg7: Any?,
    private val arg8: Any?,
    private val arg9: Any?,
    private val taskType: Int,
) {

    /**
     * Fills the manual-submission layout: keyword in arg2, repository in arg3, the six optional
     * strings in arg4 to arg9, and null in arg0 and arg1.
     */
    constructor(
        keyword: String,
        repository: WorkCatalogRepository,
        titleHint: String?,
        remark: String?,
        coverOriginal: String?,
        coverShared: String?,
        pageSource: String?,
        imageMode: String?,
    ) : this(
        null,
        null,
        keyword,
        repository,
        titleHint,
        remark,
        coverOriginal,
        coverShared,
        pageSource,
        imageMode,
        TASK_SUBMIT_MANUAL,
    )

    companion object {

        private const val TASK_OPEN_RECENT = 0
        private const val TASK_SUBMIT_MANUAL = 1

        private const val TAG = "ReadingRecordOpener"
        private const val CATALOG_TAG = "WorkCatalogRepository"
    }

    // The meaning of arg0..arg9 depends on taskType.
    suspend fun run(): Any? = when (taskType) {
        // Any taskType other than these two constants runs submitSearch.
        TASK_OPEN_RECENT -> openRecentReading()
        TASK_SUBMIT_MANUAL -> submitManual()
        else -> submitSearch()
    }

    private suspend fun openRecentReading(): Any? {
        val context = arg0 as Context
        val viewModel = arg1 as ReaderViewModel
        val item = arg2 as RecentReadingItem
        // arg9 must be a BookPageLister here; the lookup may list host pages, so it is kept off
        // the caller's dispatcher.
        val openableUrl = withContext(Dispatchers.IO) {
            ResolveReadingUrl(item, arg9 as BookPageLister).resolve()
        }

        // Null means the synced server was not found, which gets its own message; a blank string
        // is handled below as a general failure.
        if (openableUrl == null) {
            viewModel.sendEvent(
                ErrorMessage(context.getString(R.string.reading_record_open_server_missing)),
            )
            return Unit
        }

        when {
            openableUrl.isBlank() -> {
                Log.w(
                    TAG,
                    "open recent reading failed: blank url bookKey=${item.bookKey}",
                )
                viewModel.sendEvent(
                    ErrorMessage(context.getString(R.string.reading_record_open_failed)),
                )
                return Unit
            }

            // A remapped URL is only logged, and the resolved URL, not item.url, is what gets
            // opened below.
            openableUrl != item.url -> {
                Log.i(
                    TAG,
                    "open recent reading remapped url bookKey=${item.bookKey} from=${item.url} to=$openableUrl",
                )
            }
        }

        // Slots arg3 to arg8 must hold the scope, DAO, view models, home state and progress sync
        // in exactly this order.
        launchContinueReading(
            arg3 as CoroutineScope,
            context,
            openableUrl,
            arg4 as BookDao,
            viewModel,
            arg5 as StorageViewModel,
            arg6 as RemoteLibraryViewModel,
            arg7 as AppHomeState,
            arg8 as HubProgressSync,
            context.getString(R.string.reading_record_continue_title),
            context.getString(R.string.reading_record_continue_subtitle),
            RecentReadingCallbacks(context, item, openableUrl, viewModel, 0),
            ContextCallbacks(viewModel, context, 8),
            StatelessCallbacks(12),
            StatelessCallbacks(12),
        )
        return Unit
    }

    private suspend fun submitManual(): Any? {
        // An empty result after normalization returns a failure without calling the API.
        val expectedSource = normalizeKeyword(arg2 as String)
        if (expectedSource.isEmpty()) {
            return Result.failure<WorkManualSubmissionResponseDto>(IllegalArgumentException("empty keyword"))
        }
        val repository = arg3 as WorkCatalogRepository

        val result: Result<WorkManualSubmissionResponseDto> = try {
            // Each optional field is trimmed and sent as null when empty; the page source is also
            // dropped when it is "-", so " - " becomes null.
            val response = repository.api.submitManualSubmission(
                WorkManualSubmissionRequestDto(
                    expectedSource,
                    (arg4 as String?)?.trim()?.ifEmpty { null },
                    (arg5 as String?)?.trim()?.ifEmpty { null },
                    (arg6 as String?)?.trim()?.ifEmpty { null },
                    (arg7 as String?)?.trim()?.ifEmpty { null },
                    (arg8 as String?)?.trim()?.takeIf { it.isNotEmpty() && it != "-" },
                    (arg9 as String?)?.trim()?.takeIf { it.isNotEmpty() },
                ),
            )
            val envelope = response.body()
            val data = envelope?.data
            // A non-2xx response, a missing body, success set to false, or missing data are all
            // treated as failure.
            if (!response.isSuccessful || envelope == null || !envelope.success || data == null) {
                // Message fallback order: the envelope's error text, then the HTTP status message,
                // then a fixed text, skipping blank ones.
                val message = envelope?.errorMessage?.takeIf { !it.isBlank() }
                    ?: response.message().takeIf { !it.isBlank() }
                    ?: "manual submission failed"
                Log.w(
                    CATALOG_TAG,
                    "manual submission failed code=${response.code()} message=$message",
                )
                // This is caught just below, so a rejected submission is logged as a warning and
                // again as an error, then returned as a failure Result.
                throw IllegalStateException(message)
            }
            Log.i(
                CATALOG_TAG,
                "manual submission ok id=${data.id} keyword=$expectedSource",
            )
            Result.success(data)
        } catch (exception: Throwable) {
            Result.failure<WorkManualSubmissionResponseDto>(exception).also {
                Log.e(
                    CATALOG_TAG,
                    "manual submission failed keyword=$expectedSource",
                    exception,
                )
            }
        }
        return result
    }

    private suspend fun submitSearch(): Any? {
        val submit = arg0 as suspend (String, String?, String, String?, String?) -> Result<WorkManualSubmissionResponseDto>
        val isLoading = arg1 as MutableState<Boolean>
        val errorText = arg2 as MutableState<String?>
        val source = arg3 as MutableState<String>
        val titleHint = arg4 as MutableState<String>
        val remark = arg5 as MutableState<String>
        val coverOriginal = arg6 as MutableState<String>
        val coverShared = arg7 as MutableState<String>
        val submitted = arg8 as MutableState<Boolean>
        val failureMessage = arg9 as String

        // Loading is raised and any old error cleared before the suspending call, so the form
        // shows progress and no stale error while waiting.
        isLoading.value = true
        errorText.value = null

        // Blank title hint and cover values are sent as null, while the remark is passed through
        // unchanged even when blank.
        val result = submit(
            source.value,
            titleHint.value.takeUnless(String::isBlank),
            remark.value,
            coverOriginal.value.takeUnless(String::isBlank),
            coverShared.value.takeUnless(String::isBlank),
        )

        val exception = result.exceptionOrNull()
        if (exception == null) {
            submitted.value = true
        } else {
            // failureMessage is used only when the exception has no message; an empty message is
            // shown as is.
            errorText.value = exception.message ?: failureMessage
        }

        // Reached after either branch, so loading is cleared on success and on a failed Result
        // alike.
        isLoading.value = false
        return Unit
    }
}

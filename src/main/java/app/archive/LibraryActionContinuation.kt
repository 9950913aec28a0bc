/*
 * Packs four coroutine actions into one suspend-function object. Each secondary constructor fixes
 * kind to 0–3 and maps its arguments onto the shared id, host, owner, input, extra and sourceUrl
 * slots, and invoke casts those slots back according to kind. Kind 0 queries books for a path
 * segment, kind 1 stores a content fingerprint on a book, kind 2 starts a translation job, and any
 * other kind toggles data protection. The primary constructor is private, so every instance comes
 * from a secondary constructor and its slot layout matches what invoke expects for its kind.
 */
package app.archive

import android.util.Log
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import app.reader2.ReaderViewModel
import app.inject.AppViewModel
import app.ui.compose2.ErrorMessage
import app.archive2.ArchiveSource
import app.reader.share.SettingToggleLambda
import app.logging.DebugLog
import com.facebook.imagepipeline.nativecode.c_2
import net.fenriria.app.R
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.reader.translate.ComicTranslateTaskResponseDto

// Coroutine body for library and reader actions; [kind] selects which action runs.
internal class LibraryActionContinuation private constructor(
    val kind: Int,
    val id: Int,
    val host: AppViewModel?,
    val owner: ReaderViewModel?,
    val input: Any?,
    val extra: Any?,
    val sourceUrl: String?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 0 puts the segments in input and the storage model in extra, and uses id as the index
     * of the segment to open.
     */
    constructor(
        segments: List<LocalPathSegment>,
        index: Int,
        storage: StorageViewModel,
        viewModel: AppViewModel
    ) : this(0, index, viewModel, null, segments, storage, null)

    /**
     * Kind 1 uses id as the book id and keeps the source and file object in input and extra for
     * fingerprinting.
     */
    constructor(
        readerViewModel: ReaderViewModel,
        source: ArchiveSource,
        fileObject: FileObject,
        bookId: Int
    ) : this(1, bookId, null, readerViewModel, source, fileObject, null)

    /**
     * Kind 2 uses id as the page index and input as the fallback target language; sourceUrl is
     * used only when the response has none.
     */
    constructor(
        readerViewModel: ReaderViewModel,
        pageIndex: Int,
        dto: ComicTranslateTaskResponseDto,
        targetLang: String,
        sourceUrl: String
    ) : this(2, pageIndex, null, readerViewModel, targetLang, dto, sourceUrl)

    /**
     * Kind 3 needs only the app view model and runs the data-protection toggle in the else branch
     * of invoke.
     */
    constructor(viewModel: AppViewModel) : this(3, 0, viewModel, null, null, null, null)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // An out-of-range index yields null and ends the action without any message, e.g.
                // index 5 with three segments does nothing.
                val segment = (input as List<LocalPathSegment>).getOrNull(id) ?: return
                (extra as StorageViewModel).queryBooks(segment.path).onFailure { error ->
                    Log.w("LocalLibraryScreen", error.message ?: "Navigation failed", error)
                    // A failure is both logged and posted to the host as a user-facing error,
                    // while success posts nothing.
                    host!!.postMessage(ErrorMessage(error.message ?: "Navigation failed"))
                }
            }

            1 -> {
                val readerViewModel = owner!!
                val db = readerViewModel.database
                // The fingerprint is trimmed before it is stored, and a null, empty or
                // whitespace-only result ends the action before the database is read.
                val fp = readerViewModel.computeFingerprint(input as ArchiveSource, extra as FileObject)
                    ?.trim()
                    ?.takeIf { it.isNotEmpty() }
                    ?: return
                // Only books without a fingerprint get one.
                val book = db.bookDao().findById(id)?.takeIf { it.contentFingerprint.isNullOrBlank() }
                    ?: return
                book.contentFingerprint = fp
                db.bookDao().updateAll(book)
                // The in-memory current book gets the same value only when it is the book that was
                // just updated.
                readerViewModel.currentBook?.let { current ->
                    if (current.id == id) {
                        current.contentFingerprint = fp
                    }
                }
                DebugLog.log("[ContentFingerprint] bookId=$id fp=$fp")
                // The bookmark put and the prefetch run only after a fingerprint was saved; every
                // early return skips both.
                readerViewModel.bookmarkState.schedulePut(id)
                readerViewModel.startPrefetch()
            }

            2 -> {
                val dto = extra as ComicTranslateTaskResponseDto
                val targetLang = input as String
                // The job starts in RUNNING state with translatedImageUrl, or stagesJsonUrl if
                // that is null, and each null field in the response falls back to the
                // constructor's language, to its source URL, or to a fixed platform name.
                owner!!.startTranslationJob(
                    id,
                    dto.taskId,
                    "RUNNING",
                    dto.translatedImageUrl ?: dto.stagesJsonUrl,
                    null,
                    false,
                    targetLang = dto.targetLang ?: targetLang,
                    comicId = dto.comicId,
                    sourcePlatform = dto.sourcePlatform ?: "fenriria-android",
                    sourceId = dto.sourceId,
                    sourceUrl = dto.sourceUrl ?: sourceUrl,
                    coverImageUrl = dto.coverImageUrl
                )
            }

            else -> {
                val viewModel = host!!
                // Turning data protection on requires biometric authentication; turning it off does not.
                if (!viewModel.uiStateFlow.value) {
                    // Without a biometric helper the user sees a generic error toast, and
                    // protection stays off.
                    val biometric = viewModel.biometric ?: run {
                        Log.w("AppViewModel", "biometricSupport: BiometricUtils not initialized")
                        Toast.makeText(
                            viewModel.context,
                            viewModel.context.getString(R.string.error_unknown),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // runCatching turns an authentication exception into a failed result, so the
                    // state and the stored setting change only on success, and the error is only
                    // logged.
                    val result = runCatching { biometric.authenticate() }
                    if (result.isSuccess) {
                        viewModel.dataProtectionState.emit(true)
                        c_2.s(viewModel.settingsReader.store, SettingToggleLambda(true, null, 8))
                    }
                    result.exceptionOrNull()?.let { error ->
                        Log.e("AppViewModel", "biometricSupport: failed to enable data protection", error)
                    }
                } else {
                    // Turning protection off emits false and stores the off value with no prompt.
                    viewModel.dataProtectionState.emit(false)
                    c_2.s(viewModel.settingsReader.store, SettingToggleLambda(false, null, 8))
                }
            }
        }
    }
}

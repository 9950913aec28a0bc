/*
 * Suspend helpers for a drag captcha check and two view-model actions. verifyDragCaptcha sends the
 * dp offset through the interactor and tracks progress and errors in the given Compose states.
 * bindSelection mirrors a catalog fetch into the model's state as loading, then success or error.
 * On success it hands the cached work id onward. The last helper sets the reader's current file
 * before showing reading progress.
 */
package app.hub

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.home2.AppHomeState
import app.inject.ReaderViewModel
import app.work.ErrorResult
import app.work.LoadingResult
import app.work.SuccessResult
import app.work.WorkLookupHitDto
import app.work.WorkLookupViewModel
import net.fenriria.app.R
import net.fenriria.app.auth.hub.BlockPuzzlePayload
import net.fenriria.app.auth.hub.HubBlockCaptchaInteractor
import net.fenriria.app.model.FileObject

suspend fun verifyDragCaptcha(
    interactor: HubBlockCaptchaInteractor,
    payload: BlockPuzzlePayload,
    horizontalDp: Int,
    onSuccess: (String) -> Unit,
    context: Context,
    verifyingState: MutableState<Boolean>,
    errorMessageState: MutableState<String?>,
    captchaStore: MutableIntState
) {
    verifyingState.value = true
    // A previous error is cleared before each new attempt.
    errorMessageState.value = null
    try {
        val result = interactor.verifyDrag(payload, horizontalDp)
        result.onSuccess { captchaToken ->
            onSuccess(captchaToken)
        }.onFailure { throwable ->
            errorMessageState.value = throwable.message?.takeIf {
                it.isNotBlank()
            } ?: context.getString(R.string.hub_captcha_verify_failed)
            // Increments only on a failed check, so observers of captchaStore can react to each
            // failure; success leaves it unchanged.
            captchaStore.intValue = captchaStore.intValue + 1
        }
    } finally {
        // Runs even when verifyDrag throws or the coroutine is cancelled, so verifying never stays
        // true.
        verifyingState.value = false
    }
}

suspend fun WorkLookupViewModel.bindSelection(
    o_id: String,
    n_id: String,
    mediaSourceId: String,
    hit: WorkLookupHitDto,
    coverIndex: Int,
    captchaToken: String?,
    onBound: (String) -> Unit
) {
    state.value = LoadingResult
    repository
        .fetchCatalogPage(
            o_id = o_id,
            n_id = n_id,
            mediaSourceId = mediaSourceId,
            hit = hit,
            coverIndex = coverIndex,
            hits = activeHits,
            captchaToken = captchaToken
        )
        .onSuccess { cachedWorkId ->
            state.value = SuccessResult
            onBound(cachedWorkId)
        }.onFailure { throwable ->
            val message = throwable.message ?: "绑定失败"
            Log.e("WorkLookupViewModel", "bindSelection failed", throwable)
            // Failures are logged with their stack trace before the error result is published.
            state.value = ErrorResult(message)
        }
}

suspend fun ReaderViewModel.setCurrentFileAndShowProgress(
    file: FileObject,
    parents: List<FileObject>,
    comicId: String,
    idx: Int,
    context: AppHomeState,
    serverKey: String,
    user: String
) {
    setCurrentFile(file, parents, comicId, idx)
    showReadingProgress(
        context,
        serverKey = serverKey,
        user = user
    )
}

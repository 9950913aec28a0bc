/*
 * Opens a pending Pixiv item in the reader once content is shown, passing its file, file list and
 * start page to the view model's template open.
 */
package app.inject

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import app.home2.AppHomeState
import app.drive.AppLog
import app.open.PendingPixivOpen

internal suspend fun pixivOpenCoroutine(
    contentShown: Boolean,
    aurora: ReaderViewModel,
    gamePageRefererUrl: String,
    gameListRefererUrl: String,
    openInReader: AppHomeState,
    dialogState: MutableState<PendingPixivOpen?>,
) {
    if (!contentShown) return

    val pending = dialogState.value ?: return
    // Waits 150 ms before opening, and only the view model's dialog state is cleared here, not the
    // one passed in.
    kotlinx.coroutines.delay(150)
    // Clear the pending open still held by the view model before opening
    if (aurora.dialogState.value != null) aurora.dialogState.value = null
    aurora.openWithTemplate(
        targetFileObject = pending.fileObject,
        initialFiles = pending.fileList,
        pageReferrer = gamePageRefererUrl,
        referrer = gameListRefererUrl,
        openInTarget = openInReader,
        startPageIndex = pending.startPageIndex,
    )
    AppLog.info("MainActivity PixivOpen kind=${pending.fileObject.type.value} title=${pending.illustTitle}")
}

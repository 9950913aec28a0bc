/*
 * Runs once the reader reports ready. It goes on only when the reader's active URI matches the
 * file MainViewModel is opening. It then clears the ready flag and the bookmark, and either opens
 * the reader directly for image files or shows the continue-reading prompt.
 */
package app.filebrowser

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.drive.AppLog
import app.home2.AppHomeState
import app.main.MainViewModel
import app.reader2.ReaderViewModel
import kotlinx.coroutines.launch
import net.fenriria.app.R
import net.fenriria.app.model.FileType

/**
 * 阅读器准备好后，确认正在打开的文件与之一致，再进入阅读或提示继续阅读。
 */
internal suspend fun navigateAfterReady(
    readerViewModel: ReaderViewModel,
    mainViewModel: MainViewModel,
    appHomeState: AppHomeState,
    readyState: MutableState<Boolean>,
    context: Context,
) {
    if (!readyState.value) return
    val uri = readerViewModel.getActiveUri() ?: return
    val object_ = mainViewModel.openingFile
    // With no opening file or a different URI, the call logs and returns, leaving readyState set
    // for a later call.
    if (object_ == null || object_.uri() != uri) {
        AppLog.d("[RemoteLibrary] SMB navigate skip: opening mismatch ready=$uri opening=${object_?.uri()}")
        return
    }
    // Cleared before navigating, so a repeated call returns early until the reader becomes ready
    // again.
    readyState.value = false
    readerViewModel.bookmarkState.value = null
    val msg = context.getString(R.string.reading_continue_title)
    val gotoMsg = context.getString(R.string.reading_continue_message)
    val libraryFile = object_
    val isImage = libraryFile.type == FileType.ImageFile
    if (isImage) {
        mainViewModel.viewModelScope.launch {
            appHomeState.openReader()
        }
        return
    }
    mainViewModel.showContinueReading(appHomeState, msg, gotoMsg)
}

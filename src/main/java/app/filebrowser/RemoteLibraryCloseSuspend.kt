/*
 * Suspend helpers for closing remote library work: closeFile passes a file and the current
 * storageSession to LibraryCoroutine on the IO dispatcher, and closeSession closes the session and
 * resets the view model's server, file and loading state.
 */
package app.filebrowser

import app.tasks.LibraryCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.model.FileObject

/**
 * 在 IO 线程上处理从远程库打开的文件。
 */
internal suspend fun RemoteLibraryViewModel.closeFile(file: FileObject) {
    withContext(Dispatchers.IO) {
        LibraryCoroutine.close(file, storageSession)
    }
}

/**
 * 关闭当前 storageSession，并清空服务器、文件列表与加载状态。
 */
internal suspend fun RemoteLibraryViewModel.closeSession() {
    storageSession?.let { session ->
        // 关闭失败时忽略异常，继续释放会话
        runCatching { session.close() }
        com.bumptech.glide.g_2.r().c(session)
    }
    // These resets run even when there was no session, so every call ends in the same empty, idle
    // state.
    storageSession = null
    currentServer.value = null
    selectedServer.value = null
    files.value = emptyList()
    refreshCount.value += 1
    resetLoadingFlags()
    errorEvents.value = RemoteLibraryViewState.Idle
}

/*
 * Opens a remote archive only after its provider connects and ArchivePrecheck succeeds on the IO
 * dispatcher. The password is the one passed in, or else one cached in shared preferences for the
 * file's URI. On success it stores a caller-supplied password and opens the remote document. It
 * copies a non-empty password to the reader screen before calling openPdfDocument. On any failure
 * it clears the remote loading state, sends password errors to onRemoteFileOpen and shows other
 * errors. Each of the three outcomes calls onLoadEnd once.
 */
package app.workdetail

import android.content.Context
import android.net.Uri
import android.util.Log
import app.archive2.ArchivePasswordException
import app.cover.ArchiveCoverUtils
import app.cover.CoverLoaderFactory
import app.filebrowser.ArchivePrecheck
import app.filebrowser.DirectoryBrowser
import app.home2.AppHomeState
import app.inject.ReaderViewModel
import app.reader2.ReaderViewModel as ReaderScreenModel
import app.tasks.CoroutineTask
import app.ui.compose2.ErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.R
import net.fenriria.app.model.FileObject

/**
 * Precheck a remote archive, handle password requirement and hand off to the reader
 */
internal class RemoteArchiveOpener(
    private val remoteFile: FileObject,
    private val password: String?,
    private val readerNavigator: ReaderViewModel,
    private val readerScreen: ReaderScreenModel,
    private val readingSettings: AppHomeState,
    private val context: Context,
    private val fileList: List<FileObject>,
    private val onLoadEnd: () -> Unit,
    private val onRemoteFileOpen: (FileObject) -> Unit,
    private val directoryBrowser: DirectoryBrowser,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke() {
        // This repeats the connection check done in ReadingLauncherJob.run, now inside the
        // launched coroutine.
        val connected =
            withContext(Dispatchers.IO) {
                CoroutineTask(remoteFile, directoryBrowser).run()
            }
        // If the connection check failed, show an error and return.
        if (!connected) {
            onLoadEnd()
            // remoteLoading is cleared and the screen reset here and in the failure branch, but
            // not on success.
            readerScreen.remoteLoading.value = null
            readerScreen.resetState()
            val connectMsg = context.getString(R.string.work_detail_start_reading_remote_connect_failed)
            Log.w(
                "WorkDetailReadingLauncher",
                "openRemoteArchive: remote provider connect failed uri=" + remoteFile.uri() +
                    " host=" + remoteFile.hostname
            )
            readerNavigator.showError(ErrorMessage(connectMsg))
            return
        }

        // Use the given password, else a cached password for this remote file URI (or none).
        val uri = Uri.parse(remoteFile.uri())
        val cacheKey = ArchiveCoverUtils.uriCacheKey(uri)
        var pwd = password
        // Only null triggers the lookup. An empty string is used as given, and it is neither
        // stored nor copied to the reader screen.
        if (pwd == null) pwd = CoverLoaderFactory.sharedPrefs?.getString("archive_password_$cacheKey", null)
        val usedPassword: String? = pwd

        val openResult =
            runCatching {
                withContext(Dispatchers.IO) {
                    ArchivePrecheck(
                        forceRefresh = forceRefresh,
                        directoryBrowser = directoryBrowser,
                        remoteFile = remoteFile,
                        password = usedPassword
                    ).invoke()
                }
            }
        if (openResult.isSuccess) {
            // Persist successful precheck password if user supplied one.
            if (!password.isNullOrEmpty()) {
                // Only the password passed in is stored, so a cached password that succeeds is not
                // written again.
                CoverLoaderFactory.sharedPrefs?.edit()?.putString(
                    "archive_password_$cacheKey",
                    password
                )?.apply()
            }
            onLoadEnd()
            readerNavigator.openRemoteDocument(remoteFile, fileList, readingSettings, usedPassword)
            // A null or empty password leaves the reader screen's archivePassword and
            // extractPassword as they were.
            if (!usedPassword.isNullOrEmpty()) {
                readerScreen.archivePassword = usedPassword
                readerScreen.extractPassword = usedPassword
            }
            readerScreen.openPdfDocument(context, remoteFile, fileList)
        } else {
            onLoadEnd()
            readerScreen.remoteLoading.value = null
            readerScreen.resetState()
            val error = openResult.exceptionOrNull()
            // A password failure goes to onRemoteFileOpen rather than being shown as an error
            // message.
            if (error is ArchivePasswordException) {
                onRemoteFileOpen(remoteFile)
            } else {
                // An exception without a message is shown as "Open failed", and the log includes
                // the throwable when there is one.
                val uiMessage = error?.message ?: "Open failed"
                error?.let {
                    Log.e("WorkDetailReadingLauncher", "remote archive precheck failed uri=" + remoteFile.uri(), it)
                } ?: Log.e("WorkDetailReadingLauncher", "remote archive precheck failed uri=" + remoteFile.uri())
                readerNavigator.showError(ErrorMessage(uiMessage))
            }
        }
    }
}

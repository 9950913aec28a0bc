/*
 * Opens an archive chosen in the browser: it resolves a password, runs a precheck on the IO
 * dispatcher, then either hands the file to the reader or records why the open failed. Remote
 * files also get timing logs, loading-callback updates and session setup or reset, while local
 * files go to openWithTemplate. Outcomes are reported through the needsPassword and failedFile
 * states or through posted messages.
 */
package app.filebrowser

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import app.archive2.ArchivePasswordException
import app.cover.ArchiveCoverUtils
import app.cover.CoverLoaderFactory
import app.inject.ReaderViewModel
import app.drive.AppLog
import app.reader2.ReaderViewModel as ReaderState
import app.home2.AppHomeState
import app.tasks.SuspendTaskContinuation
import app.ui.compose2.ErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.model.FileObject

class ArchiveOpener(private val file: FileObject, private val initialPassword: String?, private val checkZip: Boolean, private val onLoading: (Boolean) -> Unit, private val messages: ReaderViewModel, private val cache: RemoteLibraryViewModel, private val listing: AppHomeState, private val archiveSession: ReaderState, private val context: Context, private val pathLabel: String, private val displayName: String, private val rememberPasswordFlag: MutableState<Boolean>, private val needsPassword: MutableState<Boolean>, private val failedFile: MutableState<FileObject?>) {
    suspend fun open() {
        val uri = Uri.parse(file.uri())
        val prefs = CoverLoaderFactory.sharedPrefs
        val key = ArchiveCoverUtils.uriCacheKey(uri)
        // Fall back to a remembered password for this archive when none was given
        val perFilePwd = initialPassword ?: prefs?.getString("archive_password_" + key, null)
        val pwd = perFilePwd
        val t0 = SystemClock.elapsedRealtime()
        // runCatching turns any exception from the precheck into a failed result. ArchivePrecheck
        // returns at once unless checkZip is set and the file is remote, so for a local file the
        // check does nothing and ok is a success.
        val ok = kotlin.runCatching { withContext(Dispatchers.IO) { ArchivePrecheck(cache = cache, file = file, checkArchive = checkZip, password = pwd).run() } }
        val dt = (SystemClock.elapsedRealtime() - t0).toInt()
        if (isRemoteProtocol(file) && (checkZip) && ok.isFailure) {
            val msg = ok.exceptionOrNull()?.message ?: ""
            AppLog.log("[SMB][Open] ZIP precheck failed after ${dt}ms: $msg")
        } else if (isRemoteProtocol(file) && checkZip) {
            withContext(Dispatchers.Main) { SuspendTaskContinuation(archiveSession, context, dt) }
        }
        if (ok.isSuccess) {
            // Only a password passed in by the caller is saved, under the same key read above, and
            // only when the remember flag is set. A password loaded from preferences is not
            // written back.
            if (!initialPassword.isNullOrEmpty() && rememberPasswordFlag.value) CoverLoaderFactory.sharedPrefs?.edit()?.putString("archive_password_" + key, initialPassword)?.apply()
            needsPassword.value = false
            failedFile.value = null
            if (isRemoteProtocol(file)) {
                // Remote opens clear the loading indicator here; the local branch does not call
                // onLoading.
                onLoading(false)
                messages.openReaderFromHome(file, cache.files.value, listing, pwd)
                if (!pwd.isNullOrEmpty()) {
                    archiveSession.archivePassword = pwd
                    archiveSession.currentBookPath = pwd
                }
                archiveSession.beginTranslation(context, file, emptyList())
            } else messages.openWithTemplate(file, cache.files.value, pathLabel, displayName, listing, pwd)
        } else {
            if (isRemoteProtocol(file)) {
                onLoading(false)
                // Clears the session's active URI and resets the session, so no remote archive
                // stays selected after the failure.
                archiveSession.activeUriState.value = null
                archiveSession.resetState()
            }
            val ex = ok.exceptionOrNull()
            if (ex is ArchivePasswordException) {
                failedFile.value = file
                // needsPassword becomes true only when a non-empty password was supplied and
                // rejected. With none supplied it is false, while failedFile still marks the file.
                needsPassword.value = !initialPassword.isNullOrEmpty()
            } else messages.refreshFileList(ErrorMessage(ex?.message ?: "Open failed"))
        }
    }
}

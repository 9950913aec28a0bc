/*
 * Opens a local archive from a file's storage URI and publishes it to the ReaderViewModel. It
 * tries the session password first, then the saved one. On success it records the password,
 * publishes the entry names and the archive, resets reader state, emits Loaded and loads the first
 * page if there is one. A password exception shows the password dialog; any other failure emits
 * Failed.
 */
package app.reader2

import android.content.Context
import android.net.Uri
import android.util.Log
import app.archive2.ArchivePasswordException
import app.cache.ArchiveCacheKeys
import app.drive.AppLog
import app.prefs.AppPreferences
import com.facebook.imagepipeline.nativecode.b_2
import kotlinx.coroutines.CoroutineScope
import net.fenriria.app.model.FileObject

class LocalArchiveOpenJob(
    private val file: FileObject,
    private val context: Context,
    private val viewModel: ReaderViewModel,
    private val scope: CoroutineScope,
) {

    suspend fun run(): Any? {
        val uri = Uri.parse(file.stableStorageUri())
        try {
            // If the provider gives no stream, run returns null and emits no load state.
            val stream = context.contentResolver.openInputStream(uri) ?: return null
            // Derived from the URI; also names the saved preference "archive_password_<key>".
            val cacheKey = ArchiveCacheKeys.cacheKey(uri)
            // A password typed in this session wins over the saved one.
            val password = viewModel.pendingArchivePassword
                ?: AppPreferences.prefs?.getString("archive_password_$cacheKey", null)
            AppLog.info("[ArchivePassword] Local open start key=$cacheKey hasPassword=${!password.isNullOrEmpty()}")

            val archive = b_2.q(context, uri, stream, password)
            // Loading happens before any view model state is touched, so a failure here leaves the
            // previous archive in place.
            archive.load()

            AppLog.info("[ArchivePassword] Local open success key=$cacheKey")
            // Keeps the password that worked, even if it came from preferences, so later opens
            // this session reuse it.
            viewModel.pendingArchivePassword = password
            viewModel.onLocalArchiveOpened(file, archive)
            viewModel.pageNames.value = archive.entries().toList()
            viewModel.currentArchive = archive
            stream.close()
            viewModel.resetReaderState()
            viewModel.loadState.emit(ReaderLoadState.Loaded)
            // An empty archive still counts as loaded, but no page is requested.
            if (!archive.isEmpty()) {
                viewModel.loadPage(scope, 0, false)
            }
            return Unit
        } catch (e: Throwable) {
            e.printStackTrace()
            AppLog.error("[ArchivePassword] Local open failed: ${e.javaClass.simpleName} msg=${e.message} uri=$uri")
            val message = "[ArchivePassword] Local open failed uri=$uri msg=${e.message}"
            Log.e("ReaderViewModel", message, e)
            return if (e is ArchivePasswordException) {
                // Only the session password is checked, so a rejected saved password with nothing
                // pending shows the dialog without PASSWORD_ERROR.
                val triedPassword = viewModel.pendingArchivePassword
                viewModel.archivePasswordError.value =
                    if (!triedPassword.isNullOrEmpty()) "PASSWORD_ERROR" else null
                viewModel.showArchivePasswordDialog.value = true
                AppLog.info("[ArchivePassword] Local password required -> show dialog")
                Unit
            } else {
                // tryEmit does not suspend, so the failure is reported from inside the catch
                // block.
                viewModel.loadState.tryEmit(ReaderLoadState.Failed(e))
            }
        }
    }
}

/*
 * Prechecks a local archive by building a preview on the IO dispatcher before opening it in the
 * reader. The password is the one passed in, or else one cached in shared preferences under
 * "archive_password_" plus a cache key taken from the file's stable storage URI. After a
 * successful preview, a caller-supplied password is stored and the archive is opened with the
 * password used. A password failure is handed back through onLocalFileOpen, and any other failure
 * is logged and shown as an error message.
 */
package app.workdetail

import android.content.Context
import android.net.Uri
import android.util.Log
import app.archive.PreviewLoader
import app.archive2.ArchivePasswordException
import app.cover.ArchiveCoverUtils
import app.cover.CoverLoaderFactory
import app.home2.AppHomeState
import app.inject.ReaderViewModel
import app.ui.compose2.ErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.model.FileObject

/**
 * Precheck/preview archive from local storage (and prompt for password when needed).
 */
internal class LocalArchivePrecheck(
    private val file: FileObject,
    private val password: String?,
    private val readerNavigator: ReaderViewModel,
    private val readingSettings: AppHomeState,
    private val onLocalFileOpen: (FileObject) -> Unit,
    private val fileList: List<FileObject>,
    private val displayTitle: String,
    private val displaySubtitle: String,
    private val context: Context
) {
    suspend operator fun invoke() {
        val uri = Uri.parse(file.stableStorageUri())
        val cacheKey =
            ArchiveCoverUtils.uriCacheKey(uri)
        // The local var shadows the constructor property, which stays reachable as this.password.
        // Only null triggers the cache lookup, so an empty string is used as given.
        var password = password
        if (password == null) {
            password = CoverLoaderFactory.sharedPrefs?.getString("archive_password_$cacheKey", null)
        }
        val archivePassword = password
        // runCatching turns any exception from the preview, including a password failure, into a
        // failed Result that is examined below.
        val previewResult =
            runCatching {
                withContext(Dispatchers.IO) {
                    PreviewLoader(file = file, password = archivePassword, context = context, uri = uri).invoke()
                }
            }
        if (previewResult.isSuccess) {
            // Persist successful precheck password if user supplied one.
            if (!this.password.isNullOrEmpty()) {
                CoverLoaderFactory.sharedPrefs?.edit()?.putString(
                    "archive_password_$cacheKey",
                    this.password
                )?.apply()
            }
            readerNavigator.openArchive(
                target = file,
                fileList = fileList,
                displayTitle = displayTitle,
                displaySubtitle = displaySubtitle,
                readingSettings = readingSettings,
                archivePassword = archivePassword
            )
        } else {
            val error = previewResult.exceptionOrNull()
            // A password error is not shown as a message; the file is passed to onLocalFileOpen
            // instead.
            if (error is ArchivePasswordException) {
                onLocalFileOpen(file)
            } else {
                val uiMessage = error?.message ?: "Open failed"
                // The error is logged with its throwable when one exists, and the user sees its
                // message, or "Open failed" when it has none.
                error?.let {
                    Log.e(
                        "WorkDetailReadingLauncher",
                        "local archive precheck failed bookUrl=" + file.stableStorageUri(),
                        it
                    )
                } ?: Log.e(
                    "WorkDetailReadingLauncher",
                    "local archive precheck failed bookUrl=" + file.stableStorageUri()
                )
                readerNavigator.showError(ErrorMessage(uiMessage))
            }
        }
    }
}

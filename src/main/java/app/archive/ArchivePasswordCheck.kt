/*
 * Checks whether an archive can be opened before handing it to the reader. It counts pages on the
 * IO dispatcher, using the typed password or, if none was typed, one stored in shared preferences
 * under a key built from the file's URI. On success it clears the prompt state and opens the file.
 * A password error sets the state holders so a prompt can be shown, and any other error is logged
 * and reported through refreshFileList.
 */
package app.archive

import android.content.Context
import android.net.Uri
import android.util.Log
import app.archive2.ArchivePasswordException
import app.cover.ArchiveCoverUtils
import app.cover.CoverLoaderFactory
import app.home2.AppHomeState
import app.inject.ReaderViewModel
import app.ui.compose2.ErrorMessage
import k1.y0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.model.FileObject

class ArchivePasswordCheck(
    private val file: FileObject,
    private val initialPassword: String?,
    private val listener: ReaderViewModel,
    private val preferences: StorageViewModel,
    private val libraryPath: String,
    private val archiveName: String,
    private val source: AppHomeState,
    private val context: Context,
    private val rememberPassword: y0_2<Boolean>,
    private val hasPassword: y0_2<Boolean>,
    private val openedFile: y0_2<FileObject?>,
) {
    suspend operator fun invoke() {
        val uri = Uri.parse(file.stableStorageUri())
        val uriKey = ArchiveCoverUtils.uriCacheKey(uri)
        // Only a null typed password falls back to the stored one; an empty string is passed on as
        // is.
        val effectivePassword = initialPassword
            ?: CoverLoaderFactory.sharedPrefs?.getString("archive_password_$uriKey", null)

        // runCatching turns any exception thrown while counting into a failed result, so the code
        // below can branch on its type.
        val pageCount = runCatching {
            withContext(Dispatchers.IO) {
                PreviewLoader(file, effectivePassword, context, uri).countPages()
            }
        }
        if (pageCount.isSuccess) {
            // Only a non-empty typed password is written, and only when rememberPassword is set; a
            // stored password that worked is not rewritten.
            if (!initialPassword.isNullOrEmpty() && rememberPassword.value) {
                CoverLoaderFactory.sharedPrefs?.edit()?.putString("archive_password_$uriKey", initialPassword)?.apply()
            }
            hasPassword.value = false
            openedFile.value = null
            listener.openWithTemplate(
                file = file,
                files = preferences.currentFiles(),
                libraryPath = libraryPath,
                libraryName = archiveName,
                settings = source,
                password = effectivePassword,
            )
            return
        }

        val e = pageCount.exceptionOrNull()
        if (e is ArchivePasswordException) {
            openedFile.value = file
            // True means a typed password was rejected; false means none was typed, as on a first
            // try with a stored password or no password.
            hasPassword.value = !initialPassword.isNullOrEmpty()
        } else {
            if (e != null) {
                Log.e("LocalLibraryScreen", e.message ?: "Open archive precheck failed", e)
            } else {
                Log.w("LocalLibraryScreen", "Open archive precheck failed (unknown)")
            }
            listener.refreshFileList(ErrorMessage(e?.message ?: "Open failed"))
        }
    }
}

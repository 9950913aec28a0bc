/*
 * Resolves a book URL to a FileObject and sends it to the reader according to its file type and
 * storage protocol. run looks up the book with getBook on the IO dispatcher and builds the
 * FileObject. For cloud protocols it first checks the provider connection with CoroutineTask, then
 * calls openResolved. openResolved picks the sibling file list, then routes archives to
 * RemoteArchiveOpener, LocalArchivePrecheck or a direct open with a cached password. PDF and EPUB
 * files go to document or archive opening, and images to remote or local image viewing. The
 * loading callbacks bracket only the remote archive and remote document paths.
 */
package app.workdetail

import android.content.Context
import android.net.Uri
import android.util.Log
import app.archive2.ArchiveFormat
import app.bookmark2.BookDao
import app.bookmark2.DropboxProtocol
import app.bookmark2.GoogleDriveProtocol
import app.bookmark2.LocalContentProtocol
import app.bookmark2.OneDriveProtocol
import app.bookmark2.Protocol115
import app.bookmark2.SmbProtocol
import app.bookmark2.WebDavProtocol
import app.bookmark2.CymeVioProtocol
import app.cover.ArchiveCoverUtils
import app.cover.CoverLoaderFactory
import app.filebrowser.DirectoryBrowser
import app.home2.AppHomeState
import app.inject.ReaderViewModel as ReaderNavigatorModel
import app.reader2.ReaderViewModel
import app.tasks.CoroutineTask
import app.ui.compose2.ErrorMessage
import app.archive.StorageViewModel
import com.facebook.imagepipeline.nativecode.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.fenriria.app.R
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType

/**
 * Resolves the book at [bookUrl] to a [FileObject] and opens it in the reader,
 * connecting to the remote provider first when the file is remote.
 */
internal class ReadingLauncherJob(
    private val context: Context,
    private val bookUrl: String,
    private val source: BookDao,
    private val readerNavigator: ReaderNavigatorModel,
    private val directoryBrowser: DirectoryBrowser,
    private val fileRepository: StorageViewModel,
    private val readerScreen: ReaderViewModel,
    private val coroutineScope: CoroutineScope,
    private val readingSettings: AppHomeState,
    private val displayTitle: String,
    private val displaySubtitle: String,
    private val onLoadStart: () -> Unit,
    private val onLoadEnd: () -> Unit,
    private val onLocalFileOpen: (FileObject) -> Unit,
    private val onFailure: () -> Unit,
) {
    /**
     * Only an unresolved URL calls onFailure. A failed remote connection shows an error through
     * readerNavigator and returns without calling it.
     */
    suspend fun run() {
        val book = withContext(Dispatchers.IO) { getBook(source, bookUrl) }
        val resolved = FileObjectFactory.fromUri(context, bookUrl, book)
        if (resolved == null) {
            Log.w(TAG, "resolve file failed bookUrl=" + bookUrl)
            onFailure()
            return
        }
        val isRemote = FileObjectFactory.isCloudProtocol(resolved)
        if (isRemote) {
            // The connection check runs on the IO dispatcher and must return true before any file
            // is opened. The same check is repeated inside RemoteArchiveOpener for remote
            // archives.
            val connectedRemote =
                withContext(Dispatchers.IO) {
                    CoroutineTask(resolved, directoryBrowser).run()
                }
            if (!connectedRemote) {
                val connectFailedMessage =
                    context.getString(R.string.work_detail_start_reading_remote_connect_failed)
                Log.w(
                    TAG,
                    "remote provider connect failed bookUrl=" +
                        bookUrl + " proto=" + resolved.protocolType + " host=" + resolved.hostname
                )
                readerNavigator.showError(ErrorMessage(connectFailedMessage))
                return
            }
            openResolved(resolved)
        } else {
            openResolved(resolved)
        }
    }

    private suspend fun openResolved(resolved: FileObject) {
        // The list comes from the local repository for local content, or from the directory
        // browser for the listed cloud protocols. Any other protocol, or an empty list, falls back
        // to a list holding only the resolved file. For example, an SMB book whose browser listing
        // is empty opens with listOf(resolved).
        val fileList = when (resolved.protocolType) {
            LocalContentProtocol -> fileRepository.currentFiles()
            WebDavProtocol,
            SmbProtocol,
            CymeVioProtocol,
            DropboxProtocol,
            OneDriveProtocol,
            GoogleDriveProtocol,
            Protocol115 -> directoryBrowser.currentFiles.value
            else -> null
        }?.takeIf { it.isNotEmpty() } ?: listOf(resolved)
        // Each branch below chooses its open path by file type, then by whether the protocol is a
        // cloud one.
        when (resolved.type) {
            FileType.CompressedFile -> {
                val resolvedFile = resolved
                val isRemoteProtocol = FileObjectFactory.isCloudProtocol(resolvedFile)
                if (isRemoteProtocol) {
                    val remoteFile = resolvedFile
                    val fileList = fileList
                    // forceRefresh is true only when the value b_2.K returns for the file name
                    // equals ArchiveFormat.ZIP. It is passed through to ArchivePrecheck.
                    val forceRefresh = b_2.K(remoteFile.name) == ArchiveFormat.ZIP
                    onLoadStart()
                    // onLoadStart and this call both happen before the launch. The matching
                    // onLoadEnd is called by RemoteArchiveOpener on each of its outcomes.
                    readerScreen.setPageError(
                        R.string.remote_archive_load_title,
                        remoteFile.name,
                        remoteFile.uri()
                    )
                    // launch returns at once, so openResolved finishes before the archive is
                    // checked. The opener always gets a null password, so it looks up the cached
                    // one.
                    coroutineScope.launch {
                        RemoteArchiveOpener(
                            remoteFile = remoteFile,
                            fileList = fileList,
                            readingSettings = readingSettings,
                            readerScreen = readerScreen,
                            readerNavigator = readerNavigator,
                            context = context,
                            password = null,
                            onLoadEnd = onLoadEnd,
                            onRemoteFileOpen = onLocalFileOpen,
                            forceRefresh = forceRefresh,
                            directoryBrowser = directoryBrowser
                        )()
                    }
                } else {
                    // For local files, run the archive precheck flow (preview + password prefetch):
                    // use a cached password and ask for a missing or incorrect one.
                    if (resolved.protocolType == LocalContentProtocol) {
                        // Local content archives get a preview precheck in a new coroutine. The
                        // password is null, so the cached password is looked up.
                        coroutineScope.launch {
                            LocalArchivePrecheck(
                                file = resolved,
                                password = null,
                                readerNavigator = readerNavigator,
                                readingSettings = readingSettings,
                                onLocalFileOpen = onLocalFileOpen,
                                displayTitle = displayTitle,
                                displaySubtitle = displaySubtitle,
                                fileList = fileList,
                                context = context
                            ).invoke()
                        }
                    } else {
                        // Fallback: open directly using any saved password from cover prefs
                        val uri = Uri.parse(resolved.uri())
                        // Other non-cloud protocols skip the precheck and open directly. They use
                        // the password cached under the same "archive_password_" key scheme, or
                        // null when none is stored.
                        val cacheKey = ArchiveCoverUtils.uriCacheKey(uri)
                        val extractPassword =
                            CoverLoaderFactory.sharedPrefs?.getString("archive_password_$cacheKey", null)
                        readerNavigator.openArchive(
                            target = resolved,
                            fileList = fileList,
                            archivePassword = extractPassword,
                            displayTitle = displayTitle,
                            displaySubtitle = displaySubtitle,
                            readingSettings = readingSettings
                        )
                    }
                }
            }
            FileType.PdfFile,
            FileType.EpubFile -> {
                val resolvedFile = resolved
                val isRemoteProtocol = FileObjectFactory.isCloudProtocol(resolvedFile)
                if (isRemoteProtocol) {
                    val remoteFile = resolvedFile
                    // Unlike the archive path, onLoadEnd follows onLoadStart with nothing awaited
                    // between them. The document then opens with a null password.
                    onLoadStart()
                    readerScreen.setPageError(
                        R.string.remote_pdf_load_title,
                        remoteFile.name,
                        remoteFile.uri()
                    )
                    onLoadEnd()
                    readerNavigator.openRemoteDocument(remoteFile, fileList, readingSettings, null)
                    // openPdfDocument is also called for remote EPUB files, since both types share
                    // this branch.
                    readerScreen.openPdfDocument(context, remoteFile, fileList)
                } else {
                    // Local PDF and EPUB files go through openArchive with no password.
                    readerNavigator.openArchive(
                        target = resolved,
                        fileList = fileList,
                        archivePassword = null,
                        displayTitle = displayTitle,
                        displaySubtitle = displaySubtitle,
                        readingSettings = readingSettings
                    )
                }
            }
            FileType.ImageFile -> {
                // Image files are opened as remote or local images. The local path receives the
                // resolved file but not fileList.
                if (FileObjectFactory.isCloudProtocol(resolved)) {
                    readerNavigator.openRemoteImages(resolved, fileList, readingSettings)
                } else {
                    readerNavigator.openLocalImages(readingSettings, resolved)
                }
            }
            else -> {
                // Any other file type is logged and reported with the unsupported-type string;
                // onFailure is not called.
                Log.w(TAG, "unsupported file type=" + resolved.type.value + " bookUrl=" + bookUrl)
                val unsupportedMessage =
                    context.getString(R.string.work_detail_start_reading_unsupported)
                readerNavigator.showError(ErrorMessage(unsupportedMessage))
            }
        }
    }

    private companion object {
        /**
         * The same tag string appears as a literal in the LocalArchivePrecheck and
         * RemoteArchiveOpener logs.
         */
        const val TAG = "WorkDetailReadingLauncher"
    }
}

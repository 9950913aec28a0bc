/*
 * Holds the reader screen's state for one open book and loads it from local storage, WebDAV, SMB
 * or CymeVio as an archive, a PDF or a loose image. loadFilename cancels the previous load and
 * download observer, closes the old ContentReader, then dispatches on protocol and file type to a
 * matching reader routine. For local images, that routine sets contentReader, emits the pages and
 * Success, and marks the uri prepared. The remotePrepare helpers keep a progress overlay for
 * remote opens, and a pending list-open target uri is matched against preparedUri to raise a tick
 * for the list screen. Password failures reopen the password dialog, and submitArchivePassword
 * restarts loadFilename; updateBook and updateBookPageIndex persist position and status, and
 * dispose tears everything down off the main thread.
 */
package net.fenriria.app.ui.reader

import android.content.Context
import android.net.Uri
import android.provider.Settings
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.orhanobut.logger.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import net.fenriria.app.di.BookCacheDirectory
import net.fenriria.app.di.BookCoverCacheDirectory
import java.io.File
import java.io.InputStream
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import net.fenriria.app.database.AppDatabase
import net.fenriria.app.database.Book
import net.fenriria.app.database.BookStatus
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.di.PersistentSettingStore
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.BookPage
import net.fenriria.app.model.BookPageStatus
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import net.fenriria.app.ui.reader.contentreader.ArchivePasswordRequiredException
import net.fenriria.app.ui.reader.contentreader.ContentReader
import net.fenriria.app.ui.reader.contentreader.JBindingArchiveReader
import net.fenriria.app.ui.reader.contentreader.PdfContentReader
import net.fenriria.app.ui.reader.contentreader.findIndex
import net.fenriria.app.ui.reader.contentreader.local.DocumentDispersedReader
import net.fenriria.app.ui.reader.widget.RemoteArchivePrepareLine
import net.fenriria.app.ui.reader.widget.RemoteArchivePrepareState
import net.fenriria.app.utils.ImportFilenameMetadata
import net.fenriria.app.utils.image.CoverCacheKey
import net.fenriria.app.utils.image.getImageSize
import net.fenriria.network.FileProvider
import net.fenriria.network.LocalFileProvider
import net.fenriria.app.ui.reader.readWebDavPdf as readWebDavPdfBody
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import net.fenriria.app.R
import org.apache.commons.compress.archivers.zip.UnsupportedZipFeatureException

/**
 * Hilt injects two cache roots: bookCacheDirectory receives PDF sources and is passed to page
 * caching and retries, and bookCoverCacheDirectory holds the cover files whose sizes are stored on
 * Book rows.
 */
@HiltViewModel
class ReaderViewModel @Inject constructor(
    private val appDatabase: AppDatabase,
    private val settingStore: PersistentSettingStore,
    @BookCacheDirectory val bookCacheDirectory: File,
    @BookCoverCacheDirectory val bookCoverCacheDirectory: File,
    @ApplicationContext
    internal val appContext: Context
) : ViewModel() {

    /**
     * The storage-permission tree uri, loaded once in init; it stays null until then, so
     * readLocalImageFile falls back to reading the store itself.
     */
    private val _homeDirectoryUri = MutableStateFlow<Uri?>(null)
    /**
     * Database row for the open book, set by updateBook and cleared by dispose; while it is null,
     * updateBookPageIndex saves nothing.
     */
    var book: Book? = null
    private val _brightness = MutableStateFlow(0f)
    val brightness: StateFlow<Float> = _brightness
    /**
     * Pages are replaced through compareAndSet loops in retryPageLoad, so concurrent per-page
     * updates rebuild from the latest list instead of overwriting each other's copies.
     */
    internal val _imagePages = MutableStateFlow<List<ArchivePage>>(emptyList())
    val imagePages: StateFlow<List<BookPage>> = _imagePages

    /**
     * Uri whose reader finished opening, set by markPreparedForCurrentFile and cleared by each new
     * load, cancel and dispose; shouldSkipLoadForUri, peekRemoteListOpenReadyUri and
     * bumpRemoteListOpenReadyIfMatched compare against it.
     */
    private var preparedUri: String? = null

    internal val _progress = MutableStateFlow(0f)
    val progress: StateFlow<Float> = _progress

    internal val _state = MutableStateFlow<ReaderViewState>(ReaderViewState.Loading)
    val state: StateFlow<ReaderViewState> = _state

    internal val _startPageIndex = MutableStateFlow(0)
    val startPageIndex: StateFlow<Int> = _startPageIndex

    internal val _passwordDialogVisible = MutableStateFlow(false)
    val passwordDialogVisible: StateFlow<Boolean> = _passwordDialogVisible

    internal val _passwordDialogError = MutableStateFlow<String?>(null)
    val passwordDialogError: StateFlow<String?> = _passwordDialogError

    internal val _remoteArchivePrepare = MutableStateFlow(RemoteArchivePrepareState())
    val remoteArchivePrepare: StateFlow<RemoteArchivePrepareState> = _remoteArchivePrepare

    /** Target uri of a pending remote list open; cleared when the overlay resets. */
    private val _listRemoteOpenTargetUri = MutableStateFlow<String?>(null)

    /** Incremented when the prepared uri matches the pending list-open target. */
    private val _remoteListOpenReadyTick = MutableStateFlow(0L)
    /**
     * A StateFlow drops a value equal to its current one, so a counter is exposed rather than the
     * uri: each match yields a new number even when the same file is opened twice in a row.
     */
    val remoteListOpenReadyTick: StateFlow<Long> = _remoteListOpenReadyTick.asStateFlow()

    /**
     * Replaced only after the old load and observer jobs have been joined, so neither of them
     * still uses a reader that is being closed.
     */
    internal var contentReader: ContentReader? = null

    private var loadFilenameJob: Job? = null

    private var observingDownloadJob: Job? = null

    internal var fileObject: FileObject? = null
    internal var provider: FileProvider? = null
    /**
     * Context of the last load, kept so submitArchivePassword can reopen the file without the
     * caller supplying one.
     */
    private var lastContext: Context? = null
    internal var pendingPassword: String? = null
    internal var pendingRememberPassword: Boolean = false
    /**
     * Password last tried; when it is non-empty, a later failure is reported with the
     * password-error token instead of as a bare prompt.
     */
    internal var currentPassword: String? = null

    init {
        // tryEmit on a MutableStateFlow always succeeds, so the stored uri is set as soon as the
        // store returns it.
        viewModelScope.launch {
            _homeDirectoryUri.tryEmit(settingStore.getStoragePermissionUri())
        }
    }

    fun resetState() = viewModelScope.launch {
        _state.emit(ReaderViewState.Success)
    }

    /**
     * Null or empty input is ignored and leaves any earlier password in place; otherwise the value
     * becomes both the current password and the pending one.
     */
    fun setInitialArchivePassword(password: String?) {
        if (password.isNullOrEmpty()) return
        currentPassword = password
        pendingPassword = password
    }

    /**
     * True only when the same uri is already open, showing Success and backed by a live reader, so
     * reloading it can be skipped.
     */
    fun shouldSkipLoadForUri(uri: String): Boolean =
        uri == preparedUri && state.value is ReaderViewState.Success && contentReader != null

    /**
     * Starts a fresh load on IO; any earlier load and observer are cancelled inside the new job,
     * and the previous reader is closed after they finish.
     */
    fun loadFilename(context: Context, fileObject: FileObject) {
        val oldLoad = loadFilenameJob
        val oldObs = observingDownloadJob
        // The old observer is detached before launching, so that observeDownload in the new run
        // can store its own job here.
        observingDownloadJob = null
        loadFilenameJob = viewModelScope.launch(Dispatchers.IO) {
            _progress.tryEmit(0f)
            // Loading is emitted before waiting on the old jobs, so the UI leaves the previous
            // book at once.
            _state.emit(ReaderViewState.Loading)
            // The old jobs are joined before the reader is closed, so neither is still reading
            // from it. runCatching keeps a failure in one step from skipping the rest.
            oldObs?.runCatching { cancelAndJoin() }
            oldLoad?.runCatching { cancelAndJoin() }
            contentReader?.runCatching { close() }
            contentReader = null
            preparedUri = null

            Logger.i("[ArchivePassword] loadFilename start uri=${fileObject.uri()} type=${fileObject.type.value} size=${fileObject.size}")

            lastContext = context
            this@ReaderViewModel.fileObject = fileObject

            // Built from this job's own context, so prefetch coroutines launched in it are
            // children of loadFilenameJob. Cancelling the load stops them, and the job stays
            // active while they run.
            val scope = CoroutineScope(coroutineContext)

            try {
                // Protocols or file types without a branch do nothing, leaving state at Loading.
                when (fileObject.protocolType) {
                    ProtocolType.Local -> {
                        when (fileObject.type) {
                            FileType.CompressedFile -> readLocalFile(context, fileObject, scope)
                            FileType.PdfFile -> readLocalPdf(context, fileObject, scope)
                            FileType.ImageFile -> readLocalImageFile(context, fileObject)
                            else -> {}
                        }
                    }
                    ProtocolType.WebDAV -> {
                        when (fileObject.type) {
                            FileType.CompressedFile   -> readWebDavFile(fileObject, scope)
                            FileType.PdfFile          -> readWebDavPdf(fileObject, scope)
                            FileType.ImageFile        -> readWebDavImageFile(fileObject)
                            else -> {}
                        }
                    }
                    ProtocolType.SMB -> {
                        when (fileObject.type) {
                            FileType.CompressedFile   -> readSMBFile(fileObject, scope)
                            FileType.PdfFile          -> readSmbPdf(fileObject, scope)
                            FileType.ImageFile        -> readSMBImageFile(fileObject)
                            else -> {}
                        }
                    }
                    ProtocolType.CymeVio -> {
                        when (fileObject.type) {
                            FileType.CompressedFile   -> readCymeVioFile(fileObject, scope)
                            FileType.PdfFile          -> readCymeVioPdf(fileObject, scope)
                            FileType.ImageFile        -> readCymeVioImageFile(fileObject)
                            else -> {}
                        }
                    }
                    else -> {}
                }
            } catch (e: CancellationException) {
                Logger.i("[Reader] loadFilename cancelled")
                // Rethrown so the job still ends as cancelled after logging.
                throw e
            }
        }
    }

    /**
     * Stops an in-progress remote archive load and clears the prepare overlay.
     */
    fun cancelRemoteArchiveLoad() {
        // The target is cleared first so bumpRemoteListOpenReadyIfMatched cannot fire for the load
        // being abandoned.
        _listRemoteOpenTargetUri.value = null
        val oldLoad = loadFilenameJob
        val oldObs = observingDownloadJob
        observingDownloadJob = null
        loadFilenameJob = null
        // Uses the same cancel, join and close order as loadFilename, so the reader closes only
        // after both jobs stop; the overlay is then reset and state returns to Loading.
        viewModelScope.launch(Dispatchers.IO) {
            oldObs?.runCatching { cancelAndJoin() }
            oldLoad?.runCatching { cancelAndJoin() }
            contentReader?.runCatching { close() }
            contentReader = null
            preparedUri = null
            clearRemotePrepare()
            _state.tryEmit(ReaderViewState.Loading)
        }
    }

    /**
     * Unlike cancelRemoteArchiveLoad, no job is touched; only the target and overlay are reset and
     * state goes back to Loading.
     */
    fun dismissRemotePrepareError() {
        _listRemoteOpenTargetUri.value = null
        clearRemotePrepare()
        _state.tryEmit(ReaderViewState.Loading)
    }

    /** Activates the prepare overlay and records the list-open target uri. */
    fun showRemotePreparePending(
        openingFileName: String? = null,
        listOpenTargetUri: String? = null,
    ) {
        // A null target means no list-open tick will be raised for this open.
        _listRemoteOpenTargetUri.value = listOpenTargetUri
        _remoteArchivePrepare.value = RemoteArchivePrepareState(
            active = true,
            lines = emptyList(),
            openingFileName = openingFileName,
        )
    }

    /** Clears preparing overlay state without changing reader [state]. */
    fun resetRemotePrepareOverlay() {
        _listRemoteOpenTargetUri.value = null
        clearRemotePrepare()
    }

    fun clearRemoteListOpenTarget() {
        _listRemoteOpenTargetUri.value = null
    }

    fun appendRemotePrepareLine(text: String, completed: Boolean = true) {
        // Lines are dropped while the overlay is inactive, so progress reported after a cancel or
        // reset does not bring it back.
        if (!_remoteArchivePrepare.value.active) return
        remotePrepareAppend(text, completed)
    }

    fun updateRemotePrepareLastLine(text: String, completed: Boolean = true) {
        if (!_remoteArchivePrepare.value.active) return
        remotePrepareUpdateLast(text, completed)
    }

    /**
     * Returns the list-open target uri once the reader is [ReaderViewState.Success] for that same uri, else null.
     */
    fun peekRemoteListOpenReadyUri(): String? {
        val target = _listRemoteOpenTargetUri.value ?: return null
        if (state.value !is ReaderViewState.Success) return null
        if (preparedUri != target) return null
        return target
    }

    internal fun markPreparedForCurrentFile() {
        preparedUri = fileObject?.uri()

    }

    internal fun bumpRemoteListOpenReadyIfMatched() {
        // Example: with target A and preparedUri A, the tick goes from 0 to 1; with no target or a
        // different prepared uri, it stays as it is.
        val target = _listRemoteOpenTargetUri.value ?: return
        if (preparedUri != target) return
        _remoteListOpenReadyTick.value = (_remoteListOpenReadyTick.value) + 1
    }

    internal fun remotePrepareFail(e: Throwable) {
        // Keeps the overlay active with its existing lines so the failed step stays visible. The
        // last line's text becomes failedStepLabel, and an exception with no message is shown by
        // its class name.
        val s = _remoteArchivePrepare.value
        val lastLine = s.lines.lastOrNull()?.text
        _remoteArchivePrepare.value = s.copy(
            active = true,
            lines = s.lines,
            fatalError = e.message ?: e.javaClass.simpleName,
            failedStepLabel = lastLine,
        )
        // State returns to Loading rather than Error, leaving the failure report to the overlay.
        _state.tryEmit(ReaderViewState.Loading)
    }

    internal fun clearRemotePrepare() {
        _remoteArchivePrepare.value = RemoteArchivePrepareState()
    }

    internal fun remotePrepareStart() {
        // Example: a file name of two spaces trims to empty and is replaced by the openingFileName
        // given to showRemotePreparePending; the line list restarts empty.
        val title = fileObject?.name?.trim().takeUnless { it.isNullOrEmpty() }
            ?: _remoteArchivePrepare.value.openingFileName
        _remoteArchivePrepare.value = RemoteArchivePrepareState(
            active = true,
            lines = emptyList(),
            openingFileName = title,
        )
    }

    internal fun remotePrepareAppend(text: String, completed: Boolean = true) {
        // If another coroutine changed the state between the read and compareAndSet, the copy is
        // rebuilt from the newer value, so no appended line is lost.
        while (true) {
            val o = _remoteArchivePrepare.value
            val n = o.copy(lines = o.lines + RemoteArchivePrepareLine(text, completed))
            if (_remoteArchivePrepare.compareAndSet(o, n)) break
        }
    }

    internal fun remotePrepareUpdateLast(text: String, completed: Boolean? = null) {
        while (true) {
            val o = _remoteArchivePrepare.value
            // With no lines there is nothing to replace, and the call ends without a change.
            if (o.lines.isEmpty()) break
            val last = o.lines.toMutableList()
            val tail = last[last.lastIndex]
            // Only the last line is replaced; a null completed keeps that line's previous flag.
            last[last.lastIndex] = RemoteArchivePrepareLine(
                text = text,
                completed = completed ?: tail.completed,
            )
            val n = o.copy(lines = last)
            if (_remoteArchivePrepare.compareAndSet(o, n)) break
        }
    }

    /**
     * Each wrapper below switches to Dispatchers.IO and forwards to a body routine. The archive
     * and PDF wrappers pass on the prefetch scope from loadFilename, so their background work
     * stays tied to the load job.
     */
    private suspend fun readLocalFile(context: Context, fileObject: FileObject, prefetchScope: CoroutineScope) = withContext(Dispatchers.IO) {
        readLocalFileBody(fileObject, context, prefetchScope)
    }

    private suspend fun readCymeVioFile(fileObject: FileObject, prefetchScope: CoroutineScope) = withContext(Dispatchers.IO) {
        readCymeVioFileContent(this, fileObject, prefetchScope)
    }

    private suspend fun readCymeVioImageFile(fileObject: FileObject) = withContext(Dispatchers.IO) {
        readCymeVioImageFile(this, fileObject)
    }

    private suspend fun readSMBFile(fileObject: FileObject, prefetchScope: CoroutineScope) = withContext(Dispatchers.IO) {
        readSmbArchiveFile(this, fileObject, prefetchScope)
    }

    private suspend fun readSMBImageFile(fileObject: FileObject) = withContext(Dispatchers.IO) {
        readSmbImageFile(this, fileObject)
    }

    private suspend fun readWebDavFile(fileObject: FileObject, prefetchScope: CoroutineScope) = withContext(Dispatchers.IO) {
        WebDavArchiveOpener(fileObject, this@ReaderViewModel, prefetchScope).open(this)
    }

    private suspend fun readWebDavImageFile(fileObject: FileObject) = withContext(Dispatchers.IO) {
        readWebDavImageFile(fileObject, this)
    }

    private suspend fun readSmbPdf(fileObject: FileObject, prefetchScope: CoroutineScope) = withContext(Dispatchers.IO) {
        readSmbPdf(fileObject, prefetchScope, this)
    }

    private suspend fun readCymeVioPdf(fileObject: FileObject, prefetchScope: CoroutineScope) = withContext(Dispatchers.IO) {
        readCymeVioPdfBody(this, fileObject, prefetchScope)
    }

    private suspend fun readWebDavPdf(fileObject: FileObject, prefetchScope: CoroutineScope) = withContext(Dispatchers.IO) {
        readWebDavPdfBody(fileObject, prefetchScope)
    }

    internal fun pdfDownloadedFile(fileObject: FileObject): File {
        val uri = Uri.parse(fileObject.uri())
        // The key combines uri, size and update time, so a remote file whose size or time changes
        // maps to a new cache file instead of reusing an older download.
        val filename = CoverCacheKey.fromUri(uri, fileObject.size, fileObject.updateTime)
        // PDF sources are kept under [bookCacheDirectory]/pdf_source.
        val pdfDir = File(bookCacheDirectory, "pdf_source")
        if (!pdfDir.exists()) pdfDir.mkdirs()
        return File(pdfDir, "$filename.pdf")
    }

    private suspend fun readLocalPdf(context: Context, fileObject: FileObject, prefetchScope: CoroutineScope) = withContext(Dispatchers.IO) {
        readLocalPdf(this, context, fileObject, prefetchScope)
    }

    private suspend fun readLocalImageFile(context: Context, fileObject: FileObject) = withContext(Dispatchers.IO) {
        // The storage permission uri, read from the store when init has not loaded it yet.
        val homePageUri = _homeDirectoryUri.value ?: settingStore.getStoragePermissionUri() ?: return@withContext
        // Without a readable root document, the function returns and state stays Loading.
        val documentFile = DocumentFile.fromSingleUri(context, homePageUri) ?: return@withContext
        val documentFileProvider = LocalFileProvider(context, documentFile)
        try {
            val reader = DocumentDispersedReader(fileObject, documentFileProvider)
            reader.readArchiveQuickOpenCurrentImage()
            // Pages, reader, Success and the start page are all published before
            // readLocalImageFileIndex is started below.
            _imagePages.tryEmit(reader.imagePages.toList())
            contentReader = reader
            _state.emit(ReaderViewState.Success)
            markPreparedForCurrentFile()
            // Go to reading index.
            val index = reader.imagePages.findIndex(fileObject)
            _startPageIndex.tryEmit(index)
            // Built from withContext's context, so withContext does not return until this child
            // finishes, and cancelling the load job cancels it.
            val prefetchScope = CoroutineScope(coroutineContext)
            prefetchScope.launch {
                readLocalImageFileIndex(reader, fileObject)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            _state.tryEmit(ReaderViewState.Error(e))
        }
    }

    /**
     * Clearing currentPassword means the next failure shows the dialog without the error token.
     */
    fun dismissPasswordDialog() = viewModelScope.launch {
        _passwordDialogVisible.emit(false)
        _passwordDialogError.emit(null)
        currentPassword = null
    }

    fun submitArchivePassword(password: String, remember: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        // Without a current file or a remembered context, there is nothing to reopen and the
        // submit does nothing.
        val current = fileObject ?: return@launch
        val context = lastContext ?: return@launch

        // The key is computed only for the log line below.
        val key = CoverCacheKey.fromUri(Uri.parse(current.uri()), current.size, current.updateTime)
        currentPassword = password
        pendingRememberPassword = remember
        pendingPassword = password

        Logger.i("[ArchivePassword] submit password key=$key remember=$remember")

        _passwordDialogVisible.tryEmit(false)
        _passwordDialogError.tryEmit(null)
        _state.tryEmit(ReaderViewState.Loading)
        // loadFilename cancels any running load and opens the same file again, after the password
        // fields above have been set.
        loadFilename(context, current)
    }

    /**
     * Finds or creates the Book row for fileObject, copies title, page count and cover size from
     * the reader, and recomputes status; afterwards book refers to the stored row.
     */
    internal suspend fun updateBook(fileObject: FileObject, reader: ContentReader) {
        // Local files are keyed by their stable storage uri; the plain uri is tried as a fallback.
        val primaryUrl =
            if (fileObject.protocolType == ProtocolType.Local) {
                fileObject.stableStorageUri()
            } else {
                fileObject.uri()
            }
        // Example: for a local file whose plain uri differs from its stable storage uri, lookup
        // tries the stable uri and then the plain one; url is then rewritten to the stable uri so
        // the next lookup matches directly.
        val migrateAltUrl =
            if (fileObject.protocolType == ProtocolType.Local && fileObject.uri() != primaryUrl) {
                fileObject.uri()
            } else {
                null
            }
        val exist =
            appDatabase.bookDao().getByUrl(primaryUrl)
                ?: migrateAltUrl?.let { appDatabase.bookDao().getByUrl(it) }
        if (exist != null) {
            book = exist
            // A saved position of 0 is not emitted, so any start index already set for this open
            // is kept.
            if (exist.readingIndex > 0) {
                _startPageIndex.tryEmit(exist.readingIndex)
            }
            exist.title = fileObject.name
            // An existing author is kept, and one is derived from the file name only when it is
            // blank.
            if (exist.author.isNullOrBlank()) {
                exist.author = ImportFilenameMetadata.extractAuthor(fileObject.name)
            }
            exist.url = primaryUrl
            exist.pageCount = reader.imagePages.size
            // Cover dimensions come from the cover file that the reader names under
            // bookCoverCacheDirectory.
            val bookCoverSize = getImageSize(reader.createCoverCacheFilename(bookCoverCacheDirectory))
            exist.width = bookCoverSize.width
            exist.height = bookCoverSize.height
            // Status is recomputed because the page count may have changed since the row was
            // saved.
            updateBookReadingStatus(exist, exist.readingIndex)
            appDatabase.bookDao().update(exist)
        } else {
            val newBook = Book()

            newBook.title = fileObject.name
            newBook.author = ImportFilenameMetadata.extractAuthor(fileObject.name)
            newBook.url = primaryUrl
            newBook.pageCount = reader.imagePages.size
            val bookCoverSize = getImageSize(reader.createCoverCacheFilename(bookCoverCacheDirectory))
            newBook.width = bookCoverSize.width
            newBook.height = bookCoverSize.height
            updateBookReadingStatus(newBook, newBook.readingIndex)
            // The row id returned by insert is narrowed to Int for the entity.
            newBook.id = appDatabase.bookDao().insert(newBook).toInt()
            book = newBook
        }
    }

    /**
     * @param reachedEnd marks the book finished even when [index] is not the last page.
     */
    fun updateBookPageIndex(index: Int, reachedEnd: Boolean = false) = viewModelScope.launch {
        // Without a loaded book row, the new index is not saved.
        val existingBook = book ?: return@launch
        existingBook.readingIndex = index
        updateBookReadingStatus(existingBook, index, reachedEnd)
        appDatabase.bookDao().update(existingBook)
    }

    /**
     * Example: pageCount 10 gives lastIndex 9; index 9 or above yields Finish, and index 4 yields
     * Reading unless reachedEnd is true. With pageCount 0, the result is always Reading.
     */
    private fun updateBookReadingStatus(book: Book, readingIndex: Int, reachedEnd: Boolean = false) {
        val lastIndex = book.pageCount - 1
        book.status = if (book.pageCount > 0 && (readingIndex >= lastIndex || reachedEnd)) {
            BookStatus.Finish.value
        } else {
            BookStatus.Reading.value
        }
    }

    /**
     * Returns null when there is no reader, when the reader cannot stream pages, or when the read
     * fails; a read failure is not rethrown to the caller.
     */
    fun getPageInputStream(index: Int): InputStream? {
        val reader = contentReader ?: return null
        if (!reader.canReadPageInputStream) return null
        return try {
            reader.getPageInputStream(index)
        } catch (e: Throwable) {
            Logger.e("[ArchivePassword] getPageInputStream failed: ${e.javaClass.simpleName} msg=${e.message}")
            val current = fileObject
            // A failure counts as a password problem when it is UnsupportedZipFeatureException or
            // its message mentions "password"; for a compressed file, any failure opens the
            // dialog.
            val looksLikePasswordError =
                e is UnsupportedZipFeatureException || e.message?.lowercase()?.contains("password") == true
            if (looksLikePasswordError || current?.type == FileType.CompressedFile) {
                // The error token is sent only when a password was already tried, so a first
                // prompt carries no error text.
                _passwordDialogError.tryEmit(if (currentPassword.isNullOrEmpty()) null else PASSWORD_ERROR_TOKEN)
                _passwordDialogVisible.tryEmit(true)
                Logger.i("[ArchivePassword] getPageInputStream -> show password dialog")
            }
            null
        }
    }

    /** Updates the cover image from page [index] under [bookCoverCacheDirectory]. */
    fun updateCover(index: Int) = viewModelScope.launch(Dispatchers.IO) {
        contentReader?.updateCoverImage(index, bookCoverCacheDirectory)
    }

    /**
     * Re-extracts a failed/empty page in the background.
     * Updates [_imagePages] progressively as the extraction runs.
     */
    fun retryPageLoad(indexInArray: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Without a reader, there is nothing to retry.
            val reader = contentReader ?: return@launch
            // Optimistically mark as downloading
            while (true) {
                val old = _imagePages.value
                val newList = old.toMutableList().also { l ->
                    l.getOrNull(indexInArray)?.let { l[indexInArray] = it.copy(status = BookPageStatus.Downloading.value, url = "", downloaded = 0L, message = "") }
                }
                if (_imagePages.compareAndSet(old, newList)) break
            }
            try {
                // The reader calls this with an index and a page; indices outside the current list
                // are ignored, and the page is cast to ArchivePage.
                val onPageUpdate: (Pair<Int, Any?>) -> Unit = { (idx, page) ->
                    while (true) {
                        val o = _imagePages.value
                        val newL = o.toMutableList().also { l -> if (idx in l.indices) l[idx] = page as ArchivePage }
                        if (_imagePages.compareAndSet(o, newL)) break
                    }
                }
                // Retries are dispatched only for the JBinding archive reader and the PDF reader.
                when (reader) {
                    is JBindingArchiveReader -> reader.retryExtractPage(indexInArray, bookCacheDirectory, onPageUpdate)
                    is PdfContentReader -> reader.retryPage(indexInArray, bookCacheDirectory, onPageUpdate)
                    else -> {}
                }
            } catch (e: Throwable) {
                Logger.e("[Reader] retryPageLoad failed: ${e.message}")
                // On failure the page becomes Failed with the exception's message, or "Retry
                // failed" when it has none.
                while (true) {
                    val old = _imagePages.value
                    val newList = old.toMutableList().also { l ->
                        l.getOrNull(indexInArray)?.let { l[indexInArray] = it.copy(status = BookPageStatus.Failed.value, message = e.message ?: "Retry failed") }
                    }
                    if (_imagePages.compareAndSet(old, newList)) break
                }
            }
        }
    }

    @Suppress("unused")
    private fun provideDownloadFlow(): Flow<Pair<Int, ArchivePage>> {
        println("before provideDownloadFlow")
        return channelFlow {
            for (index in 0..4) {
                var page = _imagePages.value.get(index)
                var downloadedSize = 0L
                var progress = Random.nextInt(4, 10)

                delay(1)
                while (true) {
                    downloadedSize = page.size * progress.toLong() / 100

                    if (progress >= 100) break

                    send(
                        index to page.copy(
                            downloaded = downloadedSize,
                            status = BookPageStatus.Downloading.value
                        )
                    )

                    progress += Random.nextInt(4, 10)
                    delay(1)
                }

                send(
                    index to page.copy(
                        downloaded = downloadedSize,
                        status = BookPageStatus.Downloaded.value
                    )
                )
            }
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Starts page caching for the current reader and observes it in prefetchScope; without a
     * reader, nothing happens.
     */
    internal fun onStartDownloadImagePages(
        prefetchScope: CoroutineScope,
        deferSuccessUntilInitialPages: Int = 0,
        showSmbPrefetchDetail: Boolean = false,
    ) {
        val reader = contentReader ?: return
        // Example: 3 passes 3 as the initial count, while 0 or a negative value becomes
        // Int.MAX_VALUE.
        val initCount = deferSuccessUntilInitialPages.takeIf { it > 0 } ?: Int.MAX_VALUE
        val flow = reader.provideImageCacheFlow(bookCacheDirectory, initCount)
        observeDownload(prefetchScope, flow, deferSuccessUntilInitialPages, showSmbPrefetchDetail)
    }

    /** True when a page status is final (downloaded or failed). */
    internal fun prefetchInitialSlotSettled(status: String?): Boolean =
        status == BookPageStatus.Downloaded.value || status == BookPageStatus.Failed.value

    /**
     * Fraction of the bytes of [pages] fetched so far; sums the page sizes when [totalImageSizeHint] is not positive.
     */
    internal fun computeBookPreloadProgress(pages: List<ArchivePage>, totalImageSizeHint: Long): Float {
        // Example: hint 0 and page sizes 100, 200 and 300 give a total of 600. With the first page
        // Downloaded, the second Downloading at 50 and the third pending, the result is 150 / 600
        // = 0.25.
        var total = totalImageSizeHint
        if (total <= 0L) {
            total = pages.sumOf { it.size }
        }
        if (total <= 0L) return 0f
        var fetched = 0L
        for (page in pages) {
            fetched += when (page.status) {
                BookPageStatus.Downloaded.value -> page.size
                // Partial byte counts are clamped to 0..size, so a bad downloaded value cannot
                // count more than the page holds.
                BookPageStatus.Downloading.value -> page.downloaded.coerceIn(0L, page.size)
                // Failed pages still count the bytes fetched before they failed.
                BookPageStatus.Failed.value -> page.downloaded.coerceIn(0L, page.size)
                else -> 0L
            }
        }
        // Clamped, so a hint smaller than the real sizes cannot push progress above 1.
        return (fetched.toDouble() / total).toFloat().coerceIn(0f, 1f)
    }

    /**
     * Collects [downloadFlow] in [prefetchScope]; the job is kept as [observingDownloadJob].
     */
    private fun observeDownload(
        prefetchScope: CoroutineScope,
        downloadFlow: Flow<Pair<Int, ArchivePage>>,
        deferSuccessUntilInitialPages: Int = 0,
        showSmbPrefetchDetail: Boolean = false,
    ) {
        // The page count is read once here: it sizes the watchdog's per-page arrays and caps the
        // deferred-success target.
        val n = _imagePages.value.size
        val targetPages = deferSuccessUntilInitialPages.coerceAtMost(n)
        // Stored so loadFilename, cancelRemoteArchiveLoad and dispose can cancel and join it.
        observingDownloadJob = prefetchScope.launch {
            observeDownloadLoop(
                deferSuccessUntilInitialPages = targetPages,
                n = n,
                viewModel = this@ReaderViewModel,
                downloadFlow = downloadFlow,
                showSmbPrefetchDetail = showSmbPrefetchDetail,
            )
        }
    }

    /**
     * Returns the raw system brightness setting without normalizing it, or -1f when the setting
     * cannot be read.
     */
    fun getSystemScreenBrightness(context: Context): Float =
        Settings.System.getInt(
            context.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS,
            -1
        ).toFloat()

    fun updateBrightness(value: Float) {
        _brightness.tryEmit(value)
    }

    /**
     * Resets all exposed state synchronously, then stops the workers and closes the reader in the
     * background.
     */
    fun dispose() {
        _progress.tryEmit(0f)
        preparedUri = null
        // The next book starts without this one's record and position, so its pager's first page
        // is not saved over the next book's stored position.
        book = null
        _startPageIndex.tryEmit(0)

        _imagePages.tryEmit(emptyList())
        _state.tryEmit(ReaderViewState.Loading)

        // Snapshot + null out so a future loadFilename always starts clean.
        val oldReader = contentReader
        contentReader = null
        val oldLoad = loadFilenameJob
        val oldObs = observingDownloadJob
        observingDownloadJob = null
        loadFilenameJob = null

        // Cancelled immediately so the load stops promptly; disposeWorkers joins it later.
        oldLoad?.cancel()
        // Joining and closing run on IO so dispose itself never suspends.
        viewModelScope.launch(Dispatchers.IO) {
            disposeWorkers(
                observingDownloadJob = oldObs,
                loadFilenameJob = oldLoad,
                contentReader = oldReader,
            )
        }
    }

    companion object {
        /**
         * The same text is written as a literal in observeDownloadLoop.
         */
        private const val PASSWORD_ERROR_TOKEN = "PASSWORD_ERROR"
        private const val REMOTE_ARCHIVE_INITIAL_PREFETCH_PAGES = 1
        private const val ARCHIVE_PAGE_DOWNLOAD_STALE_TIMEOUT_MS = 90_000L
        private const val ARCHIVE_PAGE_DOWNLOAD_STALE_CHECK_MS = 5_000L
    }
}

/**
 * Stops the observer, then the loader, then closes the reader, so nothing is still reading when
 * the reader closes. Each step is wrapped so a failure does not skip the next one.
 */
private suspend fun disposeWorkers(
    observingDownloadJob: Job?,
    loadFilenameJob: Job?,
    contentReader: ContentReader?,
) {
    observingDownloadJob?.runCatching { cancelAndJoin() }
    loadFilenameJob?.runCatching { cancelAndJoin() }
    contentReader?.runCatching { close() }
}

/**
 * Collects [downloadFlow] into the reader's pages, with the stale-page watchdog beside it. A
 * password failure opens the password dialog; other failures end in the error state.
 */
private suspend fun observeDownloadLoop(
    deferSuccessUntilInitialPages: Int,
    n: Int,
    viewModel: ReaderViewModel,
    downloadFlow: Flow<Pair<Int, ArchivePage>>,
    showSmbPrefetchDetail: Boolean,
) = coroutineScope {
    // Handed to the collector, so anything it launches is a child of this coroutineScope call.
    val scope = this
    val timeoutMessage = viewModel.appContext.getString(R.string.reader_page_load_timeout)
    // The watchdog runs beside collection with two per-page arrays of size n, the first filled
    // with -1. It is cancelled in finally, since coroutineScope would not return while it runs.
    val watchdog = launch { stalePageWatchdog(this, viewModel, LongArray(n) { -1L }, LongArray(n), timeoutMessage) }
    try {
        // The BooleanRef starts false and is state held by the collector for this run only.
        downloadFlow.collect(
            ObserveDownloadCollector(scope, viewModel, showSmbPrefetchDetail, deferSuccessUntilInitialPages, Ref.BooleanRef()),
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so a cancelled load is not reported as an error.
        throw e
    } catch (e: Throwable) {
        Logger.e("[ArchivePassword] observeDownload failed: ${e.javaClass.simpleName} msg=${e.message}")
        // A password failure takes precedence: the overlay is cleared and the dialog opens,
        // carrying the error token only when a password was already tried.
        if (e is ArchivePasswordRequiredException) {
            viewModel.clearRemotePrepare()
            viewModel._passwordDialogError.tryEmit(if (viewModel.currentPassword.isNullOrEmpty()) null else "PASSWORD_ERROR")
            viewModel._passwordDialogVisible.tryEmit(true)
        } else if (showSmbPrefetchDetail) {
            // With SMB prefetch detail on, the failure is shown in the overlay instead of moving
            // the reader to Error.
            viewModel.remotePrepareFail(e)
        } else {
            viewModel.clearRemotePrepare()
            viewModel._state.tryEmit(ReaderViewState.Error(e))
        }
    } finally {
        watchdog.cancel()
    }
}

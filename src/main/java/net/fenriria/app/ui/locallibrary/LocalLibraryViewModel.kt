/*
 * Browses a document tree the user granted through the Storage Access Framework, publishes each
 * directory listing as a StateFlow, and lets the user select, favorite, hide, delete and rename
 * entries. Every listing path asks localProvider for files, sorts them with the current sort, and
 * passes them to emitSuccess, which drops hidden entries and stamps a new version.
 * processSavedBooks then attaches database Book rows to listed files whose names equal the book
 * titles. currentFileObject marks the directory being shown, with null meaning the tree root.
 * Within this class localProvider is only created by listLocalFile at the root, and the navigation
 * and mutation methods do nothing or report failure until it exists.
 */
package net.fenriria.app.ui.locallibrary

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import net.fenriria.app.database.AppDatabase
import net.fenriria.app.database.Book
import net.fenriria.app.database.BookStatus
import net.fenriria.app.di.PersistentSettingStore
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import net.fenriria.app.ui.remotelibrary.SortOperation
import net.fenriria.app.utils.FileStorageMutation
import net.fenriria.app.utils.ImportFilenameMetadata
import net.fenriria.network.LocalFileProvider

@HiltViewModel
class LocalLibraryViewModel
@Inject
constructor(
    private val appDatabase: AppDatabase,
    internal val settingStore: PersistentSettingStore,
    @ApplicationContext internal val appContext: Context
) : ViewModel() {
    /** Root SAF URI for the library. */
    private var homeDirectory: Uri? = null
    // Null until listLocalFile runs at the tree root, and reset to null when a new home directory
    // is applied; methods that need it return early, false, 0 or a failure Result.
    internal var localProvider: LocalFileProvider? = null

    private val _state = MutableStateFlow<LocalLibraryViewModelState>(LocalLibraryViewModelState.WithoutPermission)
    private val _refreshing = MutableStateFlow(false)
    // Directory currently shown; null means the tree root, where listShares is used instead of
    // listFiles.
    private val _currentFileObject = MutableStateFlow<FileObject?>(null)
    private val _sort = MutableStateFlow<SortOperation>(SortOperation.DateOrder)
    private val _selectionMode = MutableStateFlow(false)
    // Holds stableStorageUri strings, not raw uri() values, so selection matches the hidden set
    // and the database urls.
    private val _selectedUris = MutableStateFlow<Set<String>>(emptySet())
    // Stable URIs persisted in settingStore; emitSuccess filters them out of every listing.
    private val _hiddenLocalUris = MutableStateFlow<Set<String>>(emptySet())

    val state: StateFlow<LocalLibraryViewModelState> = _state
    val refreshing: StateFlow<Boolean> = _refreshing
    val currentFileObject: StateFlow<FileObject?> = _currentFileObject
    val sort: StateFlow<SortOperation> = _sort
    val selectionMode: StateFlow<Boolean> = _selectionMode.asStateFlow()
    val selectedUris: StateFlow<Set<String>> = _selectedUris.asStateFlow()
    val hiddenLocalUris: StateFlow<Set<String>> = _hiddenLocalUris.asStateFlow()

    // Snapshot of every Book row, reloaded on each processSavedBooks call.
    private var savedBookList = listOf<Book>()
    /** Monotonic version attached to each Success emit. */
    private var contentVersion = 0L

    // applyHomeDirectoryUri runs on the IO dispatcher before the in-memory state changes, so a
    // failure there leaves navigation untouched. Afterwards navigation, the provider and the
    // in-memory hidden set are reset, and Loading leads back to a root listing with a fresh
    // provider.
    fun updateHomeDirectoryUri(uri: Uri): Job =
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                applyHomeDirectoryUri(uri)
            }
            homeDirectory = uri
            _currentFileObject.value = null
            localProvider = null
            _hiddenLocalUris.value = emptySet()
            _state.tryEmit(LocalLibraryViewModelState.Loading(uri))
        }

    // True when nothing is open or there is no home; otherwise compares document IDs. For example,
    // a tree ID of "primary:Books" and a current file whose document ID is also "primary:Books"
    // give true.
    val isTopLevel: Boolean get() {
        val current = currentFileObject.value ?: return true
        val rootUri = homeDirectory ?: return true
        return DocumentsContract.getDocumentId(Uri.parse(current.uri())) ==
            DocumentsContract.getTreeDocumentId(rootUri)
    }

    // Reads sort.value at call time. Date orders put the newest entries first by default and the
    // oldest first when reversed. Name order is plain String ordering, so "Zeta" sorts before
    // "alpha".
    internal fun sortFileList(fileList: List<FileObject>): List<FileObject> {
        return when (sort.value) {
            SortOperation.NameOrder -> fileList.sortedBy { it.name }
            SortOperation.NameReverseOrder -> fileList.sortedByDescending { it.name }
            SortOperation.SizeOrder -> fileList.sortedBy { it.size }
            SortOperation.SizeReverseOrder -> fileList.sortedByDescending { it.size }
            SortOperation.DateOrder -> fileList.sortedByDescending { it.updateTime }
            SortOperation.DateReverseOrder -> fileList.sortedBy { it.updateTime }
        }
    }

    // The settings coroutine runs alongside the book observer and the sort loader. A listing made
    // before getSortOperation finishes uses the DateOrder default.
    init {
        viewModelScope.launch {
            _hiddenLocalUris.value = settingStore.getLocalLibraryHiddenUris()
            val uri = settingStore.getStoragePermissionUri()
            if (uri != null) {
                homeDirectory = uri
                _state.tryEmit(LocalLibraryViewModelState.Loading(uri))
            } else {
                _state.tryEmit(LocalLibraryViewModelState.WithoutPermission)
            }
        }
        observeBooksChanges()
        getSortOperation()
    }

    // Clears hidden entries both in settings and in memory, then relists the current directory, or
    // the root shares, so they appear again. When the state is not Success or there is no
    // provider, only the clearing happens.
    fun restoreHiddenLocalItems(): Job =
        viewModelScope.launch(Dispatchers.IO) {
            if (_hiddenLocalUris.value.isEmpty()) return@launch
            settingStore.clearLocalLibraryHiddenUris()
            _hiddenLocalUris.value = emptySet()
            val s = _state.value
            if (s !is LocalLibraryViewModelState.Success) return@launch
            val provider = localProvider ?: return@launch
            val parent = currentFileObject.value
            // When parent is null this is the root, so top-level shares are listed instead.
            val listed = parent?.let { provider.listFiles(it) } ?: provider.listShares()
            emitSuccess(s.homeDirectory, sortFileList(listed))
            processSavedBooks()
        }

    fun startRefreshing() {
        _refreshing.tryEmit(true)
    }

    fun fileList(): List<FileObject> {
        val s = state.value
        return if (s is LocalLibraryViewModelState.Success) s.fileList else emptyList()
    }

    // Each book is attached to the first file whose name equals its title. Later books with the
    // same title overwrite earlier ones on that file. The list is copied, but its FileObject
    // elements are mutated in place, so the re-emit with a new version is what signals the change.
    internal suspend fun processSavedBooks() {
        savedBookList = appDatabase.bookDao().getAll()
        // Returns from the whole function when the state is Loading, Error or WithoutPermission.
        with(_state.value as? LocalLibraryViewModelState.Success ?: return) {
            val newFileList = fileList.toMutableList()
            for (book in savedBookList) {
                newFileList
                    .firstOrNull { it.name == book.title }
                    ?.run {
                        this.book = book
                    }
            }
            emitSuccess(homeDirectory, newFileList)
        }
    }

    // The version is bumped before the emit, so consecutive Success values always carry different
    // versions even for the same files. For example, 5 files with 2 of their stable URIs hidden
    // emit 3 files, and the version goes from 7 to 8.
    internal fun emitSuccess(homeDirectory: Uri, fileList: List<FileObject>) {
        val nextVersion = ++contentVersion
        val hidden = _hiddenLocalUris.value
        val visible =
            fileList.filterNot { hidden.contains(it.stableStorageUri()) }
        _state.tryEmit(
            LocalLibraryViewModelState.Success(
                homeDirectory = homeDirectory,
                fileList = visible,
                nextVersion
            )
        )
    }

    fun enterSelectionMode() {
        _selectionMode.value = true
        _selectedUris.value = emptySet()
    }

    fun exitSelectionMode() {
        _selectionMode.value = false
        _selectedUris.value = emptySet()
    }

    // Adds the URI if absent and removes it if present; update applies the change atomically.
    fun toggleSelection(uri: String) {
        _selectedUris.update { set ->
            if (set.contains(uri)) set - uri else set + uri
        }
    }

    // If the selection already equals exactly these files, it is cleared; otherwise it is replaced
    // by all of them, dropping selections from other lists. With files A, B and C and {A}
    // selected, one call gives {A,B,C} and the next gives {}.
    fun toggleSelectAllCurrent(files: List<FileObject>) {
        val uris = files.map { it.stableStorageUri() }.toSet()
        if (uris.isEmpty()) return
        _selectedUris.update { current ->
            if (current == uris) emptySet() else uris
        }
    }

    // Only selected entries in the visible list count, and directories and SharedName entries are
    // skipped. An existing book is re-keyed to the stable URI and bookmarked; otherwise a Sealed
    // book is inserted with the author taken from the filename. The returned count includes both
    // cases. The selection is kept afterwards.
    suspend fun favoriteSelected(): Int = withContext(Dispatchers.IO) {
        val state = _state.value as? LocalLibraryViewModelState.Success ?: return@withContext 0
        val sel = _selectedUris.value
        if (sel.isEmpty()) return@withContext 0
        var n = 0
        for (fo in state.fileList) {
            val stable = fo.stableStorageUri()
            if (stable !in sel) continue
            if (fo.type == FileType.Directory || fo.type == FileType.SharedName) continue
            val rawUri = fo.uri()
            // A book may be stored under the raw URI, which is tried only when it differs from the
            // stable one.
            val existing = appDatabase.bookDao().getByUrl(stable)
                ?: if (rawUri != stable) appDatabase.bookDao().getByUrl(rawUri) else null
            if (existing != null) {
                appDatabase.bookDao().update(existing.copy(url = stable, bookmark = true))
            } else {
                appDatabase.bookDao().insert(
                    Book(
                        title = fo.name,
                        url = stable,
                        author = ImportFilenameMetadata.extractAuthor(fo.name),
                        bookmark = true,
                        status = BookStatus.Sealed.value
                    )
                )
            }
            n++
        }
        processSavedBooks()
        n
    }

    // Returns the number of selected URIs, including any not in the current list. Without a
    // provider it returns after persisting, with no relist and with the selection kept. Selection
    // mode stays on in both cases.
    suspend fun hideSelected(): Int = withContext(Dispatchers.IO) {
        val s = _state.value as? LocalLibraryViewModelState.Success ?: return@withContext 0
        val uris = _selectedUris.value
        if (uris.isEmpty()) return@withContext 0
        val toHide = uris.toSet()
        settingStore.addLocalLibraryHiddenUris(toHide)
        _hiddenLocalUris.value = _hiddenLocalUris.value + toHide
        val provider = localProvider ?: return@withContext toHide.size
        val homeUri = s.homeDirectory
        val parent = currentFileObject.value
        val listed = parent?.let { provider.listFiles(it) } ?: provider.listShares()
        emitSuccess(homeUri, sortFileList(listed))
        processSavedBooks()
        _selectedUris.value = emptySet()
        toHide.size
    }

    // The preconditions are checked in order, each giving its own failure. Files are deleted one
    // at a time and a failure is counted without stopping the loop; exceptions from the provider
    // are not caught. For example, 3 selected files with one failed delete give
    // LocalBatchDeleteResult(2, 1).
    suspend fun deleteSelected(): Result<LocalBatchDeleteResult> = withContext(Dispatchers.IO) {
        val state = _state.value as? LocalLibraryViewModelState.Success
            ?: return@withContext Result.failure(IllegalStateException("Library not ready"))
        val provider = localProvider
            ?: return@withContext Result.failure(IllegalStateException("File provider is not ready"))
        val homeUri = settingStore.getStoragePermissionUri()
            ?: return@withContext Result.failure(IllegalStateException("Storage permission is missing"))
        val uris = _selectedUris.value.toSet()
        if (uris.isEmpty()) return@withContext Result.success(LocalBatchDeleteResult(0, 0))

        // Only selected entries present in the visible list are deleted; other selected URIs are
        // neither deleted nor counted.
        val selectedFiles = state.fileList.filter { uris.contains(it.stableStorageUri()) }
        var deleted = 0
        var failed = 0
        val deletedStableUris = mutableSetOf<String>()
        for (file in selectedFiles) {
            val stableUri = file.stableStorageUri()
            val ok = provider.deleteFile(file)
            if (ok) {
                deleted++
                deletedStableUris.add(stableUri)
                removeBookForDeletedFile(file)
            } else {
                failed++
            }
        }
        // Keeps the hidden set from holding URIs of entries that no longer exist.
        if (deletedStableUris.isNotEmpty()) {
            settingStore.removeLocalLibraryHiddenUris(deletedStableUris)
            _hiddenLocalUris.value = _hiddenLocalUris.value - deletedStableUris
        }
        // The listing is refreshed and selection mode is left even when every deletion failed.
        val parent = currentFileObject.value
        val listed = parent?.let { provider.listFiles(it) } ?: provider.listShares()
        emitSuccess(homeUri, sortFileList(listed))
        processSavedBooks()
        _selectedUris.value = emptySet()
        _selectionMode.value = false
        Result.success(LocalBatchDeleteResult(deleted, failed))
    }

    // Loads the persisted sort once at startup.
    private fun getSortOperation(): Job =
        viewModelScope.launch { _sort.emit(settingStore.getFileListSort()) }

    // The new sort is emitted before sortFileList runs, because that function reads sort.value.
    // The current list is re-sorted without asking the provider again, and an empty list is left
    // as it is.
    fun updateSortOperation(sort: SortOperation): Job =
        viewModelScope.launch {
            _sort.emit(sort)
            settingStore.updateFileListSort(sort)

            val state = _state.value
            if (state is LocalLibraryViewModelState.Success && state.fileList.isNotEmpty()) {
                emitSuccess(
                    state.homeDirectory,
                    sortFileList(state.fileList)
                )
            }
        }

    // Each emission from the book table reruns processSavedBooks. Database writes made here
    // therefore reach processSavedBooks both through this collector and through the explicit
    // calls.
    private fun observeBooksChanges(): Job =
        viewModelScope.launch {
            appDatabase
                .bookDao()
                .getAllDistinctUntilChanged()
                .collect { processSavedBooks() }
        }

    // Only the state changes; homeDirectory, the provider and the current directory are kept.
    fun resetHomeDirectoryUri(): Job =
        viewModelScope.launch { _state.tryEmit(LocalLibraryViewModelState.WithoutPermission) }

    // Does nothing when no permission URI is persisted. Inside a subdirectory it relists with the
    // existing provider and skips when there is none. Errors become the Error state, and in that
    // case processSavedBooks returns early. Clearing refreshing in finally pairs with
    // startRefreshing.
    fun listLocalFile(context: Context, documentFile: DocumentFile): Job =
        viewModelScope.launch(Dispatchers.IO) {
            try {
                settingStore.getStoragePermissionUri()?.let { homeDirectory ->
                    val parent = currentFileObject.value
                    if (parent != null) {
                        localProvider?.let { provider ->
                            emitSuccess(homeDirectory, sortFileList(provider.listFiles(parent)))
                        }
                    } else {
                        // At the tree root the provider is (re)created for the granted document.
                        val provider = LocalFileProvider(context, documentFile)
                        localProvider = provider
                        emitSuccess(homeDirectory, sortFileList(provider.listShares()))
                    }
                }
            } catch (e: Throwable) {
                _state.tryEmit(LocalLibraryViewModelState.Error(e))
            } finally {
                processSavedBooks()
                _refreshing.emit(false)
            }
        }

    // Does nothing at the root, where current is null, or without a provider or permission. The
    // parent listing is emitted before currentFileObject moves up, so collectors can briefly see
    // the new list with the old directory. Refreshing is not cleared here.
    fun localBackToPrev(): Job =
        viewModelScope.launch(Dispatchers.IO) {
            try {
                localProvider?.let { provider ->
                    settingStore.getStoragePermissionUri()?.let { homeDirectory ->
                        currentFileObject.value?.let { parent ->
                            emitSuccess(homeDirectory, sortFileList(provider.listParentFiles(parent)))
                            _currentFileObject.tryEmit(provider.parentFile(parent))
                        }
                    }
                }
            } catch (e: Throwable) {
                _state.tryEmit(LocalLibraryViewModelState.Error(e))
            } finally {
                processSavedBooks()
            }
        }

    // Runs runCreateFolder on the IO dispatcher and returns its Result.
    suspend fun createFolder(folderName: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCreateFolder(folderName)
        }

    // A null ID or the tree's own ID lists the root shares and clears the current directory. Any
    // other ID becomes a document URI inside the granted tree. runCatching turns every exception,
    // including one from processSavedBooks, into a failure Result instead of the Error state.
    suspend fun navigateToDirectory(documentId: String?): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val provider = localProvider ?: throw IllegalStateException("File provider is not ready.")
            val homeUri = settingStore.getStoragePermissionUri()
                ?: throw IllegalStateException("Storage permission is missing.")
            val rootDocumentId = DocumentsContract.getTreeDocumentId(homeUri)
            val targetDocumentId = documentId ?: rootDocumentId
            if (targetDocumentId == rootDocumentId) {
                emitSuccess(homeUri, sortFileList(provider.listShares()))
                _currentFileObject.tryEmit(null)
            } else {
                val targetUri = DocumentsContract.buildDocumentUriUsingTree(homeUri, targetDocumentId)
                emitSuccess(homeUri, sortFileList(provider.listFiles(targetUri)))
                // The listing is already emitted, so a failed lookup leaves the new files shown
                // under the old currentFileObject.
                val target = provider.getFileInFormation(targetUri)
                    ?: throw IllegalStateException("Target directory not found.")
                _currentFileObject.tryEmit(target)
            }
            processSavedBooks()
        }
    }

    // Other file types and a missing permission return silently. refreshing is only cleared when a
    // provider exists and the listing succeeds.
    fun openLocalDirectory(file: FileObject): Job =
        viewModelScope.launch(Dispatchers.IO) {
            val homeDirectory = settingStore.getStoragePermissionUri() ?: return@launch
            if (file.type != FileType.Directory && file.type != FileType.SharedName) {
                return@launch
            }
            try {
                localProvider?.let { provider ->
                    emitSuccess(homeDirectory, sortFileList(provider.listFiles(file)))
                    _refreshing.emit(false)
                    _currentFileObject.tryEmit(file)
                }
            } catch (e: Throwable) {
                _state.tryEmit(LocalLibraryViewModelState.Error(e))
            } finally {
                processSavedBooks()
            }
        }

    // Both URL forms are checked, because the lookups in this class find books under either the
    // stable or the raw URI.
    private suspend fun removeBookForDeletedFile(file: FileObject) {
        val stable = file.stableStorageUri()
        val raw = file.uri()
        val byStable = appDatabase.bookDao().getByUrl(stable)
        if (byStable != null) appDatabase.bookDao().delete(byStable)
        if (raw != stable) {
            appDatabase.bookDao().getByUrl(raw)?.let { appDatabase.bookDao().delete(it) }
        }
    }

    // Returns false when there is no provider or the provider reports failure; the Book row is
    // removed only after a successful delete. A missing permission URI returns false without
    // refreshing.
    suspend fun deleteFile(file: FileObject): Boolean = withContext(Dispatchers.IO) {
        val provider = localProvider ?: return@withContext false
        if (!provider.deleteFile(file)) {
            return@withContext false
        }
        removeBookForDeletedFile(file)
        val homeUri = settingStore.getStoragePermissionUri() ?: return@withContext false
        refreshAfterMutation(homeUri)
        true
    }

    // Returns false, with nothing changed, when there is no provider or permission, the sanitizer
    // rejects the name, or the provider returns no new stable URI. Otherwise the book and cover
    // cache are migrated before the listing refreshes.
    suspend fun renameFileEntry(file: FileObject, newName: String, coverCacheDirectory: File): Boolean =
        withContext(Dispatchers.IO) {
            val provider = localProvider ?: return@withContext false
            val homeUri = settingStore.getStoragePermissionUri() ?: return@withContext false
            val safe = FileStorageMutation.sanitizeNewName(newName) ?: return@withContext false
            val newStable = provider.renameToNewName(file, safe) ?: return@withContext false
            migrateBookUrlsAndCache(file, newStable, safe, coverCacheDirectory)
            refreshAfterMutation(homeUri)
            true
        }

    // The book is found by the stable URI first, then by the raw one. Its url moves to the new
    // stable URI and its title to newTitle when given, the value processSavedBooks compares with
    // file names.
    private suspend fun migrateBookUrlsAndCache(
        oldFile: FileObject,
        newStable: String,
        newTitle: String?,
        coverCacheDir: File
    ) {
        val oldStable = oldFile.stableStorageUri()
        val oldRaw = oldFile.uri()
        val book = appDatabase.bookDao().getByUrl(oldStable)
            ?: if (oldRaw != oldStable) appDatabase.bookDao().getByUrl(oldRaw) else null
        if (book != null) {
            appDatabase.bookDao().update(
                book.copy(
                    url = newStable,
                    title = newTitle ?: book.title
                )
            )
        }
        // The old size and updateTime are passed for both the old and the new entry.
        FileStorageMutation.migrateCoverAndPassword(
            oldStable,
            oldFile.size,
            oldFile.updateTime,
            newStable,
            oldFile.size,
            oldFile.updateTime,
            coverCacheDir
        )
    }

    // Relists the current directory, or the root shares, and reattaches books. It does nothing
    // without a provider.
    private suspend fun refreshAfterMutation(homeUri: Uri) {
        val provider = localProvider ?: return
        val parent = currentFileObject.value
        val listed = parent?.let { provider.listFiles(it) } ?: provider.listShares()
        emitSuccess(homeUri, sortFileList(listed))
        processSavedBooks()
    }
}

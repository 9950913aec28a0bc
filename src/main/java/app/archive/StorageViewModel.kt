/*
 * Backs a folder browser over a storage-access-framework tree, and links the listed files to
 * stored books. Emitting a file on `selected` lists its children, or the roots when none is
 * selected, through `fileSource`. That listing is sorted, stripped of hidden entries and published
 * as a `BrowseSuccessState`, then published again with matching books attached. A new sort mode
 * re-sorts the published list without listing again, while a change to the hidden set lists the
 * home directory again. Listing does nothing until `fileSource` is set, and deleting or creating
 * folders runs on the IO dispatcher with failures returned as a `Result`.
 */
package app.archive

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filebrowser.DateReverseSortOption
import app.filebrowser.DateSortOption
import app.filebrowser.ResourceOperation
import app.filebrowser.SortByNameOption
import app.filebrowser.SortByNameReverse
import app.filebrowser.SortBySize
import app.filebrowser.SortBySizeReverse
import app.reader.share.SettingsReader
import app.source.SafFileSource
import app.storage.FileRecords
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.fenriria.app.database.AppDatabase
import net.fenriria.app.database.Book
import net.fenriria.app.model.FileObject
import java.io.File

/**
 * `context` supplies the content resolver used to delete documents and create folders.
 */
class StorageViewModel(
    private val appDatabase: AppDatabase,
    private val settings: SettingsReader,
    private val context: Context
) : ViewModel() {

    private val books = MutableStateFlow<BrowseState>(BrowseIdleState)
    private val loading = MutableStateFlow(false)
    private val selected = MutableStateFlow<FileObject?>(null)
    /**
     * The default sort is ascending `updateTime`, so the oldest files come first.
     */
    private val sortMode = MutableStateFlow<ResourceOperation>(DateSortOption)
    private val refreshing = MutableStateFlow(false)
    /**
     * Holds stable storage uri strings, which `toggleSelection` changes and `deleteSelected`
     * reads.
     */
    private val selectedUris = MutableStateFlow<Set<String>>(emptySet())
    /**
     * Any listed file whose stable uri is in this set is dropped by `updateFiles`.
     */
    private val hiddenUris = MutableStateFlow<Set<String>>(emptySet())

    val browseState: StateFlow<BrowseState> = books
    val isLoading: StateFlow<Boolean> = loading
    val selectedFile: StateFlow<FileObject?> = selected
    val sortOption: StateFlow<ResourceOperation> = sortMode

    val isRefreshing: StateFlow<Boolean> = refreshing.asStateFlow()
    val gridState: StateFlow<Set<String>> = selectedUris.asStateFlow()
    val currentTreeUri: StateFlow<Set<String>> = hiddenUris.asStateFlow()

    private var bookList: List<Book> = emptyList()
    var treeUri: Uri? = null
    var fileSource: SafFileSource? = null
    /**
     * This counter rises only for fresh listings, not for re-sorts or book matching. For example,
     * a first query gives 1, a re-sort keeps 1, and the next query gives 2.
     */
    private var refreshCount: Long = 0L

    init {
        viewModelScope.launch {
            selected.collect { file ->
                val uri = file?.stableStorageUri()?.toUri() ?: treeUri ?: return@collect
                queryFiles(uri)
            }
        }
        viewModelScope.launch {
            sortMode.collect {
                // Re-sorts the already published and already filtered list, and passes false so
                // the refresh counter stays the same.
                val state = books.value as? BrowseSuccessState ?: return@collect
                updateFiles(state.homeDirectory, sortFiles(state.fileList), false)
            }
        }
        viewModelScope.launch {
            hiddenUris.collect {
                // Lists again because entries hidden earlier are no longer in the published list
                // and cannot be filtered back in.
                val uri = (books.value as? BrowseSuccessState)?.homeDirectory ?: return@collect
                queryFiles(uri)
            }
        }
    }

    // Renames the stored book of this file (if any) and records the file's data.
    suspend fun updateBookInfo(file: FileObject, path: String, title: String?, target: File) {
        val stableUri = file.stableStorageUri()
        val uri = file.uri()
        // The plain uri is tried only when it differs from the stable one.
        val book = appDatabase.workCatalogFavoriteDao().findByUri(stableUri)
            ?: if (uri == stableUri) null else appDatabase.workCatalogFavoriteDao().findByUri(uri)
        if (book != null) {
            // A null title keeps the stored title.
            appDatabase.workCatalogFavoriteDao().update(book.copy(title = title ?: book.title, path = path))
        }
        // The file's data is saved even when no book was found.
        FileRecords.save(target, stableUri, path)
    }

    private suspend fun queryFiles(uri: Uri) {
        val source = fileSource ?: return
        val current = selectedFile.value
        // Lists the selected file's children, or the roots when nothing is selected.
        updateFiles(uri, sortFiles(if (current != null) source.listEntries(current) else source.listRoots()), true)
        // Runs after the plain listing is published, so observers first see the files without
        // books and then see them again with books.
        matchFilesAndBookInfo()
    }

    // Removes the books stored under the file's stable uri and its plain uri.
    private suspend fun deleteBookRecords(file: FileObject) {
        val stableUri = file.stableStorageUri()
        val uri = file.uri()
        appDatabase.workCatalogFavoriteDao().findByUri(stableUri)?.let {
            appDatabase.workCatalogFavoriteDao().delete(it)
        }
        // When both uris are the same, the second lookup is skipped.
        if (uri == stableUri) return
        appDatabase.workCatalogFavoriteDao().findByUri(uri)?.let {
            appDatabase.workCatalogFavoriteDao().delete(it)
        }
    }

    suspend fun deleteDocument(uri: String): Result<Boolean> = withContext(Dispatchers.IO) {
        runCatching {
            // Any exception becomes a failed `Result` instead of being thrown.
            DocumentsContract.deleteDocument(context.contentResolver, uri.toUri())
        }
    }

    suspend fun deleteSelected(): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            // Takes a snapshot of the selection so the whole loop uses one set of uris.
            val selection = selectedUris.value
            // Only selected files in the visible list are deleted, so selected uris that are not
            // listed are ignored. If one deletion throws, the loop stops and the earlier deletions
            // remain. The selection is not cleared here.
            files().filter { it.stableStorageUri() in selection }.forEach { file ->
                DocumentsContract.deleteDocument(context.contentResolver, file.stableStorageUri().toUri())
                deleteBookRecords(file)
            }
        }
    }

    private fun updateFiles(uri: Uri, list: List<FileObject>, save: Boolean) {
        if (save) refreshCount++
        val hidden = hiddenUris.value
        val visible = list.filterNot { hidden.contains(it.stableStorageUri()) }
        books.value = BrowseSuccessState(uri, visible, refreshCount)
    }

    fun clearSelection() {
        // Resets both the refreshing flag and the multi-selection.
        refreshing.value = false
        selectedUris.value = emptySet()
    }

    /**
     * Returns an empty list until a listing has been published.
     */
    fun files(): List<FileObject> = (browseState.value as? BrowseSuccessState)?.fileList ?: emptyList()

    fun isAtRoot(): Boolean {
        val target = selectedFile.value ?: return true
        val root = treeUri ?: return true
        // The selection counts as the root when its document id equals the tree's root document
        // id.
        val id = DocumentsContract.getDocumentId(target.stableStorageUri().toUri())
        val key = DocumentsContract.getTreeDocumentId(root)
        return id == key
    }

    /**
     * Returns null at the root, so `createFolder` then builds the parent from the tree itself.
     */
    fun current(): FileObject? = if (isAtRoot()) null else selectedFile.value

    suspend fun createFolder(name: String): Result<Uri?> = withContext(Dispatchers.IO) {
        runCatching {
            // Uses the current folder, otherwise the tree's root document. With neither, `error`
            // turns the call into a failed `Result`.
            val parent = current()?.stableStorageUri()?.toUri()
                ?: treeUri?.let { DocumentsContract.buildDocumentUriUsingTree(it, DocumentsContract.getTreeDocumentId(it)) }
                ?: error("No folder available")
            DocumentsContract.createDocument(
                context.contentResolver,
                parent,
                DocumentsContract.Document.MIME_TYPE_DIR,
                name
            )
        }
    }

    // Attaches the stored books to the listed files with the same name.
    private suspend fun matchFilesAndBookInfo() {
        // Reloads every stored book into the `bookList` cache.
        bookList = appDatabase.workCatalogFavoriteDao().getAll()
        val current = books.value as? BrowseSuccessState ?: return
        val updated = current.fileList.toMutableList()
        // Each book is set on the first file whose name equals its title, so later files with that
        // name are not linked. The `FileObject` instances are changed in place, and the previous
        // state holds the same instances.
        bookList.forEach { item ->
            updated.firstOrNull {
                it.name == item.title
            }?.book = item
        }
        // Passes false because this is the same listing, not a new query.
        updateFiles(current.homeDirectory, updated, false)
    }

    private fun sortFiles(list: List<FileObject>): List<FileObject> {
        // The sorts are stable, so files with equal keys keep their listed order.
        return when (sortOption.value) {
            SortByNameOption -> list.sortedWith(compareBy { it.name })
            SortByNameReverse -> list.sortedWith(compareByDescending { it.name })
            SortBySize -> list.sortedWith(compareBy { it.size })
            SortBySizeReverse -> list.sortedWith(compareByDescending { it.size })
            DateSortOption -> list.sortedWith(compareBy { it.updateTime })
            DateReverseSortOption -> list.sortedWith(compareByDescending { it.updateTime })
        }
    }

    fun toggleSelection(uri: String) {
        // Adds the uri if it is absent, or removes it if present, in one atomic update.
        selectedUris.update { current ->
            if (uri in current) current - uri else current + uri
        }
    }
}

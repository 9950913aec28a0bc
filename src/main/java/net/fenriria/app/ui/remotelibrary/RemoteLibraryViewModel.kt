/*
 * Drives a remote file-browsing screen. It connects to a saved server through ProviderManager and
 * keeps one FileProvider for the session. It lists shares or folder contents, moves up, down or to
 * a path segment, and deletes, renames and creates remote entries. Results reach the UI through
 * StateFlows: _files holds the entries and _currentFileObject the open folder, where null means
 * the root or share list. _state carries Loading, Success, Error or NeedsBaiduReauth, and
 * _connecting and _remoteMutationBusy act as busy flags. connectServer must run first, because the
 * listing, navigation and mutation methods return early while provider is null. Errors pass
 * through showErrorMessage, which turns a CymeVioFatalRefreshException anywhere in the cause chain
 * into a reauth state; applyBaiduReauthTokens then stores the new token and reconnects.
 */
package net.fenriria.app.ui.remotelibrary

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.fenriria.app.R
import net.fenriria.app.auth.hub.HubAuthTokenStore
import net.fenriria.app.auth.hub.RemoteServersHubSync
import net.fenriria.app.database.AppDatabase
import net.fenriria.app.database.Book
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.Server
import net.fenriria.app.di.PersistentSettingStore
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import net.fenriria.app.utils.FileStorageMutation
import net.fenriria.baidu.CymeVioFatalRefreshException
import net.fenriria.baidu.CymeVioServerMetadataSync
import net.fenriria.baidu.CymeVioTokenBundle
import net.fenriria.baidu.CymeVioUri
import net.fenriria.network.CymeVioFileProvider
import net.fenriria.network.FileProvider
import net.fenriria.network.ProviderManager
import net.fenriria.network.SMBHybridFileProvider
import net.fenriria.network.SmbNativeClient
import net.fenriria.webdav.WebDavFileProvider
import net.fenriria.webdav.WebDavUri

/** Folders and share roots can be listed; files can't. */
private fun FileObject.canListFiles(): Boolean = type == FileType.Directory || type == FileType.SharedName

/**
 * The database supplies Server and Book rows and settingStore persists the sort order. appContext
 * is used only for string resources. The hub sync and token store are used only after a CymeVio
 * reauth.
 */
@HiltViewModel
class RemoteLibraryViewModel @Inject constructor(
    private val appDatabase: AppDatabase,
    private val settingStore: PersistentSettingStore,
    @ApplicationContext private val appContext: Context,
    private val remoteServersHubSync: RemoteServersHubSync,
    private val hubAuthTokenStore: HubAuthTokenStore,
) : ViewModel() {

    companion object {
        /**
         * Size threshold of 64 × 1024 × 1024 = 67,108,864 bytes, written with Long literals so the
         * product is computed as Long.
         */
        const val SMB_ZIP_SKIP_STREAM_PROBE_BYTES = 64L * 1024L * 1024L

        private const val TAG = "RemoteLibraryViewModel"
    }

    /**
     * Starts as Loading and becomes Success after a listing, resetState or
     * clearBaiduReauthAndDisconnect.
     */
    private val _state = MutableStateFlow<RemoteLibraryViewState>(RemoteLibraryViewState.Loading)
    val state: StateFlow<RemoteLibraryViewState> = _state

    /**
     * This class only ever sets this flag to false, in resetState and hideLoadingIndicator.
     */
    private val _refreshing = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = _refreshing

    /** Network / directory work (SMB listShares, folder navigation). */
    private val _connecting = MutableStateFlow(false)
    val connecting: StateFlow<Boolean> = _connecting

    /**
     * Set to true and back to false in try/finally by deleteRemoteFile and createRemoteFolder, so
     * it clears even when the operation throws.
     */
    private val _remoteMutationBusy = MutableStateFlow(false)

    /** True while connecting or while a delete / new-folder operation runs. */
    val remoteListBlocking: StateFlow<Boolean> = combine(
        _connecting,
        _remoteMutationBusy,
        transform = { a, b -> a || b },
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * The current listing. processSavedBooks writes the book field of these objects in place.
     */
    private val _files = MutableStateFlow(listOf<FileObject>())
    val files: StateFlow<List<FileObject>> = _files

    /**
     * Null means the session is at its top level: listFiles and refreshCurrentDirectory then call
     * listShares instead of listFiles.
     */
    private val _currentFileObject = MutableStateFlow<FileObject?>(null)
    val currentFileObject: StateFlow<FileObject?> = _currentFileObject

    /**
     * Stays DateOrder until getSortOperation reads the stored choice, so sortFileList uses
     * DateOrder for any listing finished before that.
     */
    private val _sort = MutableStateFlow<SortOperation>(SortOperation.DateOrder)
    val sort: StateFlow<SortOperation> = _sort

    private val _connectedServer = MutableStateFlow<Server?>(null)

    /** Non-null while a remote server session is active. */
    val connectedServer: StateFlow<Server?>
        get() = _connectedServer

    /** One active backend per session; null when not connected. */
    internal var provider: FileProvider? = null

    /** Returns [provider] when it is an [SMBHybridFileProvider], else null. */
    fun smbHybridOrNull(): SMBHybridFileProvider? = provider as? SMBHybridFileProvider

    /**
     * Safe cast of the session provider, giving null when it is absent or of another kind.
     */
    fun cymeVioOrNull(): CymeVioFileProvider? = provider as? CymeVioFileProvider

    fun webDavOrNull(): WebDavFileProvider? = provider as? WebDavFileProvider


    /**
     * Snapshot of all Book rows from the last processSavedBooks call.
     */
    private var savedBookList = listOf<Book>()

    /**
     * Clears the error or loading state and both busy flags. The provider, server, folder and
     * files stay as they are.
     */
    fun resetState() {
        _state.value = RemoteLibraryViewState.Success
        _refreshing.value = false
        _connecting.value = false
    }

    init {
        // Runs in a coroutine, so construction does not wait for the settings read.
        getSortOperation()
    }

    /**
     * Connects to [server] on IO and returns the number of top-level entries (including shares at root).
     */
    suspend fun connectServer(server: Server): Int = withContext(Dispatchers.IO) {
        // A CymeVio server keeps its refresh token in the password field. A blank value fails here
        // with a localized IOException before any provider is obtained.
        val type = server.getProtocolTypeValue()
        if (type == ProtocolType.CymeVio && server.password.isNullOrBlank()) {
            throw IOException(appContext.getString(R.string.remote_baidu_no_refresh_token))
        }
        val creds = CredentialsProvider.getCredentials(server)
        // The provider is shared through ProviderManager. backToPrev and
        // clearBaiduReauthAndDisconnect close it and remove it from the manager.
        val p: FileProvider = ProviderManager.instance.getOrCreate(server, creds)
        // An SMB server must map to SMBHybridFileProvider. The exception is thrown before provider
        // or _connectedServer change, so the previous session fields stay intact.
        if (p !is SMBHybridFileProvider && server.getProtocolTypeValue() == ProtocolType.SMB) {
            throw IllegalStateException(
                appContext.getString(R.string.remote_error_protocol_provider_mismatch) +
                    " protocol=${server.protocolType} provider=${p.javaClass.name} serverId=${server.id}",
            )
        }
        provider = p
        _connectedServer.value = server
        // A new session starts at the root with an empty list. listFiles fills _files afterwards;
        // this method only counts the roots.
        _currentFileObject.value = null
        _files.value = emptyList()
        // This share list is used for the log and the returned count only; it is not stored in
        // _files.
        val roots = p.listShares()
        if (p is SMBHybridFileProvider) {
            val shares = roots
            Log.d(TAG, "listShares success shares=${shares.joinToString { it.name }} total=${shares.size}")
            val uname = creds.username?.trim().orEmpty()
            val pwd = creds.password.orEmpty()
            // A failed storage query is logged and never fails the connection.
            runCatching {
                refreshStorageUsageIfChanged(server, uname, pwd)
            }.onFailure { e ->
                Log.w(TAG, "refreshStorageUsageIfChanged failed: ${e.message}", e)
            }
        } else if (p is WebDavFileProvider && server.getProtocolTypeValue() == ProtocolType.WebDAV) {
            // The WebDAV quota refresh is also best effort; the guard repeats the protocol check
            // because a provider type alone does not fix the server's protocol.
            runCatching {
                refreshWebDavQuotaIfChanged(server)
            }.onFailure { e ->
                Log.w(TAG, "refreshWebDavQuotaIfChanged failed: ${e.message}", e)
            }
        }
        // For example, a server with three shares returns 3.
        roots.size
    }

    private suspend fun refreshStorageUsageIfChanged(server: Server, account: String, password: String) {
        // Compares the raw protocolType string ignoring case, so "smb" and "SMB" both pass.
        if (!server.protocolType.equals(ProtocolType.SMB.value, ignoreCase = true)) return
        Log.d(TAG, "refreshStorageUsage start id=${server.id} host=${server.ip}")
        val smbAddr = SMBHybridFileProvider.smbConnectAddress(server.ip, server.port)
        // Prefers the connected provider's own query. Only when that yields null (or the provider
        // is another type) does it open a separate native query with the account and password.
        // Both paths give a (total, used) pair.
        val stats = (provider as? SMBHybridFileProvider)?.queryStorageUsageNative()
            ?: SmbNativeClient.queryStorageUsage(smbAddr, account, password)?.let {
                it.totalBytes to it.usedBytes
            }
        if (stats == null) {
            Log.w(TAG, "refreshStorageUsage empty id=${server.id} host=${server.ip}")
            return
        }
        val (total, used) = stats
        // Clamped so over-reported usage cannot give a negative value: total 500 and used 520 give
        // free 0.
        val free = (total - used).coerceAtLeast(0L)
        // The database is written only when one of the three numbers differs from the stored row.
        val unchanged =
            server.totalSpace == total &&
                server.usedSpace == used &&
                server.freeSpace == free
        if (unchanged) {
            Log.d(TAG, "storage usage unchanged id=${server.id} host=${server.ip}")
            return
        }
        Log.d(
            TAG,
            "storage usage db update id=${server.id} host=${server.ip} " +
                "old=(${server.usedSpace}/${server.totalSpace}) new=($used/$total)",
        )
        // This mutates the Server instance passed in. From connectServer that is the same object
        // held in _connectedServer, so observers of connectedServer see the new numbers without a
        // new emission.
        server.totalSpace = total
        server.usedSpace = used
        server.freeSpace = free
        appDatabase.serverDao().update(server)
        Log.d(TAG, "storage usage updated id=${server.id} host=${server.ip} used=$used total=$total")
    }

    private suspend fun refreshWebDavQuotaIfChanged(server: Server) {
        val dav = provider as? WebDavFileProvider ?: return
        // Any exception from the quota request is turned into null and treated as unavailable.
        val quota = runCatching { dav.fetchQuotaBytes() }.getOrNull()
        if (quota == null) {
            Log.d(TAG, "WebDAV quota unavailable id=${server.id}")
            return
        }
        // The total is derived from used plus available, for example 3 GB used and 7 GB available
        // store a total of 10 GB. A sum of zero or less is treated as no usable quota.
        val total = quota.usedBytes + quota.availableBytes
        if (total <= 0L) return
        val used = quota.usedBytes
        // Only the available part is clamped, so a negative used value still reaches the row.
        val free = quota.availableBytes.coerceAtLeast(0L)
        val unchanged = server.totalSpace == total && server.usedSpace == used && server.freeSpace == free
        if (unchanged) {
            Log.d(TAG, "WebDAV quota unchanged id=${server.id}")
            return
        }
        Log.d(TAG, "WebDAV quota db update id=${server.id} used=$used available=$free total=$total")
        server.totalSpace = total
        server.usedSpace = used
        server.freeSpace = free
        appDatabase.serverDao().update(server)
    }

    /**
     * The new sort is emitted before re-sorting because sortFileList reads sort.value. An empty
     * list is not re-emitted.
     */
    fun updateSortOperation(sort: SortOperation) = viewModelScope.launch {
        _sort.emit(sort)
        settingStore.updateFileListSort(sort)
        val f = files.value
        if (f.isNotEmpty()) _files.emit(sortFileList(f))
    }

    private fun getSortOperation() = viewModelScope.launch {
        _sort.emit(settingStore.getFileListSort())
    }

    private fun observeBooksChanged() = viewModelScope.launch {
        // Each emission rereads all books and re-tags the current listing.
        appDatabase.bookDao().getAllDistinctUntilChanged().collect {
            processSavedBooks()
        }
    }

    /**
     * Matches books to listed entries by exact title equal to file name. If several entries share
     * a name, only the first gets the book. If several books share a title, the last one in
     * savedBookList wins.
     */
    private suspend fun processSavedBooks() {
        savedBookList = appDatabase.bookDao().getAll()

        // This is a new list, but its elements are the same FileObject instances as in _files, so
        // the book assignment also changes the previous list's objects.
        val files = files.value.toMutableList()

        savedBookList.forEach { saved ->
            files.firstOrNull { it.name == saved.title }?.let {
                it.book = saved
            }
        }

        _files.tryEmit(files)
    }

    /**
     * Runs in its own coroutine, so callers such as backToPrev return before the listing finishes.
     */
    fun listFiles() = viewModelScope.launch(Dispatchers.IO) {
        val p = provider ?: return@launch
        _connecting.emit(true)
        try {
            val directory = currentFileObject.value
            if (directory != null) {
                Log.d(TAG, "listFiles directory uri=${directory.uri()}")
                // Folder contents are sorted; the share list at the root is emitted in provider
                // order.
                val result = sortFileList(p.listFiles(directory))
                Log.d(TAG, "listFiles directory result size=${result.size}")
                _files.emit(result)
            } else {
                Log.d(TAG, "listFiles shares start")
                val result = p.listShares()
                Log.d(TAG, "listFiles shares result size=${result.size}")
                _files.emit(result)
            }
            // On failure _state is not set to Success: showErrorMessage sets Error, or
            // NeedsBaiduReauth for a fatal CymeVio token failure.
            _state.emit(RemoteLibraryViewState.Success)
        } catch (e: Exception) {
            Log.w(TAG, "listFiles failed: ${e.message}", e)
            showErrorMessage(e)
        } finally {
            // Runs after both success and failure, so books are re-tagged and the busy flags
            // cleared even when listing throws.
            processSavedBooks()
            hideLoadingIndicator()
        }
    }

    private fun sortFileList(files: List<FileObject>): List<FileObject> {
        // Name sorts use String.compareTo, so it is case sensitive and "B" sorts before "a".
        // DateOrder puts the newest first. Any other SortOperation leaves the order unchanged.
        return when (sort.value) {
            SortOperation.NameOrder -> files.sortedBy { it.name }
            SortOperation.DateOrder -> files.sortedByDescending { it.updateTime }
            SortOperation.SizeOrder -> files.sortedBy { it.size }
            SortOperation.NameReverseOrder -> files.sortedByDescending { it.name }
            SortOperation.DateReverseOrder -> files.sortedBy { it.updateTime }
            SortOperation.SizeReverseOrder -> files.sortedByDescending { it.size }
            else -> files
        }
    }

    /** Returns true when the session was closed at the root or none is open (caller should exit the screen). */
    suspend fun backToPrev(): Boolean = withContext(Dispatchers.IO) {
        // With no session, the caller is told to leave the screen.
        val p = provider ?: return@withContext true
        try {
            val currentDirectory = currentFileObject.value
            if (currentDirectory != null) {
                _connecting.emit(true)
                // parentFile returns null above the top folder. For CymeVio and WebDAV the top is
                // a synthetic root object rather than a null folder, so that case closes the
                // session just like the SMB share list does.
                val prev = p.parentFile(currentDirectory)
                val atSyntheticBaiduRoot = prev == null && isBaiduNetdiskSyntheticRoot(currentDirectory)
                val atSyntheticWebDavRoot = prev == null && isWebDavSyntheticRoot(currentDirectory)
                if (atSyntheticBaiduRoot || atSyntheticWebDavRoot) {
                    _state.emit(RemoteLibraryViewState.Loading)
                    // The order is close, remove from the manager, then clear the fields, so later
                    // calls see no provider.
                    p.close()
                    ProviderManager.instance.remove(p)
                    provider = null
                    _connectedServer.value = null
                    hideLoadingIndicator()
                    return@withContext true
                }
                // For SMB the parent of a share root can be null, which returns the view to the
                // share list. The listing starts asynchronously and this branch returns false
                // right away; listFiles clears _connecting when it finishes.
                _currentFileObject.tryEmit(prev)
                listFiles()
                false
            } else {
                _state.emit(RemoteLibraryViewState.Loading)
                p.close()
                ProviderManager.instance.remove(p)
                provider = null
                _connectedServer.value = null
                true
            }
        } catch (e: Exception) {
            showErrorMessage(e)
            hideLoadingIndicator()
            false
        }
    }

    /**
     * True only for a CymeVio share-root object whose parsed path is "/" or blank. For example,
     * "/" gives true and "/docs" gives false.
     */
    private fun isBaiduNetdiskSyntheticRoot(fo: FileObject): Boolean {
        if (fo.protocolType != ProtocolType.CymeVio) return false
        if (fo.type != FileType.SharedName) return false
        val path = CymeVioUri.parseFullPath(Uri.parse(fo.uri()))
        return path == "/" || path.isBlank()
    }

    private fun isWebDavSyntheticRoot(fo: FileObject): Boolean {
        if (fo.protocolType != ProtocolType.WebDAV) return false
        if (fo.type != FileType.SharedName) return false
        val path = WebDavUri.parseFullPath(Uri.parse(fo.uri()))
        return path == "/" || path.isBlank()
    }


    /**
     * Non-folder entries are ignored without changing any state, and _connecting is not set in
     * those cases.
     */
    suspend fun openDirectory(file: FileObject) = withContext(Dispatchers.IO) {
        val p = provider ?: return@withContext
        try {
            if (file.protocolType == ProtocolType.CymeVio &&
                file.type !is FileType.Directory &&
                file.type !is FileType.SharedName
            ) {
                return@withContext
            }
            if (file.protocolType == ProtocolType.WebDAV && !file.canListFiles()) {
                return@withContext
            }
            // Both branches use the given file. The first branch only adds the listability check
            // for entries that are neither CymeVio, WebDAV nor share roots.
            val targetForList =
                if (file.protocolType != ProtocolType.CymeVio && file.protocolType != ProtocolType.WebDAV && file.type !is FileType.SharedName) {
                    // The listed entry carries its folder type; the providers' stat reads the type from the name only.
                    if (!file.canListFiles()) return@withContext
                    file
                } else {
                    file
                }

            _connecting.emit(true)

            // The listing is fetched before the folder changes, so a failure leaves the previous
            // folder and files shown.
            val result = sortFileList(p.listFiles(targetForList))

            // Publishes in order: folder, then files, then book tags, then Success.
            _currentFileObject.emit(targetForList)
                .also { _files.emit(result) }
                .also { processSavedBooks() }
                .also { _state.emit(RemoteLibraryViewState.Success) }
        } catch (e: Exception) {
            showErrorMessage(e)
        }
        // Reached after success or a caught error and clears both busy flags.
        hideLoadingIndicator()
    }

    /**
     * [segmentIndex] is the number of path segments to keep. 0 or less goes to the root
     * (share list for SMB, path root for Baidu and WebDAV).
     */
    fun navigateToPathSegment(segmentIndex: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // A request made while another listing is in flight is dropped rather than queued.
            provider ?: return@launch
            if (connecting.value) return@launch

            // The protocol comes from the open folder, or at the top level from the first listed
            // entry. An empty top-level listing leaves nothing to go on, so the call stops.
            val protocol = currentFileObject.value?.protocolType
                ?: (files.value.firstOrNull() ?: return@launch).protocolType

            val segments = when (protocol) {
                ProtocolType.CymeVio -> baiduPathSegmentsFromFileObject(currentFileObject.value)
                ProtocolType.WebDAV -> webDavPathSegmentsFromFileObject(currentFileObject.value)
                else -> smbPathSegmentsFromFileObject(currentFileObject.value)
            }

            // Segment 0 or less means root. CymeVio and WebDAV need an explicit root object built
            // from a hostname, while SMB uses a null folder.
            if (segmentIndex <= 0) {
                _connecting.emit(true)
                if (protocol == ProtocolType.CymeVio || protocol == ProtocolType.WebDAV) {
                    // The builders parse this hostname with toIntOrNull and pass it as the port
                    // argument to the URI builder. A non-numeric value gives null and the
                    // navigation stops.
                    val rootHostname = currentFileObject.value?.hostname
                        ?: connectedServer.value?.id?.toString()
                        ?: files.value.firstOrNull()?.hostname
                        ?: return@launch
                    val root = if (protocol == ProtocolType.CymeVio) {
                        buildFileObjectForBaiduPath(rootHostname, emptyList())
                    } else {
                        buildFileObjectForWebDavPath(rootHostname, emptyList())
                    } ?: return@launch
                    _currentFileObject.emit(root)
                } else {
                    _currentFileObject.emit(null)
                }
                listFiles()
                return@launch
            }

            // An index equal to or above the segment count points at the current folder or beyond,
            // so nothing happens. For example, with segments [a, b, c], index 3 is ignored.
            if (segmentIndex >= segments.size) return@launch

            val hostname = currentFileObject.value?.hostname
                ?: files.value.firstOrNull()?.hostname
                ?: return@launch

            // For example, segments [Media, Comics, Vol1] with index 2 keep [Media, Comics].
            val prefix = segments.take(segmentIndex)
            val target = when (protocol) {
                ProtocolType.CymeVio -> buildFileObjectForBaiduPath(hostname, prefix)
                ProtocolType.WebDAV -> buildFileObjectForWebDavPath(hostname, prefix)
                else -> buildFileObjectForRemotePath(hostname, prefix)
            } ?: return@launch

            // Errors raised while publishing or starting the listing are reported, and the busy
            // flags are cleared here.
            try {
                _connecting.emit(true)
                _currentFileObject.emit(target)
                listFiles()
            } catch (e: Throwable) {
                showErrorMessage(e)
                hideLoadingIndicator()
            }
        }
    }

    private fun baiduPathSegmentsFromFileObject(fo: FileObject?): List<String> {
        fo ?: return emptyList()
        val path = CymeVioUri.parseFullPath(Uri.parse(fo.uri()))
        if (path == "/" || path.isBlank()) return emptyList()
        // For example, "/a/b/" becomes "a/b/", then split gives [a, b, ""], and the filter leaves
        // [a, b].
        return path.trimStart('/').split('/').filter { it.isNotEmpty() }
    }

    private fun webDavPathSegmentsFromFileObject(fo: FileObject?): List<String> {
        fo ?: return emptyList()
        val path = WebDavUri.parseFullPath(Uri.parse(fo.uri()))
        if (path == "/" || path.isBlank()) return emptyList()
        return path.trimStart('/').split('/').filter { it.isNotEmpty() }
    }

    /**
     * Parts [docs, books] give the full path "/docs/books", the name "books" and the parent
     * "/docs". A single part gets the parent "/".
     */
    private fun buildFileObjectForWebDavPath(hostname: String, parts: List<String>): FileObject? {
        val port = hostname.toIntOrNull() ?: return null
        if (parts.isEmpty()) {
            // The root object is a SharedName with path "/", which isWebDavSyntheticRoot
            // recognises so backToPrev ends the session from here.
            return FileObject(
                documentId = "root",
                name = "",
                path = "/",
                type = FileType.SharedName,
                protocolType = ProtocolType.WebDAV,
                hostname = hostname,
                uriString = WebDavUri.build(port, "/", 0, 0),
            )
        }
        val fullPath = "/" + parts.joinToString("/")
        val name = parts.last()
        val parentPath = if (parts.size > 1) "/" + parts.dropLast(1).joinToString("/") else "/"
        return FileObject(
            documentId = name,
            name = name,
            path = parentPath,
            type = FileType.Directory,
            protocolType = ProtocolType.WebDAV,
            hostname = hostname,
            uriString = WebDavUri.build(port, fullPath, 0, 0),
        )
    }

    /**
     * Same shape as the WebDAV builder, but the root is named "BaiduNetdisk" and the URI is built
     * with CymeVioUri, so isBaiduNetdiskSyntheticRoot can match it.
     */
    internal fun buildFileObjectForBaiduPath(hostname: String, parts: List<String>): FileObject? {
        val port = hostname.toIntOrNull() ?: return null
        if (parts.isEmpty()) {
            return FileObject(
                documentId = "root",
                name = "BaiduNetdisk",
                path = "/",
                type = FileType.SharedName,
                protocolType = ProtocolType.CymeVio,
                hostname = hostname,
                uriString = CymeVioUri.build(port, "/", 0, 0, 0),
            )
        }
        val fullPath = "/" + parts.joinToString("/")
        val name = parts.last()
        val parentPath = if (parts.size > 1) "/" + parts.dropLast(1).joinToString("/") else "/"
        return FileObject(
            documentId = name,
            name = name,
            path = parentPath,
            type = FileType.Directory,
            protocolType = ProtocolType.CymeVio,
            hostname = hostname,
            uriString = CymeVioUri.build(port, fullPath, 0, 0, 0),
        )
    }

    private fun buildFileObjectForRemotePath(hostname: String, parts: List<String>): FileObject? {
        // An SMB root has no object, because the share list is represented by a null folder.
        if (parts.isEmpty()) return null
        // The first segment is the share name: a single segment gives a share root whose path is
        // the name itself.
        if (parts.size == 1) {
            val share = parts[0]
            return FileObject(
                documentId = share,
                name = share,
                path = share,
                type = FileType.SharedName,
                protocolType = ProtocolType.SMB,
                hostname = hostname,
            )
        }
        // Deeper levels keep the share as the first segment of the parent path. For example,
        // [Media, Comics, Vol1] gives the name Vol1 and the path "/Media/Comics".
        val parentPath = "/" + parts.dropLast(1).joinToString("/")
        val name = parts.last()
        return FileObject(
            documentId = name,
            name = name,
            path = parentPath,
            type = FileType.Directory,
            protocolType = ProtocolType.SMB,
            hostname = hostname,
        )
    }

    /**
     * Walks the cause chain and returns the first CymeVioFatalRefreshException found, or null when
     * the chain ends without one.
     */
    private fun unwrapBaiduFatal(e: Throwable?): CymeVioFatalRefreshException? {
        var cur: Throwable? = e
        while (cur != null) {
            (cur as? CymeVioFatalRefreshException)?.let { return it }
            cur = cur.cause
        }
        return null
    }

    /**
     * Reports true only when such an exception is present and the connected server is CymeVio, so
     * showErrorMessage can skip the generic Error state.
     */
    private suspend fun maybeHandleBaiduFatalRefresh(e: Throwable): Boolean {
        if (unwrapBaiduFatal(e) == null) return false
        val server = _connectedServer.value ?: return false
        if (server.getProtocolTypeValue() != ProtocolType.CymeVio) return false
        hideLoadingIndicator()
        _state.emit(RemoteLibraryViewState.NeedsBaiduReauth(server))
        return true
    }

    suspend fun applyBaiduReauthTokens(serverId: Int, bundle: CymeVioTokenBundle) {
        withContext(Dispatchers.Main.immediate) {
            // Loading is set on the main dispatcher before the IO work starts, so the UI leaves
            // the reauth state at once.
            _state.value = RemoteLibraryViewState.Loading
        }
        withContext(Dispatchers.IO) {
            val server = appDatabase.serverDao().get(serverId.toLong()) ?: return@withContext
            if (server.getProtocolTypeValue() != ProtocolType.CymeVio) return@withContext
            // The trimmed refresh token is saved in the password field, which connectServer
            // requires to be non-blank.
            server.password = bundle.refreshToken.trim()
            server.lastUpdate = System.currentTimeMillis()
            appDatabase.serverDao().update(server)
            val rootLabel = appContext.getString(R.string.baidu_netdisk_root)
            val enriched = CymeVioServerMetadataSync.enrichServer(
                server,
                bundle.refreshToken,
                rootLabel,
            )
            // The second update is written only when the enriched server differs from the saved
            // one by equals.
            if (enriched != server) {
                appDatabase.serverDao().update(enriched)
            }
            // The row is read again so the reconnection uses exactly what the database now holds.
            val fresh = appDatabase.serverDao().get(serverId.toLong()) ?: return@withContext
            val accessToken = hubAuthTokenStore.getAccessToken()
            // Hub sync runs only when a hub access token exists, and its failure does not stop the
            // reconnection.
            if (!accessToken.isNullOrBlank()) {
                runCatching { remoteServersHubSync.sync() }.onFailure { e ->
                    Log.w(TAG, "hub sync after Baidu reauth: ${e.message}", e)
                }
            }
            // Exceptions from connectServer propagate out of this function to the caller.
            connectServer(fresh)
        }
    }

    fun clearBaiduReauthAndDisconnect() = viewModelScope.launch(Dispatchers.IO) {
        val p = provider
        if (p != null) {
            // A failure while closing is ignored so the session fields are still cleared.
            runCatching { p.close() }
            ProviderManager.instance.remove(p)
        }
        provider = null
        _connectedServer.value = null
        _currentFileObject.value = null
        _files.value = emptyList()
        hideLoadingIndicator()
        // Success replaces any NeedsBaiduReauth state. Files are empty and the folder is null.
        _state.value = RemoteLibraryViewState.Success
    }

    private suspend fun showErrorMessage(e: Throwable) {
        e.printStackTrace()
        // A fatal CymeVio token failure becomes the reauth state instead of an Error.
        if (maybeHandleBaiduFatalRefresh(e)) return
        _state.emit(RemoteLibraryViewState.Error(e))
    }

    private suspend fun hideLoadingIndicator() {
        _refreshing.emit(false)
        _connecting.emit(false)
    }

    /**
     * Returns as a no-op without a provider and discards the result. Unlike deleteRemoteFile, it
     * does not remove books or refresh the list.
     */
    suspend fun deleteFile(file: FileObject) {
        withContext<Unit>(Dispatchers.IO) {
            provider?.deleteFile(file)
        }
    }

    /**
     * Runs inline rather than launching a coroutine, sorts even the share list, and leaves _state
     * and _connecting untouched. Listing exceptions propagate to the caller.
     */
    suspend fun refreshCurrentDirectory() = withContext(Dispatchers.IO) {
        val p = provider ?: return@withContext
        val dir = currentFileObject.value
        if (dir != null) {
            _files.emit(sortFileList(p.listFiles(dir)))
        } else {
            _files.emit(sortFileList(p.listShares()))
        }
        processSavedBooks()
    }

    /**
     * Deletes a remote file or directory and removes any matching [Book] row(s).
     */
    suspend fun deleteRemoteFile(file: FileObject): Boolean = withContext(Dispatchers.IO) {
        _remoteMutationBusy.value = true
        try {
            val p = provider ?: return@withContext false
            if (p.deleteFile(file)) {
                removeBookForDeletedRemoteFile(file)
                refreshCurrentDirectory()
                true
            } else {
                false
            }
        } finally {
            _remoteMutationBusy.value = false
        }
    }

    suspend fun renameRemoteFile(
        file: FileObject,
        newName: String,
        coverCacheDirectory: File,
    ): Boolean = withContext(Dispatchers.IO) {
        val p = provider ?: return@withContext false
        // A name that sanitizeNewName rejects returns false before any remote call is made.
        val sanitized = FileStorageMutation.sanitizeNewName(newName) ?: return@withContext false
        // A null new URI means the rename failed, and nothing local is changed.
        val newUri = p.renameToNewName(file, sanitized) ?: return@withContext false
        migrateSmbBookAndCache(file, newUri, sanitized, coverCacheDirectory)
        refreshCurrentDirectory()
        true
    }

    /**
     * The new folder is created inside the open folder, so at the SMB share list, where the folder
     * is null, this returns false.
     */
    suspend fun createRemoteFolder(folderName: String): Boolean = withContext(Dispatchers.IO) {
        _remoteMutationBusy.value = true
        try {
            val p = provider ?: return@withContext false
            val parent = currentFileObject.value ?: return@withContext false
            if (parent.type != FileType.Directory && parent.type != FileType.SharedName) {
                return@withContext false
            }
            p.createSubdirectory(parent, folderName) ?: return@withContext false
            refreshCurrentDirectory()
            true
        } finally {
            _remoteMutationBusy.value = false
        }
    }

    private suspend fun removeBookForDeletedRemoteFile(file: FileObject) {
        // A book may be stored under the stable URI or the older uri() form. Both are looked up,
        // and a single lookup is made when they are equal.
        val primary = file.stableStorageUri()
        val legacy = file.uri()
        val primaryBook = appDatabase.bookDao().getByUrl(primary)
        if (primaryBook != null) appDatabase.bookDao().delete(primaryBook)
        if (legacy != primary) {
            val legacyBook = appDatabase.bookDao().getByUrl(legacy)
            if (legacyBook != null) appDatabase.bookDao().delete(legacyBook)
        }
    }

    private suspend fun migrateSmbBookAndCache(
        oldFile: FileObject,
        newUri: String,
        newTitle: String?,
        coverCacheDirectory: File?,
    ) {
        // The book is looked up first by the stable URI, then by the older form. It is rewritten
        // to the new URL and, when newTitle is given, the new title.
        val legacy = oldFile.uri()
        val primary = oldFile.stableStorageUri()
        val book = appDatabase.bookDao().getByUrl(primary)
            ?: if (legacy != primary) appDatabase.bookDao().getByUrl(legacy) else null
        if (book != null) {
            val updated = book.copy(
                url = newUri,
                title = newTitle ?: book.title,
            )
            appDatabase.bookDao().update(updated)
        }
        coverCacheDirectory ?: return
        // The cover and password entry are keyed by the old stable URI. The size and modification
        // time are passed unchanged on both sides, since a rename keeps the content.
        FileStorageMutation.migrateCoverAndPassword(
            oldUri = primary,
            oldSize = oldFile.size,
            oldMtime = oldFile.updateTime,
            newUri = newUri,
            newSize = oldFile.size,
            newMtime = oldFile.updateTime,
            coverCacheDirectory = coverCacheDirectory,
        )
    }

    /** Pre-open ZIP password check of a remote file; a wrong or missing password throws. */
    suspend fun precheckZipArchive(file: FileObject, password: String?) =
        withContext(Dispatchers.IO) {
            // With no session, the method returns without checking and without throwing.
            provider ?: return@withContext
            PrecheckZipArchiveAction(this@RemoteLibraryViewModel, file, password.orEmpty())()
        }
}

/*
 * Holds the state of a remote file browser screen as state flows, and offers helpers that build
 * root or folder entries for cloud accounts, keep book and server rows in the database in step
 * with downloads, deletions and storage usage, and turn failures into UI events. The loading flag
 * shown to the UI combines the refreshing and loading flags, and each published file list bumps a
 * tick counter. Errors pass through handleUiError, which first looks for a CymeVioAuthException
 * while a CymeVio server is active and, if one is found, emits a reauth event in place of a
 * generic error. On creation it starts a hub sync of remote servers in the view model scope.
 */
package app.filebrowser

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cymevio.CymeVioAuthException
import app.cymevio.CymeVioServerEnricher
import app.cymevio.CymeVioTokenBundle
import app.bookmark2.CymeVioProtocol
import app.bookmark2.DropboxProtocol
import app.bookmark2.GoogleDriveProtocol
import app.bookmark2.OneDriveProtocol
import app.bookmark2.Protocol115
import app.bookmark2.ProtocolOption
import app.bookmark2.SmbProtocol
import app.bookmark2.WebDavProtocol
import app.cache.rememberDownloadedFile
import app.dropbox.DropboxServerMetadataSync
import app.drive2.GoogleDriveServerMetadataSync
import app.protocol.toProtocolOption
import app.reader.share.SettingsReader
import app.source.FileSource
import app.source.SmbFileProvider
import app.source.SmbHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import net.fenriria.app.R
import net.fenriria.app.auth.hub.HubAuthTokenStore
import net.fenriria.app.auth.hub.RemoteServersHubSync
import net.fenriria.app.database.AppDatabase
import net.fenriria.app.database.Book
import net.fenriria.app.database.Server
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import net.fenriria.network.SmbNativeClient
import okhttp3.OkHttpClient
import java.io.File

private const val TAG = "RemoteLibraryViewModel"

class RemoteLibraryViewModel(
    private val appDatabase: AppDatabase,
    private val ocrSettings: SettingsReader,
    private val context: Context,
    private val remoteServersHubSync: RemoteServersHubSync,
    private val hubAuthTokenStore: HubAuthTokenStore,
    private val okHttpClient: OkHttpClient,
    private val cymeVioServerMetadataSync: CymeVioServerEnricher,
    private val dropboxServerMetadataSync: DropboxServerMetadataSync,
    private val oneDriveServerMetadataSync: OneDriveServerEnricher,
    private val googleDriveServerMetadataSync: GoogleDriveServerMetadataSync,
) : ViewModel() {
    /**
     * Currently open file source; refreshStorageUsage casts it to SmbFileProvider to reuse its
     * host and credentials.
     */
    var storageSession: FileSource? = null
    /**
     * Starts at SplashState; as a StateFlow it notifies collectors only when the new value differs
     * from the current one by equals.
     */
    private val _errorEvents = MutableStateFlow<ViewState>(SplashState)
    val errorEvents: StateFlow<ViewState> = _errorEvents
    private val _isConnecting = MutableStateFlow(false)
    private val _isRefreshing = MutableStateFlow(false)
    private val _isLoading = MutableStateFlow(false)
    private val _files = MutableStateFlow<List<FileObject>>(emptyList())
    /**
     * Incremented by publishFiles, so collectors see a change on every publish, even when the new
     * list equals the previous one.
     */
    private val _refreshTick = MutableStateFlow(0L)
    private val _selectedServer = MutableStateFlow<Server?>(null)
    private val _sortOption = MutableStateFlow<SortOption>(DateSortOption)
    val isConnecting: StateFlow<Boolean> = _isConnecting
    val isRefreshing: StateFlow<Boolean> = _isRefreshing
    /**
     * True while either refreshing or loading is set; WhileSubscribed(5_000) keeps the combine
     * running for five seconds after the last collector leaves, and the value reads false until
     * the combine first runs.
     */
    val isLoading: StateFlow<Boolean> =
        combine(_isRefreshing, _isLoading) { refreshing, loading -> refreshing || loading }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)
    val files: StateFlow<List<FileObject>> = _files
    val refreshTick: StateFlow<Long> = _refreshTick
    val selectedServer: StateFlow<Server?> = _selectedServer
    val sortOption: StateFlow<SortOption> = _sortOption
    /**
     * Public and mutable; handleBaiduAuthError reads it to decide whether an auth failure belongs
     * to a CymeVio server.
     */
    val activeServer = MutableStateFlow<Server?>(null)
    /**
     * Cache of every book row, replaced on each reloadBooks call.
     */
    private var books: List<Book> = emptyList()
    private val mutex = Mutex()

    init {
        // The coroutine starts on the scope's main dispatcher, and syncRemoteServers moves the hub
        // call to IO.
        viewModelScope.launch {
            syncRemoteServers()
        }
    }

    private fun buildBaiduCloudRoot(
        serverId: String,
        segments: List<String>,
    ): FileObject? {
        // A non-numeric server id yields null, so callers get no entry instead of a malformed uri.
        val accountId = serverId.toIntOrNull() ?: return null
        // With no segments, the account root is returned with type SharedName, which is what
        // isBaiduCloudRoot checks for.
        if (segments.isEmpty()) {
            val uri = Uri.Builder()
                .scheme("cymevio")
                .authority(accountId.toString())
                .appendQueryParameter("path", "/")
                .appendQueryParameter("fsid", 0L.toString())
                .appendQueryParameter("sz", 0L.toString())
                .appendQueryParameter("mt", 0L.toString())
                .build()
                .toString()
            return FileObject(
                "root", "BaiduNetdisk", "/", FileType.SharedName,
                protocolType = CymeVioProtocol,
                hostname = serverId,
                sourceUri = uri,
            )
        }
        // Example: serverId "7" and segments ["Books", "SciFi"] give fullPath "/Books/SciFi", name
        // "SciFi", parentPath "/Books", and a cymevio uri with authority 7 and path /Books/SciFi.
        val fullPath = "/" + segments.joinToString("/")
        val name = segments.last()
        val parentPath = if (segments.size > 1) "/" + segments.dropLast(1).joinToString("/") else "/"
        // fsid, sz and mt are written as zero because a folder built from path segments carries no
        // listing metadata.
        val uri = Uri.Builder()
            .scheme("cymevio")
            .authority(accountId.toString())
            .appendQueryParameter("path", fullPath)
            .appendQueryParameter("fsid", 0L.toString())
            .appendQueryParameter("sz", 0L.toString())
            .appendQueryParameter("mt", 0L.toString())
            .build()
            .toString()
        return FileObject(
            name, name, parentPath, FileType.Directory,
            protocolType = CymeVioProtocol,
            hostname = serverId,
            sourceUri = uri,
        )
    }

    /**
     * Same shape as buildBaiduCloudRoot, but the uri scheme comes from protocol.value and no fsid
     * parameter is added.
     */
    private fun buildCloudRoot(
        protocol: ProtocolOption,
        serverId: String,
        segments: List<String>,
    ): FileObject? {
        val accountId = serverId.toIntOrNull() ?: return null
        val scheme = protocol.value
        // The label only names the root entry; any protocol outside this table is labelled with
        // its raw value.
        val label = when (protocol) {
            DropboxProtocol -> "Dropbox"
            OneDriveProtocol -> "OneDrive"
            GoogleDriveProtocol -> "Google\u4e91\u76d8"
            Protocol115 -> "115"
            else -> protocol.value
        }
        if (segments.isEmpty()) {
            val uri = Uri.Builder()
                .scheme(scheme)
                .authority(accountId.toString())
                .appendQueryParameter("path", "/")
                .appendQueryParameter("sz", 0L.toString())
                .appendQueryParameter("mt", 0L.toString())
                .build()
                .toString()
            return FileObject(
                "root", label, "/", FileType.SharedName,
                protocolType = protocol,
                hostname = serverId,
                sourceUri = uri,
            )
        }
        val fullPath = "/" + segments.joinToString("/")
        val name = segments.last()
        // A single segment has the root as its parent: ["Books"] gives parentPath "/".
        val parentPath = if (segments.size > 1) "/" + segments.dropLast(1).joinToString("/") else "/"
        val uri = Uri.Builder()
            .scheme(scheme)
            .authority(accountId.toString())
            .appendQueryParameter("path", fullPath)
            .appendQueryParameter("sz", 0L.toString())
            .appendQueryParameter("mt", 0L.toString())
            .build()
            .toString()
        return FileObject(
            name, name, parentPath, FileType.Directory,
            protocolType = protocol,
            hostname = serverId,
            sourceUri = uri,
        )
    }

    /**
     * WebDAV variant with a fixed "webdav" scheme; the hostname holds the server id, which lets
     * findServerFor look the row up again.
     */
    private fun getWebDavCloudRoot(
        serverId: String,
        segments: List<String>,
    ): FileObject? {
        val accountId = serverId.toIntOrNull() ?: return null
        if (segments.isEmpty()) {
            val uri = Uri.Builder()
                .scheme("webdav")
                .authority(accountId.toString())
                .appendQueryParameter("path", "/")
                .appendQueryParameter("sz", 0L.toString())
                .appendQueryParameter("mt", 0L.toString())
                .build()
                .toString()
            return FileObject(
                "root", "WebDAV", "/", FileType.SharedName,
                protocolType = WebDavProtocol,
                hostname = serverId,
                sourceUri = uri,
            )
        }
        val fullPath = "/" + segments.joinToString("/")
        val name = segments.last()
        val parentPath = if (segments.size > 1) "/" + segments.dropLast(1).joinToString("/") else "/"
        val uri = Uri.Builder()
            .scheme("webdav")
            .authority(accountId.toString())
            .appendQueryParameter("path", fullPath)
            .appendQueryParameter("sz", 0L.toString())
            .appendQueryParameter("mt", 0L.toString())
            .build()
            .toString()
        return FileObject(
            name, name, parentPath, FileType.Directory,
            protocolType = WebDavProtocol,
            hostname = serverId,
            sourceUri = uri,
        )
    }

    // Fills in missing account name, nickname or avatar from the provider once connected.
    private suspend fun enrichDropboxProfile(server: Server) {
        val providerName = context.getString(R.string.network_storage_dropbox)
        val id = server.id
        // Nothing is fetched once name, nickname and account are all filled in.
        if (server.name.isNotBlank() && server.nickname.isNotBlank() && server.account.isNotBlank()) return
        // The password field holds the access token here; a blank token skips the provider call.
        val accessToken = server.password.trim()
        if (accessToken.isEmpty()) return
        Log.i(TAG, "Dropbox profile enrich on connect id=$id")
        // Any failure is logged and leaves the row untouched, so a failed enrich never blocks
        // connecting.
        val result = runCatching { dropboxServerMetadataSync.enrichProfile(server, accessToken, providerName) }
        result.exceptionOrNull()?.let { error ->
            Log.e(TAG, "Dropbox profile enrich failed id=$id: ${error.message}", error)
        }
        val updated = result.getOrNull()
        // A write happens only when the provider returned a server that differs from the stored
        // one.
        if (updated == null || updated == server) return
        appDatabase.serverDao().update(updated)
        Log.i(
            TAG,
            "Dropbox profile saved id=${server.id} name=${updated.name} nickname=${updated.nickname} avatar=${updated.avatarUrl.isNotBlank()}"
        )
    }

    /**
     * Same steps as enrichDropboxProfile, using the Google Drive provider name and sync helper.
     */
    private suspend fun enrichGoogleDriveProfile(server: Server) {
        val providerName = context.getString(R.string.network_storage_google_drive)
        val id = server.id
        if (server.name.isNotBlank() && server.nickname.isNotBlank() && server.account.isNotBlank()) return
        val accessToken = server.password.trim()
        if (accessToken.isEmpty()) return
        Log.i(TAG, "GoogleDrive profile enrich on connect id=$id")
        val result = runCatching { googleDriveServerMetadataSync.enrichProfile(server, accessToken, providerName) }
        result.exceptionOrNull()?.let { error ->
            Log.e(TAG, "GoogleDrive profile enrich failed id=$id: ${error.message}", error)
        }
        val updated = result.getOrNull()
        if (updated == null || updated == server) return
        appDatabase.serverDao().update(updated)
        Log.i(
            TAG,
            "GoogleDrive profile saved id=${server.id} name=${updated.name} nickname=${updated.nickname} avatar=${updated.avatarUrl.isNotBlank()}"
        )
    }

    /**
     * Same steps as enrichDropboxProfile, using the OneDrive provider name and sync helper.
     */
    private suspend fun enrichOneDriveProfile(server: Server) {
        val providerName = context.getString(R.string.network_storage_onedrive)
        val id = server.id
        if (server.name.isNotBlank() && server.nickname.isNotBlank() && server.account.isNotBlank()) return
        val accessToken = server.password.trim()
        if (accessToken.isEmpty()) return
        Log.i(TAG, "OneDrive profile enrich on connect id=$id")
        val result = runCatching { oneDriveServerMetadataSync.enrichProfile(server, accessToken, providerName) }
        result.exceptionOrNull()?.let { error ->
            Log.e(TAG, "OneDrive profile enrich failed id=$id: ${error.message}", error)
        }
        val updated = result.getOrNull()
        if (updated == null || updated == server) return
        appDatabase.serverDao().update(updated)
        Log.i(
            TAG,
            "OneDrive profile saved id=${server.id} name=${updated.name} nickname=${updated.nickname} avatar=${updated.avatarUrl.isNotBlank()}"
        )
    }

    private fun isBaiduCloudRoot(file: FileObject): Boolean {
        if (file.protocolType != CymeVioProtocol || file.type != FileType.SharedName) return false
        // A missing or blank path query is treated as "/", so a root uri without a path still
        // counts; "/Books" gives false.
        val path = Uri.parse(file.uri()).getQueryParameter("path").orEmpty().trim().ifBlank { "/" }
        return path == "/" || path.isBlank()
    }

    private fun isWebDavCloudRoot(file: FileObject): Boolean {
        if (file.protocolType != WebDavProtocol || file.type != FileType.SharedName) return false
        // Same rule as isBaiduCloudRoot, applied to WebDAV SharedName entries.
        val path = Uri.parse(file.uri()).getQueryParameter("path").orEmpty().trim().ifBlank { "/" }
        return path == "/" || path.isBlank()
    }

    private suspend fun updateDownloadedBook(file: FileObject, localPath: String, title: String?, localFile: File) {
        val uri = file.uri()
        val stableUri = file.stableStorageUri()
        // Books may be stored under the stable uri or, for older rows, under the plain uri.
        var book = appDatabase.bookDao().findByUri(stableUri)
        if (book == null) {
            book = if (uri == stableUri) null else appDatabase.bookDao().findByUri(uri)
        }
        if (book != null) {
            // A null title keeps the stored name; only the local file path is always replaced.
            appDatabase.bookDao().update(book.copy(name = title ?: book.name, filePath = localPath))
        }
        // Runs even when no book row was found, so the download is recorded either way.
        rememberDownloadedFile(localFile, stableUri, localPath)
    }

    private suspend fun reloadBooks() {
        books = appDatabase.bookDao().getAll()
        val list = files.value.toMutableList()
        for (book in books) {
            // Matching is by name: for each book, the first file with that name gets it attached,
            // and the FileObject is changed in place.
            list.firstOrNull { it.name == book.name }?.book = book
        }
        // Written straight to _files without bumping refreshTick, unlike publishFiles.
        _files.value = list
    }

    private fun publishFiles(list: List<FileObject>) {
        _files.value = list
        _refreshTick.value = _refreshTick.value + 1L
    }

    private suspend fun refreshStorageUsage(server: Server, account: String, password: String) {
        val id = server.id
        val host = server.ip
        // Only SMB servers report usage here; every other protocol returns at once.
        if (!server.protocol.equals(SmbProtocol.value, ignoreCase = true)) return
        Log.d(TAG, "refreshStorageUsage start id=$id host=$host")
        val hostPort = SmbHelpers.buildHostPort(host, server.port)
        // Prefer the open session's credentials, fall back to the given ones.
        val session = storageSession as? SmbFileProvider
        // The open session's host and credentials are tried first; if there is no SMB session or
        // that call returns null, the server's host:port and the given credentials are used.
        val usage = session?.let { smb ->
            SmbNativeClient.getStorageUsage(smb.host, smb.account, smb.password)?.let { it.totalBytes to it.usedBytes }
        } ?: SmbNativeClient.getStorageUsage(hostPort, account, password)?.let { it.totalBytes to it.usedBytes }
        if (usage == null) {
            Log.w(TAG, "refreshStorageUsage empty id=$id host=$host")
            return
        }
        val total = usage.first
        val used = usage.second
        // Free space is clamped at zero: total 100 and used 120 give free 0 instead of -20.
        val free = (total - used).coerceAtLeast(0L)
        val oldTotal = server.totalSpace
        // When all three values match the row, the database write is skipped.
        if (oldTotal == total && server.usedSpace == used && server.freeSpace == free) {
            Log.d(TAG, "storage usage unchanged id=$id host=$host")
            return
        }
        Log.d(TAG, "storage usage db update id=$id host=$host old=(${server.usedSpace}/$oldTotal) new=($used/$total)")
        // The passed Server object itself is changed before it is saved, so callers holding it see
        // the new values.
        server.totalSpace = total
        server.usedSpace = used
        server.freeSpace = free
        appDatabase.serverDao().update(server)
        Log.d(TAG, "storage usage updated id=${server.id} host=${server.ip} used=$used total=$total")
    }

    private suspend fun deleteBooksFor(file: FileObject) {
        val stableUri = file.stableStorageUri()
        val uri = file.uri()
        // Both the stable-uri row and the plain-uri row are deleted, because a book may be stored
        // under either.
        val stableBook = appDatabase.bookDao().findByUri(stableUri)
        if (stableBook != null) {
            appDatabase.bookDao().delete(stableBook)
        }
        if (uri == stableUri) return
        val book = appDatabase.bookDao().findByUri(uri)
        if (book != null) {
            appDatabase.bookDao().delete(book)
        }
    }

    private suspend fun findServerFor(file: FileObject): Server? {
        val protocolType = file.protocolType
        if (protocolType == CymeVioProtocol || protocolType == WebDavProtocol ||
            protocolType == DropboxProtocol || protocolType == OneDriveProtocol ||
            protocolType == GoogleDriveProtocol || protocolType == Protocol115
        ) {
            // For cloud protocols the hostname holds the numeric server id set by the build
            // functions; the row must also have the same protocol, or null is returned.
            val serverId = file.hostname.toLongOrNull() ?: return null
            val server = appDatabase.serverDao().getById(serverId)
            return if (server != null && server.protocol.toProtocolOption() == file.protocolType) server else null
        }
        if (protocolType != SmbProtocol) return null
        val host = file.hostname.trim()
        if (host.isEmpty()) return null
        // SMB servers are matched by ip, and the first matching row wins when several share a
        // host.
        return appDatabase.serverDao().getAll().firstOrNull {
            it.protocol.toProtocolOption() == SmbProtocol && it.ip == host
        }
    }

    private suspend fun handleUiError(error: Throwable) {
        // A null or blank message falls back to toString, so the log always has text.
        val message = error.message?.takeIf { it.isNotBlank() } ?: error.toString()
        Log.e(TAG, "remote library UI error: $message", error)
        // A generic ErrorState is emitted only when the error was not handled as a reauth case.
        if (!handleBaiduAuthError(error)) {
            _errorEvents.emit(ErrorState(error))
        }
    }

    private fun sortFiles(list: List<FileObject>): List<FileObject> {
        return when (sortOption.value) {
            // Names compare as plain strings, so the order is case-sensitive; options outside this
            // list keep the incoming order.
            SortByNameOption -> list.sortedWith(compareBy<FileObject> { it.name })
            SortByNameReverse -> list.sortedWith(compareByDescending<FileObject> { it.name })
            SortBySize -> list.sortedBy { it.size }
            SortBySizeReverse -> list.sortedByDescending { it.size }
            DateSortOption -> list.sortedByDescending { it.updateTime }
            DateReverseSortOption -> list.sortedBy { it.updateTime }
            else -> list
        }
    }

    suspend fun onBaiduReauthorized(serverId: Int, tokens: CymeVioTokenBundle) {
        // The connecting flag is set on the main dispatcher before the token write on IO; it is
        // not cleared here.
        withContext(Dispatchers.Main.immediate) {
            _isConnecting.value = true
        }
        withContext(Dispatchers.IO) {
            cymeVioServerMetadataSync.applyTokens(serverId, tokens)
        }
    }

    /**
     * Clears connecting and refreshing but leaves _isLoading as it is.
     */
    suspend fun resetLoading() {
        _isConnecting.emit(false)
        _isRefreshing.emit(false)
    }

    fun refreshBooks() {
        // Fire-and-forget: the caller does not wait for the reload to finish.
        viewModelScope.launch(Dispatchers.IO) {
            reloadBooks()
        }
    }

    // Returns true when the error was a Baidu auth failure on the active Baidu server and a reauth was requested.
    suspend fun handleBaiduAuthError(error: Throwable?): Boolean {
        var cause = error
        // The whole cause chain is walked, so a CymeVioAuthException wrapped by other exceptions
        // is still found.
        while (cause != null && cause !is CymeVioAuthException) {
            cause = cause.cause
        }
        // No CymeVioAuthException anywhere in the chain, so the caller should report the error
        // normally.
        if (cause == null) return false
        // Without an active CymeVio server there is nothing to reauthorize.
        val server = activeServer.value ?: return false
        if (server.protocol.toProtocolOption() != CymeVioProtocol) return false
        // Loading flags are cleared before the reauth event is emitted, so the UI does not keep
        // showing progress.
        resetLoading()
        _errorEvents.emit(NeedsBaiduReauth(server))
        return true
    }

    suspend fun syncRemoteServers() {
        withContext(Dispatchers.IO) {
            // Runs on IO; any exception reaches the caller, including the launch in init.
            remoteServersHubSync.sync()
        }
    }
}

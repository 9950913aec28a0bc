/*
 * Keeps the saved server list, per-server storage usage and loading and syncing flags as
 * StateFlows, and adds, updates and removes rows through `serverDao()`. On creation it loads the
 * rows, publishes them, waits for usage figures and then starts a background pass that fills in
 * missing account metadata for four cloud protocols. Each pass writes back only rows its enricher
 * changed. Each pass keeps its own id-keyed cooldown map so one server is attempted at most once
 * per 30 seconds. Removal and explicit sync also talk to the hub when a session token is present.
 */
package app.addserver

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cymevio.CymeVioServerEnricher
import documents.DocumentQueries
import app.dropbox.DropboxServerMetadataSync
import app.drive2.GoogleDriveServerMetadataSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.fenriria.app.R
import net.fenriria.app.auth.hub.HubAuthTokenStore
import net.fenriria.app.auth.hub.RemoteServersHubSync
import net.fenriria.app.database.AppDatabase
import net.fenriria.app.database.Server
import onedrive2.OneDriveServerEnricher
import app.bookmark2.CymeVioProtocol
import app.bookmark2.DropboxProtocol
import app.bookmark2.GoogleDriveProtocol
import app.bookmark2.OneDriveProtocol
import storageusage.loadStorageUsage
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class ServerViewModel(
    val appDatabase: AppDatabase,
    private val context: Context,
    private val remoteServersHubSync: RemoteServersHubSync,
    private val hubAuthTokenStore: HubAuthTokenStore,
    private val cymeVioServerMetadataSync: CymeVioServerEnricher,
    private val dropboxServerMetadataSync: DropboxServerMetadataSync,
    private val oneDriveServerMetadataSync: OneDriveServerEnricher,
    private val googleDriveServerMetadataSync: GoogleDriveServerMetadataSync,
) : ViewModel() {
    // Per-server time (ms) before which another enrichment attempt is skipped
    private val baiduCooldowns = ConcurrentHashMap<Int, Long>()
    /**
     * Same deadline scheme as the map above, one map per protocol pass; the shown code never
     * removes entries.
     */
    private val dropboxCooldowns = ConcurrentHashMap<Int, Long>()
    private val oneDriveCooldowns = ConcurrentHashMap<Int, Long>()
    private val googleDriveCooldowns = ConcurrentHashMap<Int, Long>()

    /**
     * Starts as ServerListLoading and becomes ServerListLoaded with the fetched rows on every
     * loadServerList call.
     */
    private val _servers = MutableStateFlow<Any>(ServerListLoading)

    init {
        MutableStateFlow<Any?>(null)
        MutableStateFlow<Any?>(null)
    }

    private val _loading = MutableStateFlow(false)
    /**
     * Replaced as a whole map after each loadServerList, once every usage lookup started there has
     * finished.
     */
    private val _usage = MutableStateFlow<Map<Int, Any>>(emptyMap())
    /**
     * True only while syncWithHub is running.
     */
    private val _syncing = MutableStateFlow(false)
    val servers: StateFlow<Any> = _servers
    val loading: StateFlow<Boolean> = _loading
    val usage: StateFlow<Map<Int, Any>> = _usage
    val syncing: StateFlow<Boolean> = _syncing

    /**
     * This block must stay below the flow declarations: viewModelScope dispatches immediately on
     * the main thread, so loadServerList can start running before the constructor returns and
     * would touch flows that are not yet initialised.
     */
    init {
        viewModelScope.launch { loadServerList() }
    }

    /**
     * Filters to Google Drive rows with a nonblank trimmed password and at least one missing field
     * (total space, name, nickname or account). It skips any row still inside its cooldown. It
     * calls the enricher with the password as token and the localized default name, and updates
     * the row only when the result differs. Example: at now=1000 with no entry, 1000<0 is false,
     * so the attempt runs and records 31000. A call at now=20000 then skips that server.
     */
    suspend fun enrichGoogleDriveServers(servers: List<Server>) {
        val defaultName = context.getString(R.string.network_storage_google_drive)
        val now = System.currentTimeMillis()
        for (server in servers) {
            if (DocumentQueries.protocolOf(server.protocolType) != GoogleDriveProtocol) continue
            val credential = server.password.trim()
            if (credential.isEmpty()) {
                Log.w("ServerStorageUsage", "GoogleDrive enrich skip id=${server.id}: empty credential")
                continue
            }
            val complete =
                server.totalSpace > 0L &&
                    !server.name.isBlank() &&
                    !server.nickname.isBlank() &&
                    !server.account.isBlank()
            if (complete) continue
            if (now < (googleDriveCooldowns[server.id] ?: 0L)) continue
            // The deadline is stored before the call, so a failing enrich also waits 30 s before
            // the next try.
            googleDriveCooldowns[server.id] = now + 30_000L
            Log.i("ServerStorageUsage", "GoogleDrive enrich attempt id=${server.id} name=${server.name}")
            val enriched =
                try {
                    // Any throwable here skips only this server; the loop goes on with the rest.
                    googleDriveServerMetadataSync.enrich(server, credential, defaultName)
                } catch (e: Throwable) {
                    Log.e("ServerStorageUsage", "GoogleDrive enrich failed id=${server.id}: ${e.message}", e)
                    continue
                }
            // Relies on structural equality of Server (it has `copy`), so an unchanged result
            // causes no database write.
            if (enriched != server) {
                appDatabase.serverDao().update(enriched)
                Log.i("ServerStorageUsage", "GoogleDrive enrich saved id=${server.id} name=${enriched.name} nickname=${enriched.nickname}")
            }
        }
    }

    /**
     * Same flow as enrichGoogleDriveServers, but every skip reason is logged at debug level, and
     * the save log records only whether the account and avatar are set.
     */
    suspend fun enrichDropboxServers(servers: List<Server>) {
        val defaultName = context.getString(R.string.network_storage_dropbox)
        val now = System.currentTimeMillis()
        for (server in servers) {
            if (DocumentQueries.protocolOf(server.protocolType) != DropboxProtocol) continue
            val credential = server.password.trim()
            if (credential.isEmpty()) {
                Log.w("ServerStorageUsage", "Dropbox enrich skip id=${server.id}: empty credential")
                continue
            }
            val complete =
                server.totalSpace > 0L &&
                    !server.name.isBlank() &&
                    !server.nickname.isBlank() &&
                    !server.account.isBlank()
            if (complete) {
                Log.d("ServerStorageUsage", "Dropbox enrich skip id=${server.id}: already complete name=${server.name} nickname=${server.nickname}")
                continue
            }
            if (now < (dropboxCooldowns[server.id] ?: 0L)) {
                Log.d("ServerStorageUsage", "Dropbox enrich cooldown id=${server.id}")
                continue
            }
            dropboxCooldowns[server.id] = now + 30_000L
            Log.i("ServerStorageUsage", "Dropbox enrich attempt id=${server.id} name=${server.name} total=${server.totalSpace}")
            val enriched =
                try {
                    dropboxServerMetadataSync.enrich(server, credential, defaultName)
                } catch (e: Throwable) {
                    Log.e("ServerStorageUsage", "Dropbox enrich failed id=${server.id}: ${e.message}", e)
                    continue
                }
            if (enriched != server) {
                appDatabase.serverDao().update(enriched)
                Log.i("ServerStorageUsage", "Dropbox enrich saved id=${server.id} name=${enriched.name} account=${!enriched.account.isBlank()} avatar=${!enriched.avatarUrl.isBlank()}")
            }
        }
    }

    /**
     * Same flow as enrichDropboxServers, calling the OneDrive enricher's `enrichServer`.
     */
    suspend fun enrichOneDriveServers(servers: List<Server>) {
        val defaultName = context.getString(R.string.network_storage_onedrive)
        val now = System.currentTimeMillis()
        for (server in servers) {
            if (DocumentQueries.protocolOf(server.protocolType) != OneDriveProtocol) continue
            val credential = server.password.trim()
            if (credential.isEmpty()) {
                Log.w("ServerStorageUsage", "OneDrive enrich skip id=${server.id}: empty credential")
                continue
            }
            val complete =
                server.totalSpace > 0L &&
                    !server.name.isBlank() &&
                    !server.nickname.isBlank() &&
                    !server.account.isBlank()
            if (complete) {
                Log.d("ServerStorageUsage", "OneDrive enrich skip id=${server.id}: already complete name=${server.name} nickname=${server.nickname}")
                continue
            }
            if (now < (oneDriveCooldowns[server.id] ?: 0L)) {
                Log.d("ServerStorageUsage", "OneDrive enrich cooldown id=${server.id}")
                continue
            }
            oneDriveCooldowns[server.id] = now + 30_000L
            Log.i("ServerStorageUsage", "OneDrive enrich attempt id=${server.id} name=${server.name} total=${server.totalSpace}")
            val enriched =
                try {
                    oneDriveServerMetadataSync.enrichServer(server, credential, defaultName)
                } catch (e: Throwable) {
                    Log.e("ServerStorageUsage", "OneDrive enrich failed id=${server.id}: ${e.message}", e)
                    continue
                }
            if (enriched != server) {
                appDatabase.serverDao().update(enriched)
                Log.i("ServerStorageUsage", "OneDrive enrich saved id=${server.id} name=${enriched.name} account=${!enriched.account.isBlank()} avatar=${!enriched.avatarUrl.isBlank()}")
            }
        }
    }

    /**
     * Runs for CymeVioProtocol rows and uses baiduCooldowns. Completeness is stricter than in the
     * other passes. A row whose name still equals the localized default counts as incomplete even
     * with space, account and nickname filled. A blank avatar also makes it incomplete. Skips are
     * silent, and failures log at warn level without the stack trace.
     */
    suspend fun enrichBaiduServers(servers: List<Server>) {
        val defaultName = context.getString(R.string.baidu_netdisk_root)
        val now = System.currentTimeMillis()
        for (server in servers) {
            if (DocumentQueries.protocolOf(server.protocolType) != CymeVioProtocol) continue
            val credential = server.password.trim()
            if (credential.isEmpty()) continue
            val complete =
                server.totalSpace > 0L &&
                    server.name != defaultName &&
                    !server.avatarUrl.isBlank() &&
                    !server.account.isBlank() &&
                    !server.nickname.isBlank()
            if (complete) continue
            if (now < (baiduCooldowns[server.id] ?: 0L)) continue
            baiduCooldowns[server.id] = now + 30_000L
            val enriched =
                try {
                    // The fourth argument is always null from this class.
                    cymeVioServerMetadataSync.enrich(server, credential, defaultName, null)
                } catch (e: Throwable) {
                    Log.w("ServerStorageUsage", "Baidu enrich failed id=${server.id}: ${e.message}")
                    continue
                }
            if (enriched != server) {
                appDatabase.serverDao().update(enriched)
            }
        }
    }

    // Assigns a fresh UUID to servers that have none before inserting them
    suspend fun addServer(server: Server) =
        appDatabase.serverDao().insert(
            if (server.uuid.isBlank()) server.copy(uuid = UUID.randomUUID().toString()) else server,
        )

    /**
     * Enriches with the fresh access token on the IO dispatcher before inserting. If enrich
     * throws, the exception reaches the caller and nothing is inserted. Unlike addServer, no UUID
     * is filled in here.
     */
    suspend fun addCymeVioServer(server: Server, accessToken: String, refreshToken: String, expiresIn: Int) =
        withContext(Dispatchers.IO) {
            val enriched = cymeVioServerMetadataSync.enrich(server, accessToken, context.getString(R.string.baidu_netdisk_root), null)
            appDatabase.serverDao().insert(enriched)
        }

    /**
     * Same enrich-then-insert order as addCymeVioServer, for Dropbox.
     */
    suspend fun addDropboxServer(server: Server, token: String) =
        withContext(Dispatchers.IO) {
            val enriched = dropboxServerMetadataSync.enrich(server, token, context.getString(R.string.network_storage_dropbox))
            appDatabase.serverDao().insert(enriched)
        }

    /**
     * Same enrich-then-insert order as addCymeVioServer, for Google Drive.
     */
    suspend fun addGoogleDriveServer(server: Server, token: String) =
        withContext(Dispatchers.IO) {
            val enriched = googleDriveServerMetadataSync.enrich(server, token, context.getString(R.string.network_storage_google_drive))
            appDatabase.serverDao().insert(enriched)
        }

    /**
     * Same enrich-then-insert order as addCymeVioServer, for OneDrive.
     */
    suspend fun addOneDriveServer(server: Server, token: String) =
        withContext(Dispatchers.IO) {
            val enriched = oneDriveServerMetadataSync.enrichServer(server, token, context.getString(R.string.network_storage_onedrive))
            appDatabase.serverDao().insert(enriched)
        }

    /**
     * A null, empty or whitespace-only access token counts as no session.
     */
    fun hasHubSession(): Boolean {
        val accessToken = hubAuthTokenStore.getAccessToken()
        return !(accessToken == null || accessToken.isBlank())
    }

    suspend fun loadServerList() {
        val servers = appDatabase.serverDao().getAll()
        Log.d("ServerStorageUsage", "loadingServerList servers=${servers.size}")
        // The rows are published before usage is computed, so the list can render while the usage
        // lookups are still running.
        _servers.emit(ServerListLoaded(servers))
        // coroutineScope suspends until every coroutine started inside loadStorageUsage completes,
        // so usage is emitted only once it is fully computed.
        val usage = coroutineScope { loadStorageUsage(servers) }
        Log.d("ServerStorageUsage", "loadingServerList usageLoaded=${usage.size}")
        _usage.emit(usage)
        _loading.emit(false)
        // Launched in viewModelScope rather than awaited, so loadServerList returns without
        // waiting. Rows the passes update reach `servers` only on a later loadServerList call. The
        // four passes run one after another in this order on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            enrichBaiduServers(servers)
            enrichDropboxServers(servers)
            enrichGoogleDriveServers(servers)
            enrichOneDriveServers(servers)
        }
    }

    /**
     * The UUID is read before the delete. The hub call runs only when that UUID is nonblank and a
     * session exists. A failed hub call leaves the local deletion in place.
     */
    suspend fun removeServer(server: Server) {
        val uuid = server.uuid.trim()
        appDatabase.serverDao().delete(server)
        if (uuid.isEmpty() || !hasHubSession()) return
        // Strip the removed server from the hub as well; failures are only logged
        val failure = runCatching { remoteServersHubSync.sync(setOf(uuid)) }.exceptionOrNull()
        if (failure != null) {
            Log.w("ServerViewModel", "hub strip after removeServer failed uuid=$uuid: ${failure.message}", failure)
        }
    }

    /**
     * The finally block resets the syncing flag whether sync returns or throws. The Result from
     * the hub sync is returned unchanged.
     */
    suspend fun syncWithHub(): Result<Any?> {
        _syncing.emit(true)
        try {
            return remoteServersHubSync.sync()
        } finally {
            _syncing.emit(false)
        }
    }

    /**
     * Writes the row exactly as given, with no UUID fill-in and no enrichment.
     */
    suspend fun updateServer(server: Server) {
        appDatabase.serverDao().update(server)
    }
}

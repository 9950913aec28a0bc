/*
 * Keeps the server list screen's state. Each time the server table emits, it publishes the list,
 * builds a storage-usage map from stored capacity figures and clears the refresh flag, in that
 * order. Then a background pass fills in missing metadata for CymeVio servers and writes changed
 * rows back, which makes the table emit again. A per-server cooldown map, shared by the flow
 * collector and manual reloads, keeps that write-back from looping. The other methods hand
 * inserts, updates, deletes and Hub sync to the database or sync helpers, and track the selected
 * server and a Hub-sync busy flag.
 */
package net.fenriria.app.ui.network

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.fenriria.app.R
import net.fenriria.app.auth.hub.HubAuthTokenStore
import net.fenriria.app.auth.hub.RemoteServersHubSync
import net.fenriria.app.database.AppDatabase
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.Server
import net.fenriria.baidu.CymeVioServerMetadataSync

@HiltViewModel
class ServerViewModel @Inject constructor(
    private val appDatabase: AppDatabase,
    @ApplicationContext private val appContext: Context,
    private val remoteServersHubSync: RemoteServersHubSync,
    private val hubAuthTokenStore: HubAuthTokenStore,
) : ViewModel() {

    private var _state = MutableStateFlow<ServerViewState>(ServerViewState.Loading)
    var state = _state

    private val _server = MutableStateFlow<Server?>(null)
    private var _error = MutableStateFlow<Throwable?>(null)
    var error = _error
    val server: StateFlow<Server?> = _server

    /** 与 Hub 同步远程服务器进行中 */
    private val _remoteServersSyncBusy = MutableStateFlow(false)
    val remoteServersSyncBusy: StateFlow<Boolean> = _remoteServersSyncBusy

    private val _refreshing = MutableStateFlow(false)
    var refreshing = _refreshing

    private val _storageUsage = MutableStateFlow<Map<Int, ServerStorageUsage>>(emptyMap())
    val storageUsage: StateFlow<Map<Int, ServerStorageUsage>> = _storageUsage

    /** 每个百度网盘服务器下次允许补全元数据的时间戳 */
    private val baiduEnrichCooldownUntil = ConcurrentHashMap<Int, Long>()

    companion object {
        private const val TAG = "ServerStorageUsage"
        private const val BAIDU_ENRICH_COOLDOWN_MS = 30_000L
    }

    init {
        viewModelScope.launch {
            // The collection runs for the lifetime of viewModelScope and handles one emission at a
            // time.
            appDatabase.serverDao().getAllWithFlow().collect { servers ->
                Log.d(TAG, "serversFlow servers=${servers.size}")
                _state.emit(ServerViewState.Success(servers))
                val usageMap = loadSmbStorageUsage(servers)
                Log.d(TAG, "serversFlow usageLoaded=${usageMap.size}")
                _storageUsage.emit(usageMap)
                // Clearing the flag here also ends a pull-to-refresh when the fresh list arrives
                // through the flow rather than through refresh.
                _refreshing.emit(false)
                // This is launched as a child so network calls do not block the collector, and the
                // 450 ms delay puts the pass after the list emission. Its database update triggers
                // another emission, and the cooldown stops that emission from enriching the same
                // server again right away.
                launch(Dispatchers.IO) {
                    delay(450)
                    syncBaiduMetadataIfNeeded(servers)
                }
            }
        }
    }

    /**
     * 仅在容量、名称、头像或账号缺失时调用 [CymeVioServerMetadataSync] 补全，并按服务器冷却。
     */
    private suspend fun syncBaiduMetadataIfNeeded(servers: List<Server>) {
        val netdiskRootLabel = appContext.getString(R.string.baidu_netdisk_root)
        val now = System.currentTimeMillis()
        for (server in servers) {
            if (server.getProtocolTypeValue() != ProtocolType.CymeVio) continue
            val token = server.password.trim()
            if (token.isEmpty()) continue
            val hasCapacity = server.totalSpace > 0L
            // A name equal to the localized root label counts as not customized, so the server
            // still qualifies for enrichment.
            val customName = server.name != netdiskRootLabel
            val fromDbNick = server.avatarUrl.isNotBlank()
            val phoneFromDb = server.account.isNotBlank()
            // A server is skipped only when all four fields are present; if any one is missing, it
            // goes on to enrichment.
            if (hasCapacity && customName && fromDbNick && phoneFromDb) continue
            val until = baiduEnrichCooldownUntil[server.id] ?: 0L
            if (now < until) continue
            // The cooldown is set before the call, so a failed or null result still blocks retries
            // for 30 seconds. For example, an attempt at t=1000 blocks further attempts until
            // t=31000.
            baiduEnrichCooldownUntil[server.id] = now + BAIDU_ENRICH_COOLDOWN_MS
            // An exception is logged and treated like a null result, so the loop moves to the next
            // server without writing.
            val updated = runCatching {
                CymeVioServerMetadataSync.enrichServer(server, token, netdiskRootLabel)
            }.getOrElse { e ->
                Log.w(TAG, "Baidu enrich failed id=${server.id}: ${e.message}")
                null
            } ?: continue
            // Writing only when equals reports a change avoids a needless table emission.
            if (updated != server) {
                appDatabase.serverDao().update(updated)
            }
        }
    }

    /** Pull-to-refresh: shows the indicator until the list is loaded again. */
    suspend fun refresh() {
        _refreshing.emit(true)
        loadingServerList()
    }

    suspend fun loadingServerList() {
        val servers = appDatabase.serverDao().getAll()
        Log.d(TAG, "loadingServerList servers=${servers.size}")
        _state.emit(ServerViewState.Success(servers))
        val usageMap = loadSmbStorageUsage(servers)
        Log.d(TAG, "loadingServerList usageLoaded=${usageMap.size}")
        _storageUsage.emit(usageMap)
        _refreshing.emit(false)
        // Unlike the flow path, this pass starts with no delay. It runs in viewModelScope, so it
        // can outlive the caller's coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            syncBaiduMetadataIfNeeded(servers)
        }
    }

    /**
     * The protocol string is lowercased before it is compared with the enum values. Only SMB,
     * CymeVio and WebDAV servers with positive totalSpace get an entry, so servers with zero
     * capacity show no usage.
     */
    private suspend fun loadSmbStorageUsage(servers: List<Server>): Map<Int, ServerStorageUsage> {
        return coroutineScope {
            servers
                .filter { server ->
                    val protocol = server.protocolType.lowercase()
                    (protocol == ProtocolType.SMB.value ||
                        protocol == ProtocolType.CymeVio.value ||
                        protocol == ProtocolType.WebDAV.value) &&
                        server.totalSpace > 0
                }
                .associate { server ->
                    server.id to ServerStorageUsage(
                        totalBytes = server.totalSpace,
                        usedBytes = server.usedSpace,
                    )
                }
        }
    }

    suspend fun addServer(server: Server): Long {
        // A blank syncUuid is replaced with a random UUID so every inserted row carries a sync id;
        // a non-blank one is kept. The DAO's insert result is returned.
        val toInsert = if (server.syncUuid.isBlank()) {
            server.copy(syncUuid = UUID.randomUUID().toString())
        } else {
            server
        }
        return appDatabase.serverDao().insert(toInsert)
    }

    /**
     * Hub login counts as true only when the stored access token is non-null and non-blank.
     */
    fun isHubLoggedIn(): Boolean = !hubAuthTokenStore.getAccessToken().isNullOrBlank()

    /** 与 Hub 同步远程服务器；同步期间 [remoteServersSyncBusy] 为 true。 */
    suspend fun syncRemoteServersWithHub(): Result<Int> {
        _remoteServersSyncBusy.emit(true)
        // The finally block resets the busy flag whether sync returns normally or throws.
        try {
            return remoteServersHubSync.sync()
        } finally {
            _remoteServersSyncBusy.emit(false)
        }
    }

    suspend fun updateServer(server: Server) {
        appDatabase.serverDao().update(server)
    }

    suspend fun removeServer(server: Server) {
        appDatabase.serverDao().delete(arrayOf(server))
    }

    suspend fun setCurrentServer(server: Server) {
        println(server)
        _server.emit(server)
    }

}

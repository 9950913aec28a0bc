/*
 * Applies a fresh Baidu Pan token bundle to a stored server row. The row gets the new tokens and
 * expiry and is upserted. If a hub access token exists, the hub is synced. The metadata sync may
 * then enrich the row, which is saved again only when it differs, and the hub is synced once more.
 * Finally, the row is re-read, its cached provider is dropped and the view model switches to it on
 * the IO dispatcher.
 */
package app.filebrowser

import android.util.Log
import app.cymevio.CymeVioTokenBundle
import app.bookmark2.CymeVioProtocol
import app.common.DocumentQueries
import app.source.ProviderRegistry
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.R
import net.fenriria.app.database.Server

/** Persists fresh Baidu tokens, syncs the hub, clears the provider cache and reopens the server. */
class BaiduReauthSyncCoroutine(private val viewModel: RemoteLibraryViewModel) {

    suspend operator fun invoke(serverId: Int, result: CymeVioTokenBundle) {
        val dao = viewModel.database.serverDao()
        // Unknown ids and non-Baidu protocols end the call with nothing written.
        var server = dao.findById(serverId) ?: return
        if (DocumentQueries.protocolFor(server.protocolType) != CymeVioProtocol.BAIDU_PAN) {
            return
        }
        val now = System.currentTimeMillis()
        // key holds the access token, password holds the refresh token, and encoding holds the
        // expiry as epoch millis in text; for example, expiresInSec 30 is raised to 60, giving now
        // + 60000.
        server.key = result.accessToken.trim()
        server.password = result.refreshToken.trim()
        // Token expiry time, at least 60 seconds ahead
        server.encoding = if (server.key.isNotEmpty()) {
            (now + max(60, result.expiresInSec) * 1000L).toString()
        } else {
            // A blank access token keeps the previous expiry.
            server.encoding
        }
        server.lastUpdate = now
        dao.upsert(server)

        val hubTokens = viewModel.hubAuthTokenStore.getAccessToken()
        if (!hubTokens.isNullOrBlank()) {
            // Sync failures are logged and swallowed so the reauth still proceeds.
            try {
                viewModel.remoteServersHubSync.sync()
            } catch (e: Throwable) {
                Log.w("RemoteLibraryViewModel", "hub sync after Baidu reauth: ${e.message}", e)
            }
        }

        val defaultSecret = viewModel.context.getString(R.string.baidu_netdisk_root)
        val enriched: Server = viewModel.cymeVioServerMetadataSync.resolveServer(
            bookmark = server,
            refreshToken = result.refreshToken,
            defaultSecret = defaultSecret,
            accessTokenHint = result.accessToken,
        )
        if (enriched != server) {
            server = enriched
            dao.upsert(server)
        }

        val hubTokensAfter = viewModel.hubAuthTokenStore.getAccessToken()
        if (!hubTokensAfter.isNullOrBlank()) {
            try {
                viewModel.remoteServersHubSync.sync()
            } catch (e: Throwable) {
                Log.w("RemoteLibraryViewModel", "hub sync after Baidu enrich: ${e.message}", e)
            }
        }

        // Re-reads so the switch uses the row as stored after both syncs; a vanished row ends the
        // call before the cache is touched.
        val freshServer = dao.findById(serverId) ?: return
        ProviderRegistry.sharedClient.invalidateProvider(serverId.toString())
        withContext(Dispatchers.IO) {
            viewModel.switchServer(freshServer, result)
        }
    }
}

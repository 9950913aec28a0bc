package net.fenriria.network

import java.io.IOException
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.Server
import net.fenriria.webdav.WebDavFileProvider

/** The login a saved server's provider is made with. */
data class ServerCredentials(val username: String?, val password: String?)

class ProviderManager {
    var providers = HashMap<String, FileProvider>()
    companion object
    {
        val instance by lazy (LazyThreadSafetyMode.SYNCHRONIZED){ ProviderManager()}
    }

    var currentServer: Server? = null

    /** 百度盘刷新令牌的持久化回调（服务器 id，刷新令牌），交给新建的 [CymeVioFileProvider]。 */
    var baiduRefreshTokenPersistence: ((Int, String) -> Unit)? = null

    fun get(
        type: ProtocolType,
        hostname: String,
        account: String? = null,
        password: String? = null,
        smbPort: String? = null,
    ): FileProvider? {

        // SMB entries are keyed by host and port only; credentials are checked on reuse, and a
        // mismatch replaces the cached provider instead of adding a second one.
        if (type == ProtocolType.SMB) {
            // A lookup by host alone (the reader's and the image loaders') takes the provider already
            // connected to that host, whatever its port and login.
            if (account == null && password == null && smbPort == null) {
                providers.entries.firstOrNull { it.key.startsWith("$hostname|") }?.let { return it.value }
            }
            // A blank or missing port counts as 445 for the key only, so "" and "445" share one
            // entry. The provider still receives the raw smbPort.
            val port = smbPort.orEmpty().trim().ifBlank { "445" }
            val cacheKey = "$hostname|$port"
            var provider = providers[cacheKey]
            if (provider != null) {
                val smb = provider as? SMBHybridFileProvider
                if (smb == null || !smb.matchesCredentials(account, password, smbPort)) {
                    providers.remove(cacheKey)
                    provider = null
                } else {
                    return smb
                }
            }
            provider = SMBHybridFileProvider(hostname, smbPort, account, password)
            providers[cacheKey] = provider
            return provider
        }

        if (type == ProtocolType.CymeVio) {
            // A changed refresh token evicts the old provider before validation, so a bad id or
            // blank token below leaves no entry at all.
            val cacheKey = "cymevio|$hostname"
            var provider = providers[cacheKey]
            if (provider != null) {
                val b = provider as? CymeVioFileProvider
                if (b == null || !b.matchesRefreshToken(account)) {
                    providers.remove(cacheKey)
                } else {
                    return b
                }
            }
            // hostname carries the server id here; a non-numeric value yields null and nothing is
            // cached.
            val serverId = hostname.toIntOrNull() ?: return null
            val tok = account.orEmpty().trim()
            if (tok.isEmpty()) return null
            provider = CymeVioFileProvider(serverId, tok, baiduRefreshTokenPersistence)
            providers[cacheKey] = provider
            return provider
        }

        // WebDAV and the other types are only looked up here, never created. They return null
        // unless placed earlier through installProvider.
        if (type == ProtocolType.WebDAV) {
            val cacheKey = "webdav|$hostname"
            var provider = providers[cacheKey]
            if (provider != null) {
                return provider
            }
            provider = providers[cacheKey]
            if (provider != null) {
                providers[cacheKey] = provider
                return provider
            }
        } else {
            val cacheKey = hostname
            var provider = providers[cacheKey]
            if (provider != null) {
                return provider
            }
        }

        return null
    }

    /**
     * The provider for a saved server row, made on first use: SMB with [creds] at the row's host and port, WebDAV from
     * the row (a fresh one each call, installed under "webdav|<id>" so later [get] calls find it), Baidu Pan (CymeVio)
     * with the row's refresh token, kept in its password field. Protocols with no provider throw [IOException].
     */
    @Throws(IOException::class)
    fun getOrCreate(server: Server, creds: ServerCredentials): FileProvider {
        val type = ProtocolType.valueOf(server.protocolType)
        val provider = when (type) {
            ProtocolType.WebDAV -> WebDavFileProvider.fromServer(server).also { installProvider("webdav|${server.id}", it) }
            ProtocolType.CymeVio -> get(type, server.id.toString(), server.password.trim())
            ProtocolType.SMB -> get(type, server.ip, creds.username, creds.password, server.port)
            else -> null
        }
        return provider ?: throw IOException("No provider for protocol ${server.protocolType} (server ${server.id})")
    }

    fun remove(hostname: String)
    {
        providers.remove(hostname)
    }

    /** 以与 [get] 相同的 cacheKey 放入已建立的 provider，供后续 [get] 复用。 */
    fun installProvider(cacheKey: String, provider: FileProvider) {
        providers[cacheKey] = provider
    }

    fun remove(provider: FileProvider)
    {
        // Stop right after removing: continuing to iterate a HashMap after removal would throw
        // ConcurrentModificationException. Only the first entry equal to provider is dropped.
        for ((key, value) in providers)
        {
            if (value == provider)
            {
                providers.remove(key)
                break
            }
        }
    }
}

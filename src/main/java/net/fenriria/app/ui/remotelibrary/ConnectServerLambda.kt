/*
 * Connects the view model to one saved server. It derives the host and credentials per protocol,
 * then installs or fetches a file provider and attempts to connect. It then records the connected
 * server, sets the root folder object, and starts file listing, usage refresh and book
 * observation. The provider and root folder object are assigned before listFiles is called.
 */
package net.fenriria.app.ui.remotelibrary

import android.util.Log
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.Server
import net.fenriria.network.FileProvider
import net.fenriria.network.ProviderManager
import net.fenriria.webdav.WebDavFileProvider

/** Connects to a server — creates provider, lists root, refreshes metadata. */
internal class ConnectServerLambda(
    private val model: RemoteLibraryViewModel,
    private val server: Server,
) {
    @Suppress("unused")
    suspend operator fun invoke(): Int {
        // CymeVio and WebDAV use the server id, not the IP, as host; the same value roots the
        // path builders below.
        val host = if (server.protocolTypeValue == ProtocolType.CymeVio || server.protocolTypeValue == ProtocolType.WebDAV) {
            server.id.toString()
        } else {
            server.ip
        }
        // CymeVio passes the trimmed password field as the account and an empty password. Other
        // protocols fall back to "guest" when the account is empty.
        val account = if (server.protocolTypeValue == ProtocolType.CymeVio) {
            server.password.trim()
        } else {
            if (server.account.isEmpty()) "guest" else server.account
        }
        // Example: CymeVio with password " abc " gives account "abc" and password "". Any other
        // protocol with an empty password field also sends "".
        val password = if (server.protocolTypeValue != ProtocolType.CymeVio && server.password.isNotEmpty()) {
            server.password
        } else {
            ""
        }

        Log.d(
            "RemoteLibraryViewModel",
            "connectServer start id=${server.id} host=$host proto=${server.protocolTypeValue.value}",
        )

        // WebDAV providers are registered per server id.
        model.provider = if (server.protocolTypeValue == ProtocolType.WebDAV) {
            val inst = WebDavFileProvider.fromServer(server)
            ProviderManager.getInstance().installProvider("webdav|${server.id}", inst)
            inst as FileProvider
        } else {
            // CymeVio is passed a null port; other protocols pass the saved port.
            ProviderManager.getInstance().get(
                protocol = server.protocolTypeValue,
                ip = host,
                account = account,
                password = password,
                port = if (server.protocolTypeValue == ProtocolType.CymeVio) null else server.port,
            )
        }
        // A failed connect is only logged; the code still records the server and goes on to
        // listing.
        val openApiError = runCatching {
            model.provider?.connect()
        }.exceptionOrNull()
        if (openApiError != null) {
            Log.w(
                "RemoteLibraryViewModel",
                "provider.connect failed host=$host: ${openApiError.message}",
                openApiError,
            )
        }

        model._connectedServer.value = server

        // CymeVio and WebDAV get a root folder object built from host with an empty segment list;
        // other protocols start from null.
        if (server.protocolTypeValue == ProtocolType.CymeVio) {
            model._currentFileObject.value = model.buildFileObjectForBaiduPath(host, emptyList())
        } else if (server.protocolTypeValue == ProtocolType.WebDAV) {
            model._currentFileObject.value = model.buildFileObjectForWebDavPath(host, emptyList())
        } else {
            model._currentFileObject.value = null
        }
        model.listFiles()
        // Storage refresh receives the same derived account and password that were given to the
        // provider.
        model.refreshStorageUsageIfChanged(server, account, password)
        if (server.protocolTypeValue == ProtocolType.WebDAV) {
            model.refreshWebDavQuotaIfChanged(server)
        }
        model.observeBooksChanged()
        // Returns the Int that Log.d yields.
        return Log.d("RemoteLibraryViewModel", "connectServer done id=${server.id} host=${server.ip}")
    }
}

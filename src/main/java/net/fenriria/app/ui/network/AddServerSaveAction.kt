/*
 * Turns the add-server form into a saved Server record and then leaves the screen. CymeVio entries
 * are built from a refresh token under a fixed host, while other protocols use the typed host,
 * port and credentials. The record is inserted, given its returned id, set as the current server
 * and, for CymeVio only, enriched on the IO dispatcher, saved again and connected before the file
 * list opens. Any exception along the way becomes an error message instead of a crash.
 */
package net.fenriria.app.ui.network

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.util.Date
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.SMBVersion
import net.fenriria.app.database.Server
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.navigation.Screen
import net.fenriria.app.ui.remotelibrary.RemoteLibraryViewModel
import net.fenriria.app.ui.widget.MessageType

internal suspend fun addServerSaveAction(
    protocolType: String,
    serverViewModel: ServerViewModel,
    appHomeState: AppHomeState,
    viewModel: AppViewModel,
    context: Context,
    serverState: State<Server?>,
    baiduRefreshTokenState: MutableState<String>,
    nameInputState: MutableState<String>,
    ipInputState: MutableState<String>,
    accountInputState: MutableState<String>,
    passwordInputState: MutableState<String>,
    portInputState: MutableState<String>,
    versionState: MutableState<SMBVersion>,
    webdavHttpsState: MutableState<Boolean>,
    allowSelfSignedWebDavState: MutableState<Boolean>,
    remoteLibraryViewModel: RemoteLibraryViewModel
) {
    try {
        // Keeps an existing sync id after trimming, so "  abc " becomes "abc"; a null, empty or
        // all-space value gets a fresh random UUID instead.
        val linkedUuid = serverState.value?.syncUuid?.trim()?.takeIf(String::isNotEmpty) ?: UUID.randomUUID().toString()
        // Copying serverState's value keeps fields the form does not set when editing; a new entry
        // starts from Server() defaults. In both branches dateAdded is kept unless it is missing
        // or 0, which is replaced by the current time.
        val server = if (protocolType == ProtocolType.CymeVio.value) {
            // Without a hub login the user is sent to the login screen and nothing is saved.
            if (!serverViewModel.isHubLoggedIn()) {
                appHomeState.navController.navigate(Screen.HubLogin.route)
                return
            }
            // A blank refresh token stops the save before any record is built, because the token
            // is stored as the password.
            if (baiduRefreshTokenState.value.isBlank()) {
                viewModel.showMessage(MessageType.Error(context.getString(R.string.baidu_oauth_need_refresh)))
                return
            }
            (serverState.value ?: Server()).copy(
                name = nameInputState.value.ifBlank { context.getString(R.string.baidu_netdisk_root) },
                ip = "cymevio",
                port = "",
                account = "",
                password = baiduRefreshTokenState.value,
                version = "auto",
                protocolType = protocolType,
                syncUuid = linkedUuid,
                lastUpdate = Date().time,
                dateAdded = serverState.value?.dateAdded?.takeIf { it != 0L } ?: Date().time,
            )
        } else {
            // The WebDAV flag blanks the version and takes ssl and self-signed settings from the
            // form.
            val webdav = protocolType == ProtocolType.WebDAV.value
            // Jianguoyun WebDAV needs both account and password.
            if (
                webdav &&
                ipInputState.value.trim().contains("jianguoyun.com", ignoreCase = true) &&
                (accountInputState.value.trim().isBlank() || passwordInputState.value.trim().isBlank())
            ) {
                viewModel.showMessage(MessageType.Error(context.getString(R.string.server_jianguoyun_account_password_required)))
                return
            }
            // SMB without credentials connects as guest.
            val smbGuest = protocolType == ProtocolType.SMB.value &&
                accountInputState.value.isBlank() &&
                passwordInputState.value.isBlank()
            (serverState.value ?: Server()).copy(
                name = nameInputState.value,
                ip = ipInputState.value,
                port = portInputState.value,
                account = if (smbGuest) "guest" else accountInputState.value,
                password = if (smbGuest) "" else passwordInputState.value,
                version = if (webdav) "" else versionState.value.value,
                protocolType = protocolType,
                syncUuid = linkedUuid,
                lastUpdate = Date().time,
                dateAdded = serverState.value?.dateAdded?.takeIf { it != 0L } ?: Date().time,
                ssl = if (webdav) webdavHttpsState.value else serverState.value?.ssl ?: false,
                allowSelfSignedCertificate = if (webdav) {
                    allowSelfSignedWebDavState.value
                } else {
                    // Other protocols keep the stored certificate setting, or false for a new
                    // server.
                    serverState.value?.allowSelfSignedCertificate ?: false
                },
            )
        }

        // The returned id is attached to a copy, so the later update and current-server call refer
        // to the inserted row.
        val serverId = serverViewModel.addServer(server)
        var withServerId = server.copy(id = serverId.toInt())
        if (protocolType == ProtocolType.CymeVio.value) {
            // The Baidu server is reloaded off the main thread and saved a second time, so the
            // stored row matches what enrichBaiduServer returns.
            withServerId = withContext(Dispatchers.IO) {
                // enrichBaiduServer receives the server wrapped in a Ref, and its result replaces
                // withServerId before the second save.
                enrichBaiduServer(Ref.ObjectRef<Server>().apply { element = withServerId }, context, baiduRefreshTokenState)
            }
            serverViewModel.updateServer(withServerId)
        }
        // Runs after the id is set, so the current server always carries its database id.
        viewModel.updateCurrentServer(withServerId)
        if (protocolType != ProtocolType.CymeVio.value) {
            // Non-CymeVio saves finish by returning to the previous screen.
            appHomeState.navController.popBackStack()
            return
        }
        // A Baidu save waits for the remote library to connect before leaving. The add screen is popped
        // first so the file list replaces it.
        withContext(Dispatchers.IO) {
            // The suspend call waits for the connection, so the navigation below only happens
            // after it returns.
            connectRemoteServer(remoteLibraryViewModel, Ref.ObjectRef<Server>().apply { element = withServerId })
        }
        appHomeState.navController.popBackStack()
        appHomeState.navController.navigate(Screen.FileListScreen.route)
    } catch (error: Exception) {
        println(error.message)
        // Failures from validation, saving, enrichment or connecting all land here; a null message
        // falls back to a generic text.
        viewModel.showMessage(MessageType.Error(error.message ?: "Unknown Error"))
    }
}

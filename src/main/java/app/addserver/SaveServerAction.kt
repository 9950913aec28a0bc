/*
 * Builds a Server record from the add-server form's current field values, saves it, and then opens
 * it or leaves the screen. A single suspend call picks one of three branches: the CymeVio
 * protocol, cloud storage, or everything else such as WebDAV and SMB. The chosen branch validates
 * its fields and copies them into a Server. The record is persisted through serverRepository,
 * takes the returned id, and may then be replaced by a protocol-specific follow-up result before
 * it is emitted to uiEvents. Validation failures show an error and return before anything is
 * saved. The loading flag is set at the start and cleared on every exit path.
 */
package app.addserver

import android.content.Context
import android.util.Log
import app.bookmark2.CymeVioProtocol
import app.bookmark2.DropboxProtocol
import app.bookmark2.GoogleDriveProtocol
import app.bookmark2.OneDriveProtocol
import app.bookmark2.ProtocolOption
import app.bookmark2.SmbProtocol
import app.bookmark2.WebDavProtocol
import app.filebrowser.RemoteLibraryViewModel
import app.home2.AppHomeState
import app.home2.FileListDestination
import app.inject.ReaderViewModel
import app.inject.ValueOption
import app.ui.compose2.ErrorMessage
import j6.a0_2
import k1.o2_2
import k1.y0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.R
import net.fenriria.app.database.Server
import java.util.Date
import java.util.UUID

/**
 * Holds the form's state holders and the collaborators. The state holders are read through .value
 * only when invoke runs, so a save uses the field values current at that moment, not those at
 * construction.
 */
class SaveServerAction(
    private val protocol: String,
    private val serverRepository: ServerViewModel,
    private val onRefreshNeeded: () -> Unit,
    private val uiEvents: ReaderViewModel,
    private val context: Context,
    private val isCloud: Boolean,
    private val storageKind: ProtocolOption,
    private val sessionHolder: AppHomeState,
    private val loadingState: y0_2<Boolean>,
    private val serverFlow: o2_2<Server?>,
    private val hostFlow: y0_2<String>,
    private val portFlow: y0_2<String>,
    private val timeoutFlow: y0_2<Int>,
    private val rootPathFlow: y0_2<String>,
    private val accessTokenFlow: y0_2<String>,
    private val pathFlow: y0_2<String>,
    private val usernameFlow: y0_2<String>,
    private val accountFlow: y0_2<String>,
    private val passwordFlow: y0_2<String>,
    private val refreshTokenFlow: y0_2<String>,
    private val authTypeFlow: y0_2<out ValueOption>,
    private val savePasswordFlow: y0_2<Boolean>,
    private val autoSyncFlow: y0_2<Boolean>,
    private val coroutineScope: RemoteLibraryViewModel,
) {
    /**
     * Must be called from a coroutine. Early returns skip the save entirely, while the finally
     * block still resets loadingState.
     */
    suspend operator fun invoke() {
        loadingState.value = true

        try {
            // Keeps the existing record's syncUuid when it is non-empty after trimming, so an edit
            // keeps its identity. A new or whitespace-only value such as "  " trims to empty and
            // gets a fresh random UUID.
            val syncUuid = serverFlow.value?.syncUuid?.trim()?.takeIf { it.isNotEmpty() }
                ?: UUID.randomUUID().toString()
            val bookmark2s = when {
                // The branches are checked in order, so the isCloud branch is reached only when
                // protocol is not CymeVioProtocol.
                protocol == CymeVioProtocol.value -> {
                    // Without an access token nothing is saved; control goes to the caller's
                    // onRefreshNeeded callback instead of an error message.
                    if (!serverRepository.hasAccessToken()) {
                        onRefreshNeeded()
                        return
                    }
                    if (hostFlow.value.isBlank()) {
                        val warn = ErrorMessage(context.getString(R.string.baidu_oauth_need_refresh))
                        uiEvents.refreshFileList(warn)
                        return
                    }
                    // The port is trimmed once and reused below. If it is empty,
                    // accessTokenExpiresAt is stored as "". Otherwise the expiry is now plus the
                    // timeout in milliseconds, with a floor of 60 seconds: a timeout of 30 gives
                    // now + 60000, and 3600 gives now + 3600000.
                    val port = portFlow.value.trim()
                    // Token lifetime is at least 60 seconds
                    val expiresAt = System.currentTimeMillis() +
                        (timeoutFlow.value.takeIf { it >= 60 } ?: 60) * 1000L
                    // Copying from the existing record keeps its id and every field not
                    // overwritten here. A new Server() is used only when no record is being
                    // edited.
                    val existing = serverFlow.value ?: Server()
                    val rootLabel = rootPathFlow.value.ifBlank {
                        context.getString(R.string.baidu_netdisk_root)
                    }
                    // In this branch the host value goes into authToken and the trimmed port into
                    // certificateProfileId, while both URL fields are cleared.
                    existing.copy(
                        label = rootLabel,
                        category = "cymevio",
                        serverBaseUrl = "",
                        baseUrl = "",
                        autoDetectedType = "auto",
                        serverType = protocol,
                        accessTokenExpiresAt = if (port.isNotEmpty()) expiresAt.toString() else "",
                        lastModifiedAt = Date().time,
                        authToken = hostFlow.value,
                        certificateProfileId = port,
                        syncUuid = syncUuid,
                        dateAdded = serverFlow.value?.dateAdded ?: Date().time,
                    )
                }

                // Cloud storage needs a non-blank access token; a blank one shows an error and
                // returns before saving.
                isCloud -> {
                    if (accessTokenFlow.value.isBlank()) {
                        val warn = ErrorMessage(context.getString(R.string.cloud_oauth_need_token))
                        uiEvents.refreshFileList(warn)
                        return
                    }
                    // The default label follows storageKind. Any kind other than Dropbox, OneDrive
                    // or Google Drive gets the network_storage_115 string.
                    val label = when (storageKind) {
                        DropboxProtocol ->
                            context.getString(R.string.network_storage_dropbox)
                        OneDriveProtocol ->
                            context.getString(R.string.network_storage_onedrive)
                        GoogleDriveProtocol ->
                            context.getString(R.string.network_storage_google_drive)
                        else -> context.getString(R.string.network_storage_115)
                    }
                    val existing = serverFlow.value ?: Server()
                    // A non-blank root path overrides the default label. pathFlow is stored in
                    // baseUrl and the access token in authToken.
                    existing.copy(
                        label = if (rootPathFlow.value.isBlank()) label else rootPathFlow.value,
                        category = storageKind.value,
                        serverBaseUrl = "",
                        autoDetectedType = "auto",
                        serverType = protocol,
                        lastModifiedAt = Date().time,
                        baseUrl = pathFlow.value,
                        authToken = accessTokenFlow.value,
                        syncUuid = syncUuid,
                        dateAdded = serverFlow.value?.dateAdded ?: Date().time,
                    )
                }

                else -> {
                    val isWebDav = protocol == WebDavProtocol.value
                    // For WebDAV only, a username containing "jianguoyun.com" in any letter case
                    // requires both account and password to be non-blank after trimming; otherwise
                    // an error is shown and nothing is saved.
                    if (isWebDav && usernameFlow.value.trim().contains(
                            "jianguoyun.com",
                            true,
                        ) && (accountFlow.value.trim().isBlank() || passwordFlow.value.trim().isBlank())
                    ) {
                        val warn = ErrorMessage(
                            context.getString(R.string.server_jianguoyun_account_password_required),
                        )
                        uiEvents.refreshFileList(warn)
                        return
                    }

                    // SMB without credentials logs in as guest
                    val smbUserIsGuest = protocol == SmbProtocol.value &&
                        accountFlow.value.isBlank() &&
                        passwordFlow.value.isBlank()
                    val existing = serverFlow.value ?: Server()
                    // A guest SMB login stores "guest" as baseUrl and an empty authToken, whatever
                    // the form holds. Other protocols store the account and password as entered.
                    existing.copy(
                        label = rootPathFlow.value,
                        category = usernameFlow.value,
                        serverBaseUrl = refreshTokenFlow.value,
                        baseUrl = if (smbUserIsGuest) "guest" else accountFlow.value,
                        authToken = if (smbUserIsGuest) "" else passwordFlow.value,
                        autoDetectedType = if (isWebDav) "" else authTypeFlow.value.value,
                        serverType = protocol,
                        ssl = if (isWebDav) {
                            // Only WebDAV takes ssl and allowSelfSignedCertificate from the form's
                            // savePassword and autoSync values. Every other protocol keeps the
                            // existing record's values, or false for a new record.
                            savePasswordFlow.value
                        } else {
                            serverFlow.value?.ssl ?: false
                        },
                        allowSelfSignedCertificate = if (isWebDav) {
                            autoSyncFlow.value
                        } else {
                            serverFlow.value?.allowSelfSignedCertificate ?: false
                        },
                        lastModifiedAt = Date().time,
                        dateAdded = serverFlow.value?.dateAdded ?: Date().time,
                        syncUuid = syncUuid,
                    )
                }
            }

            // The id returned by the save is copied into the record, so the follow-up calls and
            // the emitted value refer to the stored row.
            val newId = serverRepository.saveServer(bookmark2s)
            var saveBookmark2s = bookmark2s.copy(id = newId.toInt())

            when {
                protocol == CymeVioProtocol.value -> {
                    // queryStorageInfo returns an updated record, which replaces the saved one
                    // before removeServer is called with it. The hub refresh runs only if a token
                    // is still present, and its failure is only logged, so the save still
                    // completes.
                    saveBookmark2s = serverRepository.queryStorageInfo(
                        saveBookmark2s,
                        hostFlow.value,
                        portFlow.value,
                        timeoutFlow.value,
                    )
                    serverRepository.removeServer(saveBookmark2s)
                    if (serverRepository.hasAccessToken()) {
                        serverRepository.refreshHubServers().onFailure { e ->
                            Log.w("AddServerScreen", "hub sync after Baidu save: ${e.message}", e)
                        }
                    }
                }

                else -> {
                    // storageKind is checked even for non-cloud protocols. Only Dropbox, OneDrive
                    // and Google Drive produce a replacement record, each from a call given the
                    // access token. Any other kind yields null, which skips both the replacement
                    // and removeServer.
                    val afterSave = when (storageKind) {
                        DropboxProtocol ->
                            serverRepository.updateServerInBackground(saveBookmark2s, accessTokenFlow.value)
                        OneDriveProtocol ->
                            serverRepository.syncServerInBackground(saveBookmark2s, accessTokenFlow.value)
                        GoogleDriveProtocol ->
                            serverRepository.deleteServerInBackground(saveBookmark2s, accessTokenFlow.value)
                        else -> null
                    }
                    if (afterSave != null) {
                        saveBookmark2s = afterSave
                        serverRepository.removeServer(saveBookmark2s)
                    }
                }
            }

            // Emitted after the follow-ups so listeners receive the final record, including its
            // new id.
            uiEvents.emitServer(saveBookmark2s)

            when {
                protocol == CymeVioProtocol.value || isCloud -> {
                    // loadServer runs on the IO dispatcher and completes before any navigation
                    // call below.
                    withContext(Dispatchers.IO) {
                        coroutineScope.loadServer(saveBookmark2s)
                    }
                    // CymeVio and cloud saves call d() and then a0_2.c with the file-list route.
                    // Every other protocol calls only d().
                    sessionHolder.navController.d()
                    a0_2.c(
                        sessionHolder.navController,
                        FileListDestination.fileList.route,
                    )
                }

                else -> sessionHolder.navController.d()
            }
        } catch (e: Exception) {
            // Any exception from validation, saving, the follow-ups or navigation ends up here.
            // Its message is shown through refreshFileList, with "Unknown Error" used when the
            // message is null.
            Log.e("AddServerScreen", "saveServer failed: ${e.message}", e)
            uiEvents.refreshFileList(ErrorMessage(e.message ?: "Unknown Error"))
        } finally {
            // Runs after success, after the early validation returns and after exceptions alike,
            // so the loading indicator is always cleared.
            loadingState.value = false
        }
    }
}

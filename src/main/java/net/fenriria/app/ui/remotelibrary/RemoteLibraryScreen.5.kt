/*
 * A Compose screen for browsing files on a remote connection, keeping its path, connection
 * settings, selection and archive-dialog flags in file-level Compose state that every composable
 * here shares. RemoteLibraryScreen runs two effects: one resets the path and wires the back
 * callback when connectionName changes, and one encrypts, stores and reconnects when any
 * connection setting changes. Several BackHandlers then decide what Back does, depending on the
 * path, snackbar, select mode and plugin folder. ContentListView shows the files as a grid or a
 * list, and opens an archive only after a background precheck succeeds. If the precheck reports a
 * missing password, it records the file for a password prompt instead.
 */
package net.fenriria.app.ui.remotelibrary

import android.content.SharedPreferences
import android.net.Uri
import android.os.SystemClock
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.reader.ReaderViewModel
import net.fenriria.app.ui.reader.contentreader.ArchivePasswordRequiredException
import net.fenriria.app.ui.reader.contentreader.ArchiveReaderFactory
import net.fenriria.app.ui.reader.contentreader.SimpleArchiveFormat
import net.fenriria.app.ui.widget.MessageType
import net.fenriria.app.utils.image.ArchivePasswordStore
import net.fenriria.app.utils.image.CoverCacheKey

/**
 * The current browse path starts at the root "/", and Back trims it at its last '/'.
 */
private var path by mutableStateOf("/")
/**
 * These five connection values are read into locals on each composition and used as keys of the
 * second LaunchedEffect, so changing any of them starts a new connect.
 */
private var readRemoteProtocolType by mutableStateOf<ProtocolType?>(null)
private var remoteUrl: String? by mutableStateOf(null)
private var remoteUsername: String? by mutableStateOf(null)
private var remotePassword: String? by mutableStateOf(null)
private var remotePrefix: String? by mutableStateOf(null)
private var selectMode by mutableStateOf(false)
/**
 * URIs picked in select mode; both select-mode and plugin-folder Back handlers clear this list.
 */
private val selectedUris = mutableStateListOf<String>()
private var onDecompressAction: (file: FileObject) -> Unit = {}
private var firstVisiblePathKey: String by mutableStateOf("")
private val browserListStateCache = mutableMapOf<String, Pair<Int, Int>>()
private var showSimpleArchiveFormatExplain by mutableStateOf(false)
private var rememberArchivePassword by mutableStateOf(true)
private var archivePasswordError by mutableStateOf(false)
/**
 * True while a streamed SMB archive is being opened; RemoteLibraryScreen reads it to switch off
 * path-level Back during that open.
 */
private val remoteArchiveSmbOpenInProgress = mutableStateOf(false)
private fun readRemoteArchiveSmbOpenInProgress(): Boolean = remoteArchiveSmbOpenInProgress.value
private fun writeRemoteArchiveSmbOpenInProgress(value: Boolean) {
    remoteArchiveSmbOpenInProgress.value = value
}
private val zipTempBudgetFab = mutableStateOf(ZipTempBudget.default())
private fun readZipTempBudgetFab(): ZipTempBudget = zipTempBudgetFab.value
private fun writeZipTempBudgetFab(value: ZipTempBudget) { zipTempBudgetFab.value = value }
private val zipLargeBottomSheetFile = mutableStateOf<FileObject?>(null)
private fun readZipLargeBottomSheetFile(): FileObject? = zipLargeBottomSheetFile.value
private fun writeZipLargeBottomSheetFile(value: FileObject?) { zipLargeBottomSheetFile.value = value }
private var privacyPassword by mutableStateOf("")
private var privacyPasswordVisible by mutableStateOf(false)
private var privacyPasswordError by mutableStateOf(false)
/**
 * File waiting on the privacy password, handed to contentListBody unchanged.
 */
private var privacyPendingFile by mutableStateOf<FileObject?>(null)
private var privacyRightsForTree by mutableStateOf(true)

/**
 * Reads the shared file-level state, runs the connection effects, registers Back behaviour, then
 * delegates drawing to contentListBody.
 */
@Composable
fun RemoteLibraryScreen(
    scope: CoroutineScope,
    value: PaddingValues,
    model: RemoteLibraryViewModel,
    model1: AppViewModel,
    state: AppHomeState,
    model2: ReaderViewModel,
    connectionName: String
) {
    val context = LocalContext.current
    val trustTreeRights = model1.passwordWithHiddenTrustsTreeRights.collectAsState()
    val uiState: AppUiState by model1.uiState.collectAsState()
    val protocolType: ProtocolType? = readRemoteProtocolType
    val serverIpOrDomain = remoteUrl
    val username = remoteUsername
    val password = remotePassword
    val shares = remotePrefix
    val readerViewModel =
        hiltViewModel<ReaderViewModel>(viewModelStoreOwner)
    // Runs on first composition and again whenever connectionName changes, starting from the root
    // path with history reset.
    LaunchedEffect(connectionName) {
        if (viewModelStoreOwner != null) {
            writePath("/")
            model1.resetHistory()
            // When the panel can go back, only the back callback is installed and the effect
            // returns early, skipping the origins jump, reconnect and cache load below.
            if (uiState.panelScreen.canGoBacked()) {
                model1.callback = {
                    scope.launch {
                        // Looks up the archiveIndexCache entry whose path equals the parent of the
                        // current path and fetches its index map, or uses an empty map if none
                        // matches; for "/a/b.zip/x" the last '/' is at 9, so the parent searched
                        // is "/a/b.zip".
                        val searchArchiveIndexFromCache: MutableMap<Int, FileObject> = path.lastIndexOf('/').takeIf { it != -1 }?.let { index ->
                            model.archiveIndexCache.firstOrNull { item: Pair<Int, String> ->
                                item.second == readPath().substring(0, index)
                            }
                        }?.first?.let(model::searchArchiveIndexFromCache) ?: mutableMapOf<Int, FileObject>()
                        val folderPath = readPath()
                        // Inside a cached archive, whose map has the last-slash position as a key,
                        // Back only moves up one level; otherwise the whole connection is torn
                        // down.
                        if (searchArchiveIndexFromCache.isNotEmpty() && searchArchiveIndexFromCache.containsKey(folderPath.lastIndexOf('/'))) {
                            writePath(folderPath.substring(0, folderPath.lastIndexOf('/')))
                        } else {
                            // Read progress is written to the snapshot before the in-memory
                            // progresses are cleared, so the clear cannot lose unsaved positions;
                            // then both models disconnect, the database closes and the panel
                            // switches to Origins.
                            model.writeToReadProgressSnapshot(scope)
                            model.readProgresses.clear()
                            model.files.value = emptyList()
                            model.disconnect()
                            model1.disconnect()
                            readReadProgressDatabaseHelper()!!.closeDatabase()
                            model1._uiState.update {
                                it.copy(panelScreen = PanelScreen.Origins())
                            }
                        }
                    }
                }
                return@LaunchedEffect
            } else {
                model1.callback = {}
            }
            // On the desktop origins layout with the Origins panel showing, control goes back to
            // the origins controller.
            if (model1.uiState.value.homeContentScreen == HomeContentScreen.App.ORIGINS_IN_DESKTOP && model1.uiState.value.panelScreen == PanelScreen.Origins()) {
                model1.gotoOriginsController()
            }
            if (protocolType != null) {
                // With a known protocol the reconnect starts straight away, without checking the
                // previous job.
                model.resetConnectionSettingsAndTryToConnect(scope, state, model2)
            } else {
                // With no protocol, a reconnect starts only if there is no previous job or it has
                // finished, so two connects never overlap.
                if (model.job?.isCompleted != false) {
                    model.job = model.resetConnectionSettingsAndTryToConnect(scope, state, model2)
                }
            }
            // The cached listing for the browser is loaded after the connect has been started.
            model.loadListFromBrowserCache(scope)


        }
    }

    // Any change to the protocol, server, username, password or share restarts this effect and,
    // with a protocol set, runs a full reconnect.
    LaunchedEffect(protocolType, serverIpOrDomain, username, password, shares) {
        if (protocolType != null) {
            model.connectionState = ConnectionState.Connecting
            model.job = scope.launch {
                model._connectionState.value = ConnectionState.Connecting
                model.disconnect()
                // The path is reset to "/" before the new connection, so no folder of the old
                // server stays open.
                readPathAsState()
                val connectionName1 = connectionName
                writePathAsState("/")
                model.connectionName = connectionName1
                val connectionName2 = connectionName1
                when (val protocolType = protocolType) {
                    // For WebDAV and SMB the server, password and username are each encrypted with
                    // the cipher before being stored; all of them and the share must be non-null
                    // here, as the !! operators throw otherwise.
                    ProtocolType.WebDAV, ProtocolType.SMB -> {
                        model.createConnectionTable(protocolType)
                        val cipher = hiltEntryPoint.readCipher()

                        val encryptedData = serverIpOrDomain!!
                        val encryptedData2 = password!!
                        model.updateConnection(
                            connectionName = connectionName2,
                            encryptedServerIpOrDomain = cipher.encrypt(encryptedData)!!,
                            encryptedPassword = cipher.encrypt(encryptedData2)!!,
                            encryptedUsername = cipher.encrypt(username!!)!!
                        )

                        val shareName = shares!!

                        model.updateConnectionByShares(connectionName = connectionName2, share = shareName)
                        // The reconnect runs in its own coroutine after the settings and share are
                        // saved, so it reads the updated connection.
                        scope.launch {
                            model.reconnect(
                                scope,
                                state

                            )
                        }
                    }

                    // CymeVio takes its connection from the origin's preferences and is not
                    // reconnected here.
                    ProtocolType.CymeVio -> {
                        // The origin's info source must be SharedPreferences; the cast throws
                        // ClassCastException for any other type.
                        model.connection = state.getOriginByProtocolCymeVio(uiState.originStates, scope)
                            .getInfoSource() as SharedPreferences

                        model._connectionState.value = ConnectionState.Connecting
                    }

                    else -> {
                        // Other protocols reconnect without rewriting the stored connection
                        // settings.
                        scope.launch {
                            model.reconnect(scope, state)
                        }
                    }
                }
            }
        } else {
            // With no protocol, the state becomes Disconnected only once the last job has
            // finished; a running or null job leaves it as it is.
            model.job?.let {
                if (it.isCompleted) {
                    model.connectionState = ConnectionState.Disconnected
                }
            }
        }
    }

    // derivedStateOf recomputes only when the path state changes: "/" and "" give false, and "/a"
    // gives true.
    val backEnabled by remember {
        derivedStateOf { readPath() != "/" && readPath().isNotEmpty() }
    }

    // Back is blocked while the file in the password dialog is being opened as a streamed remote
    // archive.
    val smbRemoteArchiveOpenActive = readRemoteArchiveSmbOpenInProgress() && opensAsRemoteStreamedArchive(readPasswordDialogFile())

    // Goes up one level by cutting at the last '/': "/a/b" becomes "/a", and "/a" becomes "",
    // which turns backEnabled off.
    BackHandler(enabled = backEnabled && !smbRemoteArchiveOpenActive) {
        if (initialPath == ROOT_PATH) {
            model1.gotoOriginsController()
        }
        model.job = null
        writePathAsState(path.substring(0, path.lastIndexOf('/')))
    }

    // While a snackbar host state is present, Back runs model1.callback, which the first effect
    // may have set to the archive-aware back step.
    BackHandler(enabled = uiState.snackbarHostState.value != null) {
        model1.callback()
    }


    // BackHandlers composed later take priority, so these select-mode and plugin-folder handlers
    // win over the two above whenever they are active.
    if (readSelectMode()) {
        BackHandler {
            writeSelectMode(false)
            selectedUris.clear()
        }
    } else {
        if (inPluginDir) {
            BackHandler {
                // With items selected, the first Back clears the selection and a second Back
                // leaves the plugin folder.
                if (selectedUris.count() == 0) {
                    inPluginDir = false
                } else {
                    selectedUris.clear()
                }
            }
        }
    }
    // ====================|======== Composables =========|====================
    contentListBody(
        model,
        state,
        model1,
        model2,
        uiState,
        value,
        scope,
        privacyPendingFile,
        readyForPlugin,
        selectedUris,
        rememberArchivePassword,
        archivePasswordError,
        context,
        trustTreeRights,
        backEnabled,
        smbRemoteArchiveOpenActive,
        protocolType,
    )
}

/**
 * Shows the current files in a fixed three-column staggered grid or a list, and opens archives
 * through a precheck that can ask for a password.
 */
@Composable
private fun ContentListView(
    remoteLibraryViewModel: RemoteLibraryViewModel,
    appHomeState: AppHomeState,
    viewModel: AppViewModel,
    readerViewModel: ReaderViewModel,
    scope: CoroutineScope,
    contentPadding: PaddingValues,
    listState: LazyListState,
    gridMode: Boolean,
    title: String,
    subtitle: String,
    onSmbRemoteOpenChange: (Boolean) -> Unit,
) {
    val listContext = LocalContext.current
    val files by remoteLibraryViewModel.files.collectAsState()
    // The password-dialog state is remembered for each instance of this composable and is separate
    // from the file-level archive flags.
    var passwordDialogFile by remember { mutableStateOf<FileObject?>(null) }
    var rememberPassword by remember { mutableStateOf(true) }
    var passwordDialogError by remember { mutableStateOf(false) }

    // A null passwordOverride means the password saved for this file is used, if there is one.
    fun openArchiveAfterPrecheck(fileObject: FileObject, passwordOverride: String? = null) {
        val zipFormat = ArchiveReaderFactory.simpleCheckArchiveFormat(fileObject.name) == SimpleArchiveFormat.ZIP
        // Remote ZIPs of 64 MiB or more get the "skip large" precheck message
        val skipLargeZip = fileObject.opensAsRemoteStreamedArchive() && zipFormat && fileObject.size >= 64L * 1024 * 1024
        // For streamed remote archives, Glide is paused, the in-progress flag is set and the
        // prepare overlay is shown before any background work starts, so the user sees progress at
        // once.
        if (fileObject.opensAsRemoteStreamedArchive()) {
            pauseGlideForSmbTransfer(listContext)
            onSmbRemoteOpenChange(true)
            readerViewModel.showRemotePreparePending(fileObject.name, fileObject.uri())
            if (zipFormat) {
                val cymeVio = fileObject.protocolType == ProtocolType.CymeVio
                // Picks one of four precheck lines from two flags, CymeVio and large ZIP; for
                // example, a 70 MiB SMB ZIP gets the plain "skip large" line.
                val precheckLine = listContext.getString(
                    when {
                        cymeVio && skipLargeZip -> R.string.remote_archive_step_zip_precheck_skip_large_baidu
                        cymeVio -> R.string.remote_archive_step_zip_precheck_baidu
                        skipLargeZip -> R.string.remote_archive_step_zip_precheck_skip_large
                        else -> R.string.remote_archive_step_zip_precheck
                    }
                )
                readerViewModel.appendRemotePrepareLine(precheckLine, false)
            }
        }
        scope.launch {
            val coverKey = CoverCacheKey.fromUri(Uri.parse(fileObject.uri()), fileObject.size, fileObject.updateTime)
            val archivePassword = passwordOverride ?: ArchivePasswordStore.get(coverKey)
            val startedAt = SystemClock.elapsedRealtime()
            // runCatching turns any precheck exception into a failed Result, so the branches below
            // can inspect its type instead of the coroutine failing.
            val result = runCatching<Unit> {
                withContext(Dispatchers.IO) {
                    remoteLibraryViewModel.precheckArchive(fileObject, archivePassword, zipFormat)
                }
            }
            // Time elapsed since startedAt, in milliseconds, which is shown in the done line or
            // logged on failure.
            val elapsedMs = (SystemClock.elapsedRealtime() - startedAt).toInt()
            if (fileObject.opensAsRemoteStreamedArchive() && zipFormat) {
                if (result.isSuccess) {
                    withContext(Dispatchers.Main) {
                        readerViewModel.appendRemotePrepareLine(
                            listContext.getString(R.string.remote_archive_step_zip_precheck_done, elapsedMs),
                            false
                        )
                    }
                } else {
                    Logger.e("[SMB][Open] ZIP precheck failed after ${elapsedMs}ms: ${result.exceptionOrNull()?.message ?: ""}")
                }
            }
            if (result.isSuccess) {
                // Only a typed password that passed and has "remember" checked is saved; a
                // password read from the store is not saved again.
                if (!passwordOverride.isNullOrEmpty() && rememberPassword) {
                    ArchivePasswordStore.save(coverKey, passwordOverride)
                }
                passwordDialogError = false
                passwordDialogFile = null
                // Streamed archives are handed to the reader together with the file list and
                // password; other archives start reading straight away under the given title and
                // subtitle.
                if (fileObject.opensAsRemoteStreamedArchive()) {
                    viewModel.prepareOpeningArchive(fileObject, remoteLibraryViewModel.files.value, archivePassword)
                    readerViewModel.setInitialArchivePassword(archivePassword)
                    readerViewModel.loadFilename(listContext, fileObject)
                } else {
                    viewModel.startReadingArchive(
                        fileObject,
                        remoteLibraryViewModel.files.value,
                        title,
                        subtitle,
                        appHomeState,
                        archivePassword
                    )
                }
            } else {
                // On failure the streamed-open flag and overlay are cleared, which enables
                // path-level Back again.
                if (fileObject.opensAsRemoteStreamedArchive()) {
                    onSmbRemoteOpenChange(false)
                    readerViewModel.resetRemotePrepareOverlay()
                }
                if (result.exceptionOrNull() is ArchivePasswordRequiredException) {
                    passwordDialogFile = fileObject
                    // A rejected password that was typed in marks the dialog as an error
                    passwordDialogError = !passwordOverride.isNullOrEmpty()
                } else {
                    // Any other failure is shown as an error message, with "Open failed" used when
                    // the exception has no message.
                    viewModel.showMessage(MessageType.Error(result.exceptionOrNull()?.message ?: "Open failed"))
                }
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // An empty file list shows the empty view instead of either layout.
        if (files.isEmpty()) {
            FileListEmptyView(remoteLibraryViewModel, appHomeState)
        } else if (gridMode) {
            LazyVerticalStaggeredGrid(
                columns = StaggeredGridCells.Fixed(3),
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxSize(),
                contentPadding = contentPadding,
                verticalItemSpacing = 8.dp,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Grid items are keyed by URI, which must be unique within the list, so items keep
                // their state when the list changes.
                items(files, key = { it.uri() }) { file ->
                    RemoteFileItem(file = file, onOpenArchive = { openArchiveAfterPrecheck(file) })
                }
            }
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background.copy(alpha = 0.05f)),
                state = listState,
                contentPadding = contentPadding,
                verticalArrangement = Arrangement.Top,
            ) {
                // List items have no key, so they are tracked by position and keep the shared
                // listState for scrolling.
                items(files) { file ->
                    RemoteFileItem(file = file, onOpenArchive = { openArchiveAfterPrecheck(file) })
                }
            }
        }
    }
}

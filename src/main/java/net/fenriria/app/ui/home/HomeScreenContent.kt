/*
 * Builds the home screen as a stack of layers: a full-screen background image, the saved-server
 * content drawn into a layer backdrop, and a glass top bar drawn over it. serverViewModel.state
 * picks between a loading view and ContentServerList. That list renders one ServerListItem per
 * server and sends taps either to the connect-and-open path or to the edit/remove handler.
 * HomeScreenContent creates two MutableState<Boolean> objects and passes them by reference to its
 * children. isConnecting drives the LoadingDialog while a connection runs, and networkMenuExpanded
 * lets both the empty view's button and the top bar's button open the same add menu.
 */
package net.fenriria.app.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.ui.TopAppBar
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.backdrops.layerBackdrop
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.Server
import net.fenriria.app.model.NetworkStorageOperation
import net.fenriria.app.model.ServerOperation
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.navigation.Screen
import net.fenriria.app.ui.network.ServerListItem
import net.fenriria.app.ui.network.ServerViewModel
import net.fenriria.app.ui.network.ServerViewState
import net.fenriria.app.ui.remotelibrary.RemoteLibraryViewModel
import net.fenriria.app.ui.theme.libraryOverflowButtonBorder
import net.fenriria.app.ui.theme.libraryOverflowMenuIconTint
import net.fenriria.app.ui.widget.BookshelfEmptyScreen
import net.fenriria.app.ui.widget.GlassTopBarContainer
import net.fenriria.app.ui.widget.LoadingDialog
import net.fenriria.app.ui.widget.LoadingView
import net.fenriria.app.ui.widget.MessageType
import net.fenriria.app.ui.widget.statusBarsContentPadding

/**
 * Root of the home screen. It owns the shared UI flags and the backdrop, so that the list, the top
 * bar and the dialog all read the same objects.
 */
@Composable
fun HomeScreenContent(
    appHomeState: AppHomeState, viewModel: AppViewModel,
    remoteLibraryViewModel: RemoteLibraryViewModel,
    serverViewModel: ServerViewModel,
) {
    // Hoisted here because a list tap and a top-bar menu entry can both start a connection, and
    // both must raise the one LoadingDialog below.
    val isConnecting = remember { mutableStateOf(false) }
    val serverState by serverViewModel.state.collectAsState()
    // Shared by the empty-list button and the top bar dropdown. Setting it to true from either
    // place opens the same menu.
    val networkMenuExpanded = remember { mutableStateOf(false) }
    // Records the content layer below so that GlassTopBarContainer can draw the top bar against
    // it.
    val backdrop = rememberLayerBackdrop()
    // The list starts below the overlaid bar: status-bar inset plus 56dp for the bar plus an 8dp
    // gap. For example, a 24dp inset gives 24 + 56 + 8 = 88dp of top padding.
    val homeContentTopPadding =
        WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + 56.dp + 8.dp
    // Children draw in order, so the image sits at the back, the content in the middle and the top
    // bar last, on top of the list.
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(id = R.drawable.background_image),
            contentDescription = "background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Only this inner box is captured into the backdrop. The top bar is a sibling outside it.
        Box(modifier = Modifier
            .fillMaxSize()
            .layerBackdrop(backdrop)) {
            // Binding serverState to a local val lets the Success branch smart-cast and pass the
            // state on.
            when (val state = serverState) {
                ServerViewState.Loading -> {
                    LoadingView()
                }

                is ServerViewState.Success -> {
                    // The top padding keeps the first item clear of the top bar, and 72dp of
                    // bottom padding is reserved under the last item.
                    ContentServerList(
                        serverViewModel,
                        appHomeState,
                        PaddingValues(top = homeContentTopPadding, bottom = 72.dp),
                        state,
                        isConnecting,
                        remoteLibraryViewModel,
                        viewModel,
                        networkMenuExpanded
                    )
                }
            }
        }
        // Declared after the content box so it draws over the scrolling list.
        HomeTopAppBar(
            stringResource(R.string.home),
            appHomeState,
            viewModel,
            serverViewModel,
            remoteLibraryViewModel,
            isConnecting,
            networkMenuExpanded,
            backdrop
        )
    }
    // Sits outside the Box and shows whenever any connection path has set isConnecting to true.
    LoadingDialog(isConnecting.value)
}

@Composable
private fun ContentServerList(
    serverViewModel: ServerViewModel,
    appHomeState: AppHomeState,
    contentPadding: PaddingValues,
    success: ServerViewState.Success,
    isConnecting: MutableState<Boolean>,
    remoteLibraryViewModel: RemoteLibraryViewModel,
    appViewModel: AppViewModel,
    networkMenuExpanded: MutableState<Boolean>,
) {
    // refreshing drives the pull-to-refresh indicator. storageUsage is indexed by server id for
    // each row.
    val refreshing by serverViewModel.refreshing.collectAsState()
    val storageUsage by serverViewModel.storageUsage.collectAsState()
    val lazyListState = rememberLazyListState()

    val serverList = success.serverList
    // Kept across recompositions. A server id is appended only after its removal succeeds.
    val deletedRouteList = remember { mutableStateListOf<Int>() }
    val scope = rememberCoroutineScope()
    // Pulling runs serverViewModel.refresh() on the composition's coroutine scope.
    // clipIndicatorToPadding = false with zero indicator padding lets the indicator draw outside
    // the list's content padding.
    SwipeRefresh(
        state = rememberSwipeRefreshState(refreshing),
        onRefresh = {
            scope.launch { serverViewModel.refresh() }
        },
        indicatorPadding = PaddingValues(0.dp),
        clipIndicatorToPadding = false,
    ) {
        // An empty list shows the empty view in place of the LazyColumn, and its button opens the
        // add menu.
        if (serverList.isEmpty()) {
            ServerListEmptyView(networkMenuExpanded)
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent),
                state = lazyListState,
                contentPadding = contentPadding,
                verticalArrangement = Arrangement.Top
            ) {
                // Each row gets the usage entry looked up by its own server.id. Both of its
                // callbacks capture the same server instance for that row.
                items(serverList) { server ->
                    ServerListItem(
                        item = server,
                        usage = storageUsage[server.id],
                        clickListener = {
                            onServerItemClick(
                                isConnecting,
                                remoteLibraryViewModel,
                                server,
                                scope,
                                appHomeState,
                                appViewModel
                            )
                        },
                        moreButtonClickListener = { _, operation ->
                            onServerItemOperationClick(
                                operation,
                                scope,
                                appViewModel,
                                server,
                                appHomeState,
                                serverViewModel,
                                server,
                                deletedRouteList
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Handles an overflow-menu choice for one server row, always doing the work in a coroutine
 * launched on the given scope.
 */
internal fun onServerItemOperationClick(
    operation: ServerOperation,
    scope: CoroutineScope,
    appViewModel: AppViewModel,
    _server: Server,
    appHomeState: AppHomeState,
    serverViewModel: ServerViewModel,
    server: Server,
    deletedRouteList: SnapshotStateList<Int>
) {
    when (operation) {
        // The current server is set before navigating, so it is already in place when
        // AddServerScreen opens.
        ServerOperation.Edit -> {
            scope.launch {
                appViewModel.updateCurrentServer(_server)
                appHomeState.navController.navigate(Screen.AddServerScreen.route)
            }
        }

        // If removeServer throws, the id is not recorded and the exception message is shown
        // instead. A null message falls back to "Error".
        ServerOperation.Remove -> {
            scope.launch {
                try {
                    serverViewModel.removeServer(server)
                    deletedRouteList.add(server.id)
                } catch (e: Exception) {
                    appViewModel.showMessage(MessageType.Error(e.message ?: "Error"))
                }
            }
        }

        ServerOperation.Open -> {
            scope.launch { }
        }
    }
}

/**
 * Entry point for a tap on a server row. It hands the work to the shared connect-and-open routine.
 */
internal fun onServerItemClick(
    isConnecting: MutableState<Boolean>,
    remoteLibraryViewModel: RemoteLibraryViewModel,
    server: Server,
    scope: CoroutineScope,
    appHomeState: AppHomeState,
    appViewModel: AppViewModel,
) {
    connectRemoteServerAndOpenFileList(
        isConnecting,
        remoteLibraryViewModel,
        server,
        scope,
        appHomeState,
        appViewModel
    )
}

/**
 * Connects to a server, then opens the file list. The work runs in a fresh IO scope that no
 * composition owns, so it keeps going after the screen leaves. The result is posted back through
 * the caller's scope.
 */
private fun connectRemoteServerAndOpenFileList(
    isConnecting: MutableState<Boolean>,
    remoteLibraryViewModel: RemoteLibraryViewModel,
    server: Server,
    scope: CoroutineScope,
    appHomeState: AppHomeState,
    appViewModel: AppViewModel,
) {
    CoroutineScope(Dispatchers.IO).launch {
        try {
            // The flag is raised before the blocking connect so the LoadingDialog is already up
            // during it.
            isConnecting.value = true
            remoteLibraryViewModel.connectServer(server)
            // Cleared on success before navigating, and cleared again in the catch block, so the
            // dialog closes on either outcome.
            isConnecting.value = false
            // Navigation goes through the composition's scope rather than this IO coroutine. It
            // only happens if connectServer returned without throwing.
            scope.launch { appHomeState.navController.navigate(Screen.FileListScreen.route) }
        } catch (e: Exception) {
            isConnecting.value = false
            println(e)
            e.printStackTrace()
            // The error is reported through the app view model, with "Error" used when the
            // exception has no message.
            scope.launch { appViewModel.showMessage(MessageType.Error(e.message ?: "Error")) }
        }
    }
}

/**
 * Empty-state view for a list with no servers. Its button sets the shared flag, which opens the
 * dropdown in HomeTopAppBar, because both hold the same state object.
 */
@Composable
private fun ServerListEmptyView(networkMenuExpanded: MutableState<Boolean>) {
    BookshelfEmptyScreen(
        stringResource(R.string.server_empty_desc),
        stringResource(R.string.server_add_title),
        image = R.drawable.netdisk,
        onButtonClick = { networkMenuExpanded.value = true }
    )
}

/**
 * Glass top bar with two actions: a remote-sync button and a menu for adding a network storage
 * server.
 */
@Composable
private fun HomeTopAppBar(
    title: String,
    appHomeState: AppHomeState,
    viewModel: AppViewModel,
    serverViewModel: ServerViewModel,
    remoteLibraryViewModel: RemoteLibraryViewModel,
    isConnecting: MutableState<Boolean>,
    menuExpandedState: MutableState<Boolean>,
    backdrop: Backdrop
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Collected here on its own so the menu can look for an already saved server of a given
    // protocol.
    val serverState by serverViewModel.state.collectAsState()
    // While a sync is running the button is disabled and its icon is replaced by a spinner, which
    // blocks repeated taps.
    val syncBusy by serverViewModel.remoteServersSyncBusy.collectAsState()
    // The menu entries are built once and reused on every recomposition.
    val list = remember { NetworkStorageOperation.menuOperations() }
    // The surface colour at 40% alpha tints the glass over the backdrop.
    GlassTopBarContainer(
        backdrop = backdrop,
        surfaceTint = MaterialTheme.colors.surface.copy(alpha = 0.4f)
    ) {
        TopAppBar(
            title = {
                Text(
                    text = title,
                    color = contentColorFor(backgroundColor = MaterialTheme.colors.surface),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h3
                )
            },
            contentPadding = statusBarsContentPadding(),
            actions = {
                val shape = RoundedCornerShape(19.dp)
                val glassFill = if (MaterialTheme.colors.isLight) {
                    // In the light theme the menu button gets a plain opaque white fill.
                    Color.White
                } else {
                    // In the dark theme, 12% white composited over the background colour gives an
                    // opaque colour slightly lighter than the background.
                    Color.White.copy(alpha = 0.12f).compositeOver(MaterialTheme.colors.background)
                }
                IconButton(
                    onClick = {
                        if (!serverViewModel.isHubLoggedIn()) {
                            // Without a hub login the tap opens the login screen, and no sync is
                            // attempted.
                            appHomeState.navController.navigate(Screen.HubLogin.route)
                        } else {
                            // Runs syncRemoteServers on the composition's scope, passing the
                            // current Android context.
                            scope.launch { syncRemoteServers(serverViewModel, viewModel, context) }
                        }
                    },
                    enabled = !syncBusy
                ) {
                    if (syncBusy) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(22.dp),
                            strokeWidth = 2.dp
                        )
                    } else {
                        Icon(
                            imageVector = Icons.Filled.Refresh,
                            contentDescription = stringResource(R.string.server_sync_remote),
                            tint = contentColorFor(backgroundColor = MaterialTheme.colors.surface)
                        )
                    }
                }
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.padding(end = 8.dp)
                        .size(38.dp)
                        .background(glassFill, shape)
                        .border(1.dp, MaterialTheme.colors.libraryOverflowButtonBorder, shape)
                        .clickable { menuExpandedState.value = true }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_menu_more),
                        contentDescription = "more",
                        tint = MaterialTheme.colors.libraryOverflowMenuIconTint
                    )
                    // The menu is anchored inside the 38dp button box. Its visibility comes
                    // entirely from the shared state, and a dismissal clears it.
                    DropdownMenu(
                        expanded = menuExpandedState.value,
                        onDismissRequest = { menuExpandedState.value = false }
                    ) {
                        // One entry per remembered operation. Each entry closes the menu before
                        // this callback runs.
                        list.forEach { operation ->
                            NetworkStorageMenuItem(
                                menuExpandedState,
                                operation,
                                22.dp
                            ) { selected ->
                                when (selected) {
                                    // If a CymeVio server is already saved, it connects to it and
                                    // opens its files directly. Otherwise it sets up a CymeVio
                                    // server entry and opens AddServerScreen.
                                    NetworkStorageOperation.Baidu -> {
                                        // When the state is still Loading, the safe cast yields
                                        // null, so the lookup below also yields null and the
                                        // add-server path is taken.
                                        val success =
                                            serverState as? ServerViewState.Success
                                        // Takes the first server whose protocolType matches
                                        // CymeVio, ignoring case. Any later matches are never
                                        // used.
                                        val baidu = success?.serverList?.firstOrNull {
                                            it.protocolType.equals(
                                                ProtocolType.CymeVio.value,
                                                ignoreCase = true
                                            )
                                        }
                                        // Reuses the same connect-and-open routine as a list tap,
                                        // so the LoadingDialog and error handling behave the same
                                        // way.
                                        if (baidu != null) {
                                            connectRemoteServerAndOpenFileList(
                                                isConnecting,
                                                remoteLibraryViewModel,
                                                baidu,
                                                scope,
                                                appHomeState,
                                                viewModel
                                            )
                                        } else {
                                            CoroutineScope(Dispatchers.IO).launch {
                                                viewModel.showMessage(MessageType.Success("暂未实现"))
                                            }
                                            // setCymeVioServer finishes before navigation because
                                            // both run in order in the same coroutine.
                                            scope.launch {
                                                setCymeVioServer(viewModel)
                                                appHomeState.navController.navigate(Screen.AddServerScreen.route)
                                            }
                                        }
                                    }

                                    // Sets an SMB server entry through setSmbServer, then opens
                                    // AddServerScreen in the same coroutine.
                                    NetworkStorageOperation.Smb -> {
                                        CoroutineScope(Dispatchers.IO).launch {
                                            viewModel.showMessage(MessageType.Success("暂未实现"))
                                        }
                                        scope.launch {
                                            setSmbServer(viewModel)
                                            appHomeState.navController.navigate(Screen.AddServerScreen.route)
                                        }
                                    }

                                    // Same pattern as the SMB entry, using setWebDavServer.
                                    NetworkStorageOperation.WebDav -> {
                                        CoroutineScope(Dispatchers.IO).launch {
                                            viewModel.showMessage(MessageType.Success("暂未实现"))
                                        }
                                        scope.launch {
                                            setWebDavServer(viewModel)
                                            appHomeState.navController.navigate(Screen.AddServerScreen.route)
                                        }
                                    }

                                    // Also opens AddServerScreen, but calls setWebDavUrlServer
                                    // rather than setWebDavServer.
                                    NetworkStorageOperation.Jianguoyun -> {
                                        CoroutineScope(Dispatchers.IO).launch {
                                            viewModel.showMessage(MessageType.Success("暂未实现"))
                                        }
                                        scope.launch {
                                            setWebDavUrlServer(viewModel)
                                            appHomeState.navController.navigate(Screen.AddServerScreen.route)
                                        }
                                    }

                                    else -> {
                                        // TODO: 添加处理其他操作的代码
                                    }
                                }
                            }
                        }
                    }
                }
            },
            backgroundColor = Color.Transparent,
            elevation = 0.dp
        )
    }
}

/** One entry of the add menu: closes the menu, then reports the storage type picked. */
@Composable
private fun NetworkStorageMenuItem(
    menuExpandedState: MutableState<Boolean>,
    operation: NetworkStorageOperation,
    iconSize: Dp,
    onSelected: (NetworkStorageOperation) -> Unit,
) {
    // Clears the shared flag first, so the menu closes even if the callback navigates away.
    DropdownMenuItem(onClick = {
        menuExpandedState.value = false
        onSelected(operation)
    }) {
        // The icon size comes from the caller, which passes 22dp.
        Image(
            painter = painterResource(operation.image),
            contentDescription = "operation icon",
            modifier = Modifier.size(iconSize),
        )
        // operation.name is passed to stringResource, so it holds a string resource id.
        Text(
            stringResource(operation.name),
            modifier = Modifier.padding(start = 10.dp),
            style = MaterialTheme.typography.body2,
        )
    }
}

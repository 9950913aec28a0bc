/*
 * Renders one server row inside an animated-visibility scope. It looks up the row's storage usage
 * by server id and wraps the item click and the operation click in remembered lambdas. Both
 * lambdas are passed to ServerListItem, and they forward to onServerItemClick and
 * onServerItemOperationClick with the shared view models, scope and home state.
 */
package net.fenriria.app.ui.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import net.fenriria.app.AppViewModel
import net.fenriria.app.database.Server
import net.fenriria.app.model.ServerOperation
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.network.ServerListItem
import net.fenriria.app.ui.network.ServerStorageUsage
import net.fenriria.app.ui.network.ServerViewModel
import net.fenriria.app.ui.remotelibrary.RemoteLibraryViewModel

/** Content of one animated server row: the server item with its click and operation handlers. */
@Composable
internal fun AnimatedVisibilityScope.ServerItemAnimatedContent(
    server: Server,
    isConnecting: MutableState<Boolean>,
    remoteLibraryViewModel: RemoteLibraryViewModel,
    scope: CoroutineScope,
    appHomeState: AppHomeState,
    appViewModel: AppViewModel,
    serverViewModel: ServerViewModel,
    storageUsageMap: State<Map<Int, ServerStorageUsage>>,
    deletedRouteList: SnapshotStateList<Int>
) {
    // Reading the State value during composition makes this row recompose when the usage map
    // changes. The lookup is null when the map has no entry for this server id.
    val usage = storageUsageMap.value[server.id]
    // The remember keys keep the same lambda instance across recompositions until one of the
    // listed arguments changes, so ServerListItem does not receive a new handler on every pass.
    val onItemClick: (Server) -> Unit =
        remember(isConnecting, remoteLibraryViewModel, server, scope, appHomeState, appViewModel) {
            {
                onServerItemClick(isConnecting, remoteLibraryViewModel, server, scope, appHomeState, appViewModel)
            }
        }
    // The handler receives both the server the item reports and this row's own server, along with
    // the deleted-route list.
    val onItemOperationClick: (Server, ServerOperation) -> Unit =
        remember(scope, appViewModel, appHomeState, serverViewModel, server) {
            { _server, operation ->
                onServerItemOperationClick(operation, scope, appViewModel, _server, appHomeState, serverViewModel, server, deletedRouteList)
            }
        }
    ServerListItem(
        server,
        onItemClick,
        onItemOperationClick,
        usage
    )
}

/*
 * Shows the server at one index of the list as an animated row. The row expands in vertically when
 * it is visible and shrinks out over 500 ms once the server's id appears in the deleted list. All
 * other arguments pass unchanged to ServerItemAnimatedContent, which builds the row's content and
 * click handlers.
 */
package net.fenriria.app.ui.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import net.fenriria.app.AppViewModel
import net.fenriria.app.database.Server
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.network.ServerStorageUsage
import net.fenriria.app.ui.network.ServerViewModel
import net.fenriria.app.ui.remotelibrary.RemoteLibraryViewModel

/** One server row; it shrinks away once its id is in the deleted list. */
@Composable
internal fun LazyItemScope.ServerListItems(
    items: List<Server>,
    index: Int,
    isConnecting: MutableState<Boolean>,
    remoteLibraryViewModel: RemoteLibraryViewModel,
    scope: CoroutineScope,
    appHomeState: AppHomeState,
    appViewModel: AppViewModel,
    serverViewModel: ServerViewModel,
    storageUsageMap: State<Map<Int, ServerStorageUsage>>,
    deletedRouteList: SnapshotStateList<Int>
) {
    // The index must lie within items, and an out-of-range index throws before anything is drawn.
    val server = items[index]
    // The deleted list is a snapshot list, so reading it here recomposes the row when an id is
    // added, which sets visible to false and starts the exit animation. Removing the id again
    // would bring the row back with the expand animation.
    AnimatedVisibility(
        visible = !deletedRouteList.contains(server.id),
        enter = expandVertically(),
        exit = shrinkVertically(animationSpec = tween(500))
    ) {
        ServerItemAnimatedContent(
            server,
            isConnecting,
            remoteLibraryViewModel,
            scope,
            appHomeState,
            appViewModel,
            serverViewModel,
            storageUsageMap,
            deletedRouteList
        )
    }
}

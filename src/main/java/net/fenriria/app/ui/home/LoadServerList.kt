/*
 * Hands server-list loading to the view model's loadingServerList call and does nothing else.
 */
package net.fenriria.app.ui.home

import net.fenriria.app.ui.network.ServerViewModel

suspend fun loadServerList(serverViewModel: ServerViewModel) {
    serverViewModel.loadingServerList()
}

/*
 * Makes a WebDAV Server, with every other field left at Server's defaults, the current server.
 */
package net.fenriria.app.ui.home

import net.fenriria.app.AppViewModel
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.Server

internal suspend fun setWebDavServer(appViewModel: AppViewModel) {
    val server = Server(
        protocolType = ProtocolType.WebDAV.value,
    )
    appViewModel.updateCurrentServer(server)
}

/*
 * Stores a WebDAV Server whose ip holds a fixed URL as the current server; being suspend, it must
 * run in a coroutine.
 */
package net.fenriria.app.ui.home

import net.fenriria.app.AppViewModel
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.Server

internal suspend fun setWebDavUrlServer(appViewModel: AppViewModel) {
    val server = Server(
        protocolType = ProtocolType.WebDAV.value,
        ip = "https://dav.jianguoyun.com/dav",
    )
    appViewModel.updateCurrentServer(server)
}

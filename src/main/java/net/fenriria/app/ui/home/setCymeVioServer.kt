package net.fenriria.app.ui.home

import net.fenriria.app.AppViewModel
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.Server

/**
 * Fixed placeholder url and auto covers; other Server fields keep their defaults.
 */
private suspend fun setCymeVioServer(appViewModel: AppViewModel) {
    val server = Server(
        protocol = ProtocolType.CymeVio.value,
        url = "cymevio",
        coverFormat = "auto",
    )
    appViewModel.updateCurrentServer(server)
}

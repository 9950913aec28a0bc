package net.fenriria.app.ui.home

import net.fenriria.app.AppViewModel
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.Server

/**
 * Fixed placeholder ip; other Server fields keep their defaults.
 */
internal suspend fun setCymeVioServer(appViewModel: AppViewModel) {
    val server = Server(
        protocolType = ProtocolType.CymeVio.value,
        ip = "cymevio",
    )
    appViewModel.updateCurrentServer(server)
}

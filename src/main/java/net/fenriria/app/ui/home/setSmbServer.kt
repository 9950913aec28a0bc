/*
 * Builds an SMB Server with only its protocol set and makes it the view model's current server.
 */
package net.fenriria.app.ui.home

import net.fenriria.app.AppViewModel
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.Server

/**
 * Sets no ip, so Server's default applies.
 */
internal suspend fun setSmbServer(appViewModel: AppViewModel) {
    val server = Server(
        protocolType = ProtocolType.SMB.value,
    )
    appViewModel.updateCurrentServer(server)
}

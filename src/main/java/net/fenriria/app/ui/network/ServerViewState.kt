/*
 * Either still loading, or loaded with a list of servers.
 */
package net.fenriria.app.ui.network

import net.fenriria.app.database.Server

sealed class ServerViewState {
    object Loading : ServerViewState()
    data class Success(val serverList: List<Server>) : ServerViewState()
}

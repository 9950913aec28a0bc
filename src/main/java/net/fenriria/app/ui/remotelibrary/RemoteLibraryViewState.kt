/*
 * Closed set of states a remote library view can be in; Error carries the Throwable and
 * NeedsBaiduReauth the affected Server.
 */
package net.fenriria.app.ui.remotelibrary

import net.fenriria.app.database.Server

sealed class RemoteLibraryViewState {
    object Loading : RemoteLibraryViewState() {}
    object Success : RemoteLibraryViewState() {}
    data class Error(
        val message: Throwable
    ) : RemoteLibraryViewState() {}

    data class NeedsBaiduReauth(
        val server: Server
    ) : RemoteLibraryViewState()
}

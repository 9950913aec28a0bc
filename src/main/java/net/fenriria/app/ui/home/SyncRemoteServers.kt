/*
 * Asks the server view model to sync remote servers with the hub and reports the outcome through
 * the app's message display. On success it shows the synced count, and on failure it shows the
 * error's text.
 */
package net.fenriria.app.ui.home

import android.content.Context
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.ui.network.ServerViewModel
import net.fenriria.app.ui.widget.MessageType

suspend fun syncRemoteServers(serverViewModel: ServerViewModel, viewModel: AppViewModel, context: Context) {
    val syncResult = serverViewModel.syncRemoteServersWithHub()
    val failure = syncResult.exceptionOrNull()
    if (failure == null) {
        // getOrThrow cannot throw here, because failure was null.
        val syncedCount = syncResult.getOrThrow()
        viewModel.showMessage(
            MessageType.Success(context.getString(R.string.server_sync_success, syncedCount))
        )
    } else {
        // When the exception has no message, its simple class name is used instead.
        viewModel.showMessage(
            MessageType.Error(
                context.getString(
                    R.string.server_sync_failed,
                    failure.message ?: failure::class.java.simpleName
                )
            )
        )
    }
}

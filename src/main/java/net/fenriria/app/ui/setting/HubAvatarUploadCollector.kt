/*
 * Maps avatar upload events from a flow onto messages shown through the shared AppViewModel,
 * passing each event's text through unchanged.
 */
package net.fenriria.app.ui.setting

import kotlinx.coroutines.flow.FlowCollector
import net.fenriria.app.AppViewModel
import net.fenriria.app.auth.hub.HubAvatarUploadEvent
import net.fenriria.app.ui.widget.MessageType

class HubAvatarUploadCollector(
    private val appViewModel: AppViewModel
) : FlowCollector<HubAvatarUploadEvent> {

    /**
     * Runs once for each collected event: Success becomes a success message and Failure becomes an
     * error message.
     */
    override suspend fun emit(event: HubAvatarUploadEvent) {
        when (event) {
            is HubAvatarUploadEvent.Success -> appViewModel.showMessage(MessageType.Success(event.message))
            is HubAvatarUploadEvent.Failure -> appViewModel.showMessage(MessageType.Error(event.message))
        }
    }
}

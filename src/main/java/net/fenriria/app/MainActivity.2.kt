/*
 * Collects the view model's message and visibility flows and shows a toast while a message is set,
 * recomposing when either flow changes.
 */
package net.fenriria.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import net.fenriria.app.ui.widget.MessageToast

@Composable
internal fun MessageDisplay(model: AppViewModel) {
    val message by model.message.collectAsState()
    val messageVisible by model.messageVisible.collectAsState()
    // A null message renders nothing; dismissing the toast calls hideMessage.
    message?.let { msg ->
        MessageToast(messageVisible, msg, { model.hideMessage() })
    }
}

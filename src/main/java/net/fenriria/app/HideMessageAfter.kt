/*
 * Suspends for the given message duration, then marks the view model's message as hidden.
 */
package net.fenriria.app

import kotlinx.coroutines.delay

import net.fenriria.app.ui.widget.MessageDuration

suspend fun HideMessageAfter(duration: MessageDuration, viewModel: AppViewModel) {
    delay(duration.value)
    viewModel._messageVisible.emit(false)
}

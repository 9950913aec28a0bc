/*
 * Emits BACK on the controller's event flow for trigger 0, and RELOAD otherwise.
 */
package app.ui.compose2

private suspend fun navigationEmitter(receiver: WebViewController, trigger: Int) {
    when (trigger) {
        0 -> receiver.events.emit(WebViewEvent.BACK)
        else -> receiver.events.emit(WebViewEvent.RELOAD)
    }
}

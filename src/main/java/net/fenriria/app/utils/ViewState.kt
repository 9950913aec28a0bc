/*
 * UI states busyWork emits: idle, busy with optional message, or failed.
 */
package net.fenriria.app.utils

sealed class ViewState {
    object Normal : ViewState()
    class Busy(val message: String? = null): ViewState()
    class Error(val reason: String): ViewState()
}

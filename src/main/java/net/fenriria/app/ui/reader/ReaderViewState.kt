/*
 * The reader screen's load state: still loading, loaded, or failed with the thrown cause.
 */
package net.fenriria.app.ui.reader

sealed class ReaderViewState {
    object Loading : ReaderViewState()
    object Success : ReaderViewState()
    data class Error(val message: Throwable) : ReaderViewState()
}

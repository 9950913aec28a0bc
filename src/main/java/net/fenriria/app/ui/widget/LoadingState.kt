/*
 * Loading status: initializing, finished, or loading with a Float progress.
 */
package net.fenriria.app.ui.widget

sealed class LoadingState {
    object Initializing : LoadingState()
    object Finished : LoadingState()
    data class Loading(val progress: Float) : LoadingState()
}

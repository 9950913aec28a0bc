/*
 * Effect cleanup that restores the orientation captured on entry, then disposes the reader view
 * model.
 */
package net.fenriria.app.ui.reader

import android.app.Activity

import androidx.compose.runtime.DisposableEffectResult

internal class RestoreOrientationDisposable(
    private val activity: Activity?,
    private val orientationOnEnter: Int,
    private val readerViewModel: ReaderViewModel
) : DisposableEffectResult {

    override fun dispose() {
        // Skipped when the activity is null, but the view model is still disposed.
        activity?.requestedOrientation = orientationOnEnter
        readerViewModel.dispose()
    }
}

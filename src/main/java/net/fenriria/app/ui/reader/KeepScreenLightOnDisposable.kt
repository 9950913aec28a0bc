/*
 * Effect cleanup that clears the keep-screen-on flag from the window, and does nothing when the
 * window is null.
 */
package net.fenriria.app.ui.reader

import android.view.Window
import android.view.WindowManager

import androidx.compose.runtime.DisposableEffectResult

internal class KeepScreenLightOnDisposable(private val window: Window?) : DisposableEffectResult {
    override fun dispose() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}

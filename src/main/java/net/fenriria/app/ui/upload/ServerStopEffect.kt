/*
 * On disposal, this stops whichever server the state currently holds and lets the screen sleep
 * again.
 */
package net.fenriria.app.ui.upload

import android.view.Window
import android.view.WindowManager

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

import net.fenriria.app.alnorex.AlnoRexServer

class ServerStopEffect(
        private val window: Window?,
        private val serverState: MutableState<AlnoRexServer?>
) : DisposableEffectResult {
    override fun dispose() {
        // Stop failures are swallowed so the keep-screen-on flag is still cleared.
        try {
            serverState.value?.stop()
        } catch (_: Exception) {}
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}

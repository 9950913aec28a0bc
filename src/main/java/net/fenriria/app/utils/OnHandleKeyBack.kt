package net.fenriria.app.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type

fun Modifier.onHandleKeyBack(
    onBackPressed: (() -> Unit)?,
): Modifier {
    return this.onKeyEvent {
        if (it.key == Key.Back && it.type == KeyEventType.KeyUp) {
            onBackPressed?.invoke()
        }
        // Only Back key events are reported as consumed; other keys continue to propagate.
        return@onKeyEvent it.key == Key.Back
    }
}

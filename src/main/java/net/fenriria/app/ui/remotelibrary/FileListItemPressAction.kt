/*
 * Handles a press on a file list item. It emits press interactions to the interaction source,
 * mirrors the press in toState, and reports a click only when the finger lifts.
 */
package net.fenriria.app.ui.remotelibrary

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import net.fenriria.app.model.FileObject

internal class FileListItemPressAction(
    private val interactionSource: MutableInteractionSource,
    private val onItemClick: (FileObject) -> Unit,
    private val fileObject: FileObject,
    private val toState: MutableState<ComponentState>
) {
    suspend operator fun invoke(scope: PressGestureScope, offset: Offset) {
        // This same Press instance is passed to Release or Cancel, so observers can match the end
        // of the press to its start.
        val press = PressInteraction.Press(offset)
        interactionSource.emit(press)
        toState.value = ComponentState.Pressed
        // Suspends until the finger lifts or the gesture is cancelled. Release and the click
        // follow only when the finger lifts; otherwise Cancel is emitted.
        val released = scope.tryAwaitRelease()
        if (released) {
            interactionSource.emit(PressInteraction.Release(press))
        } else {
            interactionSource.emit(PressInteraction.Cancel(press))
        }
        // The state goes back to Released on both release and cancel, and this happens before the
        // click callback runs.
        toState.value = ComponentState.Released
        if (released) onItemClick.invoke(fileObject)
    }
}

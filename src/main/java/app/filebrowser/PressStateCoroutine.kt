package app.filebrowser

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import net.fenriria.app.model.FileObject

/**
 * Press handler for a file item: emits press and release interactions,
 * tracks the press state and passes [file] to [onClick] once released.
 */
class PressStateCoroutine(
    private val interactionSource: MutableInteractionSource,
    private val onClick: (FileObject) -> Unit,
    private val file: FileObject,
    private val pressState: MutableState<BackEventData?>,
) {

    /**
     * Manages press state lifecycle for the file
     * @param scope The press gesture scope
     * @param offset Position of the press
     */
    suspend operator fun invoke(scope: PressGestureScope, offset: Offset) {
        val press = PressInteraction.Press(offset)
        interactionSource.emit(press)
        pressState.value = BackEventData.Pressed
        // Suspends until the pointer lifts; if the gesture is cancelled a cancel is emitted instead
        // of a release and onClick never runs.
        if (!scope.tryAwaitRelease()) {
            interactionSource.emit(PressInteraction.Cancel(press))
            pressState.value = BackEventData.Released
            return
        }
        // The release wraps the same press instance so the indication can pair them.
        interactionSource.emit(PressInteraction.Release(press))
        pressState.value = BackEventData.Released
        onClick(file)
    }
}

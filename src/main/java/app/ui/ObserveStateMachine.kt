/*
 * Runs as a coroutine block that applies one Boolean to a receiver chosen by the kind code, for a
 * resource state holder, a page source, a progress updater or a text selection controller. The
 * flag means something different for each receiver: it can be a target enabled state, a show or
 * hide switch, a parameter passed through to scrolling, or a request to collapse the selection
 * after copying it. The coroutine scope argument is not used by any branch.
 */
package app.ui

import app.clip.ClipEntries
import app.clip.PlatformClipboardAccess
import app.reader.progress.ProgressUpdater
import app.text.StyledText
import app.text.TextRangeFactory
import app.text.TextRanges
import app.text.handles.HandleState
import app.text.input.MaskingTransformation
import app.text.selection.SelectionController
import app.text.util.SelectionTexts
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending action that applies the [enabled] flag to its receiver; [kind] selects the receiver type.
 */
class ObserveStateMachine(
    val receiver: Any,
    val enabled: Boolean,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Takes the same values with the first two parameters swapped, and stores them in the primary
     * order.
     */
    constructor(enabled: Boolean, receiver: Any, kind: Int) : this(receiver, enabled, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {

            0 -> {
                val stateHolder = receiver as ResourceReference
                val currentEnabledState = stateHolder.enabledState.value as Boolean
                val downloadState = enabled

                // applyEnabled is called only when the requested value differs from the current
                // one, using the config's current value.
                if (downloadState != currentEnabledState) {
                    StateUpdater.applyEnabled(
                        stateHolder,
                        downloadState,
                        stateHolder.config.current(),
                    )
                }
            }

            1 -> {
                val pageSource = receiver as PageSource

                if (enabled) {
                    pageSource.show()
                } else {
                    pageSource.hide()
                }
            }

            2 -> {
                val progressUpdater = receiver as ProgressUpdater

                // Nothing is scrolled until the updater is ready; the count state value is
                // converted to an Int before use.
                if (progressUpdater.isReady()) {
                    progressUpdater.scrollTo(
                        enabled,
                        progressUpdater.firstIndex(),
                        progressUpdater.lastIndex(),
                        (progressUpdater.countState.value as Number).toInt(),
                        progressUpdater.offset,
                    )
                }
            }

            else -> {
                val controller = receiver as SelectionController
                val selectedText: StyledText?

                if (!TextRanges.isCollapsed(controller.currentValue().selection) &&
                    controller.transformation !is MaskingTransformation
                ) {
                    selectedText = SelectionTexts.selectedText(controller.currentValue())

                    // When the flag is set, the selection collapses to its end, so a selection of
                    // 3..7 becomes 7..7, and the handles are hidden.
                    if (enabled) {
                        val end = TextRanges.end(controller.currentValue().selection)
                        val collapsedValue = SelectionController.createValue(
                            controller.currentValue().text,
                            TextRangeFactory.create(end, end),
                        )

                        controller.onValueChange.invoke(collapsedValue)
                        controller.setHandleState(HandleState.None)
                    }
                } else {
                    selectedText = null
                }

                if (selectedText != null) {
                    val clipboard = controller.clipboard
                    // Without a clipboard, the copy is skipped and no error is raised.
                    if (clipboard != null) {
                        (clipboard as PlatformClipboardAccess).setClipEntry(ClipEntries.of(selectedText))
                    }
                }
            }
        }
    }
}

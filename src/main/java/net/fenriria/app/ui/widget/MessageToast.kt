/*
 * Shows a typed message (information, success or error) as a card in a popup at the top centre of
 * the window, growing and fading in when shown and shrinking and fading out when hidden.
 * MessageToast copies the display flag into a remembered MutableTransitionState and keeps the
 * Popup composed while that state is either visible or heading there. Content reads the same state
 * through updateTransition, so the popup stays on screen until the exit animation settles. Tapping
 * the close icon and the popup's own dismissal both call onDismissRequest; the toast only hides
 * once the caller passes display as false.
 */
package net.fenriria.app.ui.widget

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import net.fenriria.app.ui.theme.FenriRiaTheme
import net.fenriria.app.ui.theme.information
import net.fenriria.app.ui.theme.success

/**
 * Tween durations in milliseconds: entering takes 150 ms and exiting 120 ms, so the toast leaves
 * slightly faster than it arrives.
 */
const val InTransitionDuration = 150
const val OutTransitionDuration = 120

/**
 * Picks the theme colour for each message type; the result tints the type icon, the title text and
 * the divider line.
 */
@Composable
fun colorForMessageType(type: MessageType): Color = when (type) {
    is MessageType.Information -> FenriRiaTheme.colors.information
    is MessageType.Success -> FenriRiaTheme.colors.success
    is MessageType.Error -> FenriRiaTheme.colors.error
}

@Composable
fun MessageToast(
    display: Boolean,
    type: MessageType,
    onDismissRequest: () -> Unit,
    properties: PopupProperties = PopupProperties(focusable = true)
) {
    // remember keeps one state object across recompositions. Starting at false means the first
    // time display is true the card animates in rather than appearing at full size.
    val expandedStates = remember {
        MutableTransitionState(false)
    }
    // Only the target is set here; currentState catches up when the animations in Content finish,
    // which is what lets the check below keep the popup alive during the exit.
    expandedStates.targetState = display

    // Keep the popup in composition until the exit animation has finished
    if (expandedStates.currentState || expandedStates.targetState) {
        // The position provider ignores the anchor and aligns the popup within the whole window.
        val position: PopupPositionProvider = MessagePositionProvider(Alignment.TopCenter)
        // With the default focusable properties, the popup can raise onDismissRequest itself, for
        // example on a back press; it still stays visible until display turns false.
        Popup(
            popupPositionProvider = position,
            onDismissRequest = onDismissRequest,
            properties = properties,
            content = {
                Content(
                    expandedStates,
                    type,
                    stringResource(type.name),
                    type.message,
                    onDismissRequest
                )
            }
        )
    }
}

@Composable
private fun Content(
    expandedStates: MutableTransitionState<Boolean>,
    type: MessageType,
    title: String,
    content: String,
    onDismissRequest: () -> Unit
) {
    // Wrapping the shared MutableTransitionState means the animations below drive its
    // currentState. When the exit finishes, currentState becomes false and MessageToast removes
    // the popup.
    val transition = updateTransition(expandedStates, "Message Toast")
    // Segments are matched by their start and end states: only the hidden-to-shown segment gets
    // the 150 ms tween, and every other segment, including the exit, gets 120 ms.
    val transitionWithSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> =
        {
            if (false isTransitioningTo true)
                tween(
                    durationMillis = InTransitionDuration,
                    easing = LinearOutSlowInEasing
                )
            else tween(
                durationMillis = OutTransitionDuration,
                easing = LinearOutSlowInEasing
            )
        }
    // On entry, alpha reaches full opacity in 30 ms while scale is still growing for 150 ms, so
    // the card is solid almost at once. On exit, the fade runs the full 120 ms alongside the
    // shrink.
    val alphaTransitionSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> =
        {
            if (false isTransitioningTo true)
                tween(durationMillis = 30)
            else tween(durationMillis = OutTransitionDuration)
        }
    // Hidden maps to 0.8 and shown to 1, so the card grows from 80% of its size. Combined with
    // alpha 0 at the hidden end, the toast is invisible before entry and after exit.
    val expandedScale by transition.animateFloat(transitionWithSpec, label = "Message Toast") {
        if (it) 1f else .8f
    }
    val expandedAlpha by transition.animateFloat(alphaTransitionSpec, label = "Message Toast") {
        if (it) 1f else 0f
    }
    val color = colorForMessageType(type)
    // graphicsLayer applies scale and alpha at draw time only, so the card's measured size and the
    // popup position do not change while animating.
    Card(
        modifier = Modifier.fillMaxWidth(.85f)
            .graphicsLayer {
                scaleX = expandedScale
                scaleY = expandedScale
                alpha = expandedAlpha
            },
        shape = RoundedCornerShape(22.dp),
        elevation = 4.dp
    ) {
        ConstraintLayout(
            modifier = Modifier
        ) {
            val titleRef = createRef()
            val contentRef = createRef()
            val icon = createRef()
            val close = createRef()
            val divider = createRef()
            // The type icon is vertically centred on the title by linking its top and bottom to
            // the title's edges, and sits 16 dp from the start edge.
            Icon(
                imageVector = when (type) {
                    is MessageType.Information -> Icons.Outlined.Info
                    is MessageType.Success -> Icons.Outlined.CheckCircle
                    is MessageType.Error -> Icons.Outlined.Warning
                },
                contentDescription = null,
                modifier = Modifier.size(24.dp)
                    .constrainAs(icon) {
                        top.linkTo(titleRef.top)
                        bottom.linkTo(titleRef.bottom)
                        start.linkTo(parent.start, 16.dp)
                    },
                tint = color
            )
            // The close icon calls onDismissRequest but does not change the transition state
            // itself.
            Icon(
                imageVector = Icons.Outlined.Close,
                contentDescription = null,
                modifier = Modifier.size(24.dp)
                    .constrainAs(close) {
                        top.linkTo(titleRef.top)
                        bottom.linkTo(titleRef.bottom)
                        end.linkTo(parent.end, 20.dp)
                        width = Dimension.wrapContent
                        height = Dimension.wrapContent
                    }.clickable { onDismissRequest() }
            )
            // The title spans the gap between the two icons; with fillToConstraints a long title
            // wraps inside that gap instead of overlapping the close icon.
            Text(
                text = title,
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top, 16.dp)
                    start.linkTo(icon.end, 8.dp)
                    end.linkTo(close.start, 16.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                },
                color = color,
                style = MaterialTheme.typography.h6
            )
            // An empty 1 dp coloured Surface serves as the divider and spans the card width minus
            // 16 dp on each side.
            Surface(
                color = color,
                modifier = Modifier.constrainAs(divider) {
                    top.linkTo(titleRef.bottom, 16.dp)
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    width = Dimension.fillToConstraints
                }.height(1.dp),
            ) {}
            // The content column is the only element linked to the parent's bottom (with a 24 dp
            // margin), so it sets the card's height.
            Column(
                modifier = Modifier.constrainAs(contentRef) {
                    top.linkTo(divider.bottom, 16.dp)
                    bottom.linkTo(parent.bottom, 24.dp)
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                }
            ) {
                Text(
                    text = content,
                    style = MaterialTheme.typography.subtitle1
                )
            }
        }
    }
}

/** Places the popup in the window by [alignment]. */
private class MessagePositionProvider(private val alignment: Alignment) : PopupPositionProvider {
    /**
     * With TopCenter, a 1080-wide window and a 900-wide popup, the result is x = (1080 − 900) / 2
     * = 90 and y = 0.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset = alignment.align(popupContentSize, windowSize, layoutDirection)
}

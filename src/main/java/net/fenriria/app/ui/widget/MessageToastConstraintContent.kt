/*
 * Builds the body of a message toast inside a ConstraintLayout scope that the caller supplies: a
 * tinted round badge with the type's icon, a title, a message line and a close button. The caller
 * owns the scope, the source ref, both constraint-set states and the channel, and this content
 * writes to them on each composition. The scope is reset, its refs are created, and each child is
 * attached with constrainAs. After the composition commits, a SideEffect snapshots the scope's
 * constraints.
 */
package net.fenriria.app.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.compose.runtime.SideEffect
import kotlinx.coroutines.channels.Channel

import net.fenriria.app.ui.theme.FenriRiaTheme

/**
 * Content of the message toast's constraint layout: the type icon, the title,
 * the message text and the close button. After each composition the resulting
 * constraint set is either stored as the start/end set or sent to [contentChanges].
 */
@Composable
internal fun MessageToastConstraintContent(
    contentTracker: MutableState<Unit>,
    contentSource: Ref<CompositionSource>,
    constraintLayoutScope: ConstraintLayoutScope,
    contentChanges: Channel<RawConstraintSet>,
    startConstraintSet: MutableState<RawConstraintSet?>,
    endConstraintSet: MutableState<RawConstraintSet?>,
    backgroundColor: Color,
    title: String,
    type: MessageType,
    content: String,
    onDismissRequest: () -> Unit
) {
    contentTracker.value = Unit
    // Sets the source to Content only while it is still Unknown, so a source that was already
    // recorded is kept.
    if (contentSource.value == CompositionSource.Unknown) {
        contentSource.value = CompositionSource.Content
    }
    // Resets the scope before creating refs, so each recomposition builds its four references from
    // a cleared scope instead of adding to the previous pass.
    constraintLayoutScope.reset()
    val (logo, text, message, closeIcon) = constraintLayoutScope.createRefs()
    // A 44dp box with a 22dp corner radius is a circle. Its fill is the background color at 5%
    // alpha, and wrapContentSize centers the 30dp icon inside it.
    Box(
        modifier = constraintLayoutScope.constrainAs(
            Modifier
                .size(44.dp)
                .background(
                    color = Color(backgroundColor.value).copy(alpha = 0.05f),
                    shape = RoundedCornerShape(22.dp)
                )
                .wrapContentSize(Alignment.Center),
            ref = logo
        ) {
            top.linkTo(parent.top, margin = 5.dp)
            start.linkTo(parent.start, margin = 5.dp)
        },
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = type.image),
            contentDescription = "message",
            modifier = Modifier.size(30.dp)
        )
    }
    Text(
        text = title,
        modifier = constraintLayoutScope.constrainAs(
            Modifier,
            text
        ) {
            top.linkTo(parent.top, margin = 5.dp)
            // The title runs from 10dp past the badge to the close button's start, and
            // fillToConstraints makes its width exactly that gap.
            width = Dimension.fillToConstraints
            start.linkTo(logo.end, margin = 10.dp)
            end.linkTo(closeIcon.start)

        },
        color = FenriRiaTheme.colors.onBackground,
        textAlign = TextAlign.Start,
        style = FenriRiaTheme.typography.button,
    )
    Text(
        text = content,
        modifier = constraintLayoutScope.constrainAs(
            Modifier,
            message
        ) {
            bottom.linkTo(parent.bottom, margin = 5.dp)
            start.linkTo(logo.end, margin = 10.dp)
            // The top is tied to the title and the bottom to the parent, so the message sits 4dp
            // under the title and spans the same width.
            top.linkTo(text.bottom, margin = 4.dp)
            end.linkTo(closeIcon.start)
            width = Dimension.fillToConstraints

        },
        color = colorForMessageType(type),
        textAlign = TextAlign.Start,
        style = FenriRiaTheme.typography.button,
    )
    IconButton(
        onClick = { onDismissRequest() },
        modifier = constraintLayoutScope.constrainAs(
            Modifier,
            closeIcon
        ) {
            // Pins the close button to the top-end corner, 5dp in from the right edge.
            end.linkTo(parent.end, margin = 5.dp)
            top.linkTo(parent.top)
        },
        content = defaultCloseIcon
    )
    // This runs only after the composition is applied, so the clone holds the constraints that
    // this pass registered.
    SideEffect {
        val constraintSetForLastCompose = RawConstraintSet(
            constraintLayoutScope.containerObject.clone()
        )
        // Once both sets exist, later snapshots go to the channel instead of the states. trySend
        // does not suspend, so the effect never waits on a receiver.
        if (startConstraintSet.value != null && endConstraintSet.value != null) {
            contentChanges.trySend(constraintSetForLastCompose)
        } else {
            // On the first pass both states get the same snapshot, so start and end are identical
            // until a later snapshot is sent.
            startConstraintSet.value = constraintSetForLastCompose
            endConstraintSet.value = startConstraintSet.value
        }
    }
}

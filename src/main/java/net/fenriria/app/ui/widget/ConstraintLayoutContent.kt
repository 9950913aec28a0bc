/*
 * Draws a message row in a ConstraintLayout scope: a round tinted icon at the start, then title
 * and message text, then a close button at the end. Each call resets the scope, creates four fresh
 * references and constrains the children to each other and to the parent. It compares the scope's
 * helper hash before and after, and runs onHelpersChanged when the hash differs.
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
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import net.fenriria.app.ui.theme.FenriRiaTheme

class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    val color: Color,
    val title: String,
    val type: MessageType,
    val content: String,
    val onDismissRequest: () -> Unit
) {
  @Composable
  operator fun invoke() {
    // The measure policy reads this tracker, so writing it on each composition links measurement
    // to this content.
    contentTracker.value = Unit
    // Captured before the reset so that the hash after building the constraints shows whether the
    // helpers changed.
    val helpersHashCode = scope.helpersHashCode
    // Resetting first clears references from an earlier composition before new ones are created.
    scope.reset()
    val (iconRef, titleRef, messageRef, closeRef) = scope.createRefs()
    // The 22dp corner radius is half of the 44dp size, so the tinted background is a circle.
    // Linking top and bottom to the parent centres it vertically.
    Box(
        modifier =
        scope.run {
          Modifier
              .size(44.dp)
              .background(color.copy(alpha = 0.05f), RoundedCornerShape(22.dp))
              .wrapContentSize(Alignment.Center)
              .constrainAs(
                  ref = iconRef,
              ) {
                this.start.linkTo(parent.start)
                this.top.linkTo(parent.top)
                this.bottom.linkTo(parent.bottom)
              }
        }) {
          Image(
              painter = painterResource(type.image),
              contentDescription = "message",
              modifier = Modifier.size(30.dp),
          )
        }

    Text(
        text = title,
        modifier =
        scope.run {
          Modifier.constrainAs(
              ref = titleRef,
          ) {
            // closeRef can be linked here before it is constrained, because createRefs has already
            // made all four references.
            this.start.linkTo(iconRef.end)
            this.top.linkTo(parent.top)
            this.end.linkTo(closeRef.start)

            this.width = Dimension.fillToConstraints
          }
        },
        color = FenriRiaTheme.colors.onBackground,
        style = FenriRiaTheme.typography.button,
        textAlign = TextAlign.Start,
    )

    Text(
        text = content,
        modifier =
        scope.run {
          Modifier.constrainAs(
              ref = messageRef,
          ) {
            // The message sits below the title and fills the remaining height down to the parent's
            // bottom.
            this.start.linkTo(iconRef.end)
            this.top.linkTo(titleRef.bottom)
            this.end.linkTo(closeRef.start)
            this.bottom.linkTo(parent.bottom)

            this.width = Dimension.fillToConstraints
            this.height = Dimension.fillToConstraints
          }
        },
        color = colorForMessageType(type),
        style = FenriRiaTheme.typography.button,
        textAlign = TextAlign.Start,
    )

    IconButton(
        onClick = { onDismissRequest() },
        modifier =
        scope.run {
          Modifier.constrainAs(
              ref = closeRef,
          ) {
            this.top.linkTo(parent.top)
            this.end.linkTo(parent.end)
            this.bottom.linkTo(parent.bottom)
          }
        },
    ) {
      CustomIcon()
    }

    // SideEffect holds the callback until the composition is applied, instead of running it during
    // composition.
    if (scope.helpersHashCode != helpersHashCode) {
      SideEffect(onHelpersChanged)
    }
  }
}

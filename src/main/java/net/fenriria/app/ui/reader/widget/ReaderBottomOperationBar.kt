/*
 * Draws the reader's bottom operation bar, which slides in from below and back out as the shared
 * bottomBarState flag flips. Every ReadingOperation value gets one column of icon and label, in
 * values() order, spaced evenly across a frosted strip drawn by readerGlass. The bar keeps no
 * selection of its own: the caller supplies the set of open operations, and a tap only reports the
 * operation through onClickOperation, so a highlight changes only when the caller passes a new
 * set.
 */
package net.fenriria.app.ui.reader.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.kyant.backdrop.Backdrop
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.theme.readerIconTint
import net.fenriria.app.ui.theme.readerOperationButtonSelectedBackground
import net.fenriria.app.ui.theme.readerPanelBackground

/** The reader's bottom bar: one button per [ReadingOperation], the open ones marked. */
@Composable
internal fun ReaderBottomOperationBar(
    appHomeState: AppHomeState,
    bottomBarState: MutableState<Boolean>,
    backdrop: Backdrop,
    selectedOperations: Set<ReadingOperation>,
    onClickOperation: (ReadingOperation) -> Unit,
) {
    // The offset lambdas receive the bar's full height, so the bar enters from just below its
    // resting place and leaves the same way.
    AnimatedVisibility(
        visible = bottomBarState.value,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it }),
    ) {
        val colors = MaterialTheme.colors
        // The glass is drawn before navigationBarsPadding, so the blurred tint also covers the
        // navigation bar inset while the buttons sit above it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .readerGlass(backdrop, RoundedCornerShape(0.dp), colors.readerPanelBackground.copy(alpha = 0.38f))
                .navigationBarsPadding()
                .padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ReadingOperation.values().forEach { operation ->
                val selected = operation in selectedOperations
                // Unselected buttons use the panel colour at zero alpha, a transparent fill in the
                // same rounded shape, so selecting a button changes only its colour. The
                // background and the click area come before the padding, so the padded region is
                // both highlighted and tappable.
                Column(
                    modifier = Modifier
                        .background(
                            if (selected) colors.readerOperationButtonSelectedBackground else colors.readerPanelBackground.copy(alpha = 0f),
                            RoundedCornerShape(8.dp),
                        )
                        .clickable { onClickOperation(operation) }
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The label's string resource also serves as the content description, so
                    // screen readers announce the same text that is shown below the icon.
                    Image(
                        painter = painterResource(operation.image),
                        contentDescription = stringResource(operation.name),
                        colorFilter = ColorFilter.tint(colors.readerIconTint),
                        modifier = Modifier.size(24.dp),
                    )
                    Text(stringResource(operation.name), color = colors.readerIconTint, fontSize = 11.sp)
                }
            }
        }
    }
}

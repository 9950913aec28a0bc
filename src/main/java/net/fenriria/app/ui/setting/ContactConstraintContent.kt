/*
 * Composes one settings row in a ConstraintLayout scope: an icon, a title, a string description
 * and an optional bottom divider, each placed relative to the parent or to its neighbours. Every
 * composition writes contentTracker, resets the scope and rebuilds all refs. After the composition
 * is applied, a SideEffect snapshots the scope's constraint container, keeping the first snapshot
 * in the start and end states and sending later ones through the channel.
 */
package net.fenriria.app.ui.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

@Composable
internal fun ContactConstraintContent(
    contentTracker: MutableState<Unit>,
    constraintWriter: Ref<CompositionSource>,
    constraintLayoutScope: ConstraintLayoutScope,
    rawContactMutableStateFlow: Channel<RawConstraintSet>,
    rawContactLeftStart: MutableState<RawConstraintSet?>,
    rawContactRightEnd: MutableState<RawConstraintSet?>,
    settingPage: SettingItemState<Any?>,
    desContent: Any?
) {
    contentTracker.value = Unit
    // Only changes the source when it is still Unknown; a value set earlier is left untouched.
    if (constraintWriter.value == CompositionSource.Unknown) {
        constraintWriter.value = CompositionSource.Content
    }
    constraintLayoutScope.run {
        // Clearing the scope before createRefs lets each recomposition build its refs and
        // constraints from a clean scope.
        reset()
        val (icon, title, des, bottomLine) = createRefs()
        val localIconWithM = Modifier.size(36.dp).constrainAs(icon) {
            start.linkTo(parent.start, 16.dp)
            centerVerticallyTo(parent)
        }
        var localIcon = painterResource(settingPage.painter)

        Image(painter = localIcon, contentDescription = "image icon",
            modifier = localIconWithM,
            contentScale = ContentScale.FillBounds)

        val localTitleM = Modifier.constrainAs(title) {
            start.linkTo(icon.end, 16.dp)
            // The fixed title width keeps columns aligned: the title starts at 16 + 36 + 16 = 68dp
            // and ends at 148dp, so the description always begins at 158dp.
            width = Dimension.value(80.dp)
            centerVerticallyTo(icon)
        }
        var localText = settingPage.title

        Text(text = localText,
            modifier = localTitleM,
            color = MaterialTheme.colors.onSurface,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium)

        // desContent must be a non-null String; any other value, including null, makes this cast
        // throw.
        val localContent = desContent as String
        val localContentTextM = Modifier.constrainAs(des) {
            start.linkTo(title.end, 10.dp)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            centerVerticallyTo(parent)
        }
        Text(text = localContent, modifier = localContentTextM,
            color = MaterialTheme.colors.secondaryVariant, fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start)

        if (settingPage.separate) {
            val localLineM = Modifier.constrainAs(bottomLine) {
                start.linkTo(icon.end, 12.dp)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            }
            Divider(modifier = localLineM,
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.08f), thickness = 0.5.dp)
        }

        // Runs only after this composition is applied, so the cloned container holds the
        // constraints set in this pass.
        SideEffect {
            // The first pass stores the set as both start and end; later passes send it to the channel.
            val set = RawConstraintSet(containerObject.clone())
            val start = rawContactLeftStart.value
            val end = rawContactRightEnd.value
            if (start != null && end != null) {
                // trySend does not suspend; if the channel cannot take the set now, the result is
                // ignored and this snapshot is dropped.
                rawContactMutableStateFlow.trySend(set)
                return@SideEffect
            }
            rawContactLeftStart.value = set
            // Both states now hold the same instance, so the null check above passes on every
            // later run.
            rawContactRightEnd.value = rawContactLeftStart.value
        }
    }
}

/*
 * Builds the feedback screen as the content of a ConstraintLayout: an image, a title, a
 * description, a topic dropdown, a text field and a submit button, each linked below the one
 * before it. Each time the content is composed, it writes contentTracker, claims the composition
 * source if that is still Unknown, and clears the scope before creating new references. The
 * constraints are therefore declared again on every pass. After the pass is applied, a SideEffect
 * runs SyncConstraintSetAction, which copies the scope's constraints into the start and end states
 * or sends them down the channel.
 */
package net.fenriria.app.ui.feedback

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.ui.network.RoundedTextField
import net.fenriria.app.ui.theme.FenriRiaTheme
import kotlin.collections.first

/**
 * Implements the composable function type so an instance can be passed directly as layout content;
 * it creates none of its collaborators and only keeps the ones it is given.
 */
internal class FeedbackConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val viewModel: AppViewModel,
    private val context: Context
) : @Composable () -> Unit {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke() {
        // This assignment happens on every composition of this content.
        contentTracker.value = Unit
        // The guard only replaces Unknown, so a source that is already set is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset comes before createRefs so this pass starts from an empty scope rather than adding
        // to the constraints and references of the previous pass.
        scope.reset()
        with(scope) {
            // The six references are unpacked in the same top-to-bottom order the widgets are
            // stacked.
            val (image_ref, title_ref, description_ref, menu_ref, text_ref, button_ref) = createRefs()

            Image(
                painter = painterResource(id = FenriRiaTheme.images.feedback),
                contentDescription = "",
                modifier = Modifier.constrainAs(image_ref, FeedbackTopAnchoredCenterConstraint)
            )

            Text(
                text = stringResource(R.string.feedback_title),
                modifier = Modifier.fillMaxWidth().padding(16.dp).constrainAs(title_ref) {
                    // Only the top edge is linked, because fillMaxWidth already sets the
                    // horizontal extent.
                    top.linkTo(image_ref.bottom)
                },
                color = FenriRiaTheme.colors.onBackground,
                fontSize = 24.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )

            Text(
                text = stringResource(R.string.feedback_description),
                modifier = Modifier.fillMaxWidth().padding(16.dp).constrainAs(description_ref) {
                    top.linkTo(title_ref.bottom)
                },
                color = FenriRiaTheme.colors.onSecondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )

            // Remembered so the dropdown keeps its open or closed state across recompositions.
            val expanded = remember { mutableStateOf(false) }
            // The list is rebuilt from string resources on every composition; it is not
            // remembered.
            val topics = arrayListOf(
                stringResource(R.string.feedback_topic_1),
                stringResource(R.string.feedback_topic_2),
                stringResource(R.string.feedback_topic_3)
            )
            // Only the first entry at first composition becomes the default; remember keeps any
            // later value stored in this state.
            val topic = remember { mutableStateOf(topics.first()) }

            ExposedDropdownMenuBox(
                expanded = expanded.value,
                onExpandedChange = { expanded.value = it },
                modifier = Modifier.fillMaxWidth().padding(16.dp).constrainAs(menu_ref) {
                    top.linkTo(description_ref.bottom)
                },
                content = FeedbackTopicMenuContent(topic, expanded, topics)
            )

            val text = remember { mutableStateOf("") }
            RoundedTextField(
                Modifier.fillMaxWidth().padding(16.dp).constrainAs(text_ref) {
                    top.linkTo(menu_ref.bottom)
                },
                hint = stringResource(R.string.feedback_placeholder),
                text = text.value,
                min = 5,
                onChange = { text.value = it }
            )

            Button(
                onClick = FeedbackSubmitClick(viewModel, context, text, topic),
                modifier = Modifier.fillMaxWidth().padding(16.dp).height(40.dp).constrainAs(button_ref) {
                    top.linkTo(text_ref.bottom)
                },
                shape = RoundedCornerShape(25.dp),
                content = FeedbackScreenSingletons.buttonContent
            )
        }

        // The sync action is built after all constraints are declared, so the snapshot it takes
        // covers this whole pass.
        val syncAction: () -> Unit = SyncConstraintSetAction(
            scope, start, end, channel
        )

        // A SideEffect runs after each successful composition, so the sync happens once per pass,
        // after the scope has been filled.
        SideEffect(syncAction)
    }
}

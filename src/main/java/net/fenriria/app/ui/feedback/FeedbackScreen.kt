/*
 * Renders a feedback form where the user picks a topic, types a message and submits both to the
 * view model. FeedbackScreen provides the page frame: a back top bar and a lazy list whose single
 * item is FeedbackContent. FeedbackContent stacks an image, a title, a description, a topic
 * dropdown, a text input and a submit button in a ConstraintLayout, each pinned below the previous
 * one. The chosen topic, the menu's open flag and the typed text are remembered Compose state
 * local to FeedbackContent. The button reads the current topic and text only when pressed.
 */
package net.fenriria.app.ui.feedback

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.insets.ui.Scaffold
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.network.RoundedTextField
import net.fenriria.app.ui.theme.FenriRiaTheme
import net.fenriria.app.ui.widget.GeneralBackTopAppBar

/**
 * Hosts the form in a Scaffold whose top bar takes appHomeState for back navigation, and hands the
 * same view model and state down to FeedbackContent.
 */
@Composable
fun FeedbackScreen(viewModel: AppViewModel, appHomeState: AppHomeState) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            GeneralBackTopAppBar(
                stringResource(id = R.string.setting_feedback), appHomeState = appHomeState
            )
        },
        content = { contentPadding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.colors.background),
                contentPadding = contentPadding,
                verticalArrangement = Arrangement.Top
            ) {
                // Wrapping the whole form in one list item makes it scroll as a single block when
                // it is taller than the screen.
                item {
                    FeedbackContent(viewModel, appHomeState)
                }
            }
        }
    )
}

/**
 * Builds the form and owns its state, so the remembered values live only while this composable
 * stays in composition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FeedbackContent(viewModel: AppViewModel, appHomeState: AppHomeState) {
    // The context is read here during composition, because the click handler below runs outside
    // composition and cannot read composition locals.
    val context = LocalContext.current
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(color = FenriRiaTheme.colors.background)
    ) {
        // There is one reference per child, and each child's top is linked to the previous child's
        // bottom, giving gaps of 71, 24, 16, 24, 16 and 16 dp from the parent's top down to the
        // button. Moving a child means relinking its neighbour too.
        val (imageRef, titleRef, descriptionRef, topicRef, inputRef, buttonRef) = createRefs()

        Image(
            painter = painterResource(id = FenriRiaTheme.images.feedback),
            contentDescription = "",
            modifier = Modifier.constrainAs(imageRef) {
                // The image is the only child tied to the parent's top, so it anchors the whole
                // column.
                top.linkTo(parent.top, margin = 71.dp)
                centerHorizontallyTo(parent)
                linkTo(start = parent.start, end = parent.end)
            }
        )

        Text(
            text = stringResource(R.string.feedback_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .constrainAs(titleRef) {
                    top.linkTo(imageRef.bottom, margin = 24.dp)
                },
            color = FenriRiaTheme.colors.onBackground,
            fontSize = 24.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )

        Text(
            text = stringResource(R.string.feedback_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .constrainAs(descriptionRef) {
                    top.linkTo(titleRef.bottom, margin = 16.dp)
                },
            color = FenriRiaTheme.colors.onSecondary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )

        val expanded = remember { mutableStateOf(false) }
        // The list is rebuilt from string resources on every recomposition, and its order sets the
        // menu's order.
        val topics = arrayListOf(
            stringResource(R.string.feedback_topic_1),
            stringResource(R.string.feedback_topic_2),
            stringResource(R.string.feedback_topic_3)
        )
        // The initializer runs only on the first composition, so the first topic is the default
        // and later recompositions keep whatever the user picked.
        val selectedTopic = remember { mutableStateOf(topics.first()) }
        // Tapping the field flips the open flag, so a second tap closes the menu.
        ExposedDropdownMenuBox(
            expanded = expanded.value,
            onExpandedChange = { expanded.value = !expanded.value },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .constrainAs(topicRef) {
                    top.linkTo(descriptionRef.bottom, margin = 24.dp)
                }
        ) {
            // Read-only field showing the chosen topic; the menu lists all topics
            TextField(
                readOnly = true,
                value = selectedTopic.value,
                onValueChange = {},
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
                modifier = Modifier.fillMaxWidth()
            )
            // Dismissing the menu by tapping outside it closes it without changing the selection.
            ExposedDropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false }
            ) {
                // Picking an item stores that topic's text and closes the menu.
                topics.forEach { topic ->
                    DropdownMenuItem(onClick = {
                        selectedTopic.value = topic
                        expanded.value = false
                    }) {
                        Text(text = topic)
                    }
                }
            }
        }

        // The input starts empty, and RoundedTextField's trailing lambda writes each edit back
        // into this state.
        val input = remember { mutableStateOf("") }
        val placeholder = stringResource(R.string.feedback_placeholder)
        RoundedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .constrainAs(inputRef) {
                    top.linkTo(topicRef.bottom, margin = 16.dp)
                },
            placeholderValue = placeholder,
            value = input.value,
            maxLines = 5
        ) { newValue ->
            input.value = newValue
        }

        // The 25 dp radius is more than half of the 40 dp button height, and RoundedCornerShape
        // clamps it to 20 dp, so both ends are full semicircles.
        val shape = RoundedCornerShape(25.dp)
        // The current text is passed as is, even when it is empty, along with the topic string
        // shown in the field.
        Button(
            onClick = { viewModel.sendFeedback(context, input.value, selectedTopic.value) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(40.dp)
                .constrainAs(buttonRef) {
                    top.linkTo(inputRef.bottom, margin = 16.dp)
                },
            shape = shape
        ) {
            Text(text = stringResource(R.string.feedback_submit))
        }
    }
}

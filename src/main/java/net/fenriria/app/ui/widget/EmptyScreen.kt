/*
 * Renders a full-screen placeholder centered on the theme background, made of an image and a
 * title, plus an optional description and button. Each optional part, with its spacer, is emitted
 * only when its text argument is non-null. The button's click handler is separate from its title,
 * so a button can show without any action. Two previews show the same sample content under dark
 * and light themes.
 */
package net.fenriria.app.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.Image
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import net.fenriria.app.ui.theme.FenriRiaTheme

/**
 * image is a drawable resource id passed to painterResource. Its default is read from
 * FenriRiaTheme.images when the function composes.
 */
@Composable
fun EmptyScreen(
    title: String,
    image: Int = FenriRiaTheme.images.serverListEmpty,
    description: String? = null,
    buttonTitle: String? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    // Centering on both axes keeps the whole group in the middle of the screen whether or not the
    // optional parts appear.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(16.dp))
        Image(
            painter = painterResource(image),
            contentDescription = "empty",
            modifier = Modifier.size(180.dp),
        )
        Text(
            text = title,
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3
        )
        // A null description drops both the 24dp spacer and the Text. An empty string still adds
        // the spacer and a blank line.
        description?.let {
            Spacer(Modifier.height(24.dp))
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = 50.dp),
                color = MaterialTheme.colors.onSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Normal)
            )
        }
        // Whether the button shows depends only on buttonTitle. With a null onButtonClick the
        // button still renders, and presses do nothing through the safe call.
        buttonTitle?.let { text ->
            Spacer(Modifier.height(70.dp))
            // The corner radius of 25dp is more than half the 40dp height, so the corners are
            // capped and the button has fully rounded ends.
            Button(
                onClick = { onButtonClick?.invoke() },
                modifier = Modifier
                    .width(250.dp)
                    .height(40.dp),
                shape = RoundedCornerShape(25.dp)
            ) {
                Text(
                    text = text,
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.button.copy(fontWeight = FontWeight.Bold)
                )
            }
        }
    }
}

@Composable
@Preview
fun PreviewEmptyScreen() {
    // Dark-theme preview. It uses a long title and description to check wrapping and centering.
    FenriRiaTheme(darkTheme = true) {
        EmptyScreen("Some text for test Compose screen and how it work",
            description = "Some Description ,Some Description Some DescriptionSome Description" +
                    " Some Description",
            buttonTitle = "Button Title")

    }
}

@Composable
@Preview
fun PreviewEmptyScreenLight() {
    // Light-theme preview with the same content, for comparing colors such as onSecondary against
    // the background.
    FenriRiaTheme(darkTheme = false) {
        EmptyScreen("Some text for test Compose screen and how it work",
            description = "Some Description ,Some Description Some DescriptionSome Description" +
                    " Some Description",
            buttonTitle = "Button Title")

    }
}

package net.fenriria.app.ui.widget

import androidx.compose.foundation.basicMarquee
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** One line of text that scrolls sideways when it is wider than its space. */
@Composable
fun MarqueenText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    Text(
        text = text,
        modifier = modifier.basicMarquee(),
        color = color,
        textAlign = textAlign,
        maxLines = 1,
        style = style,
    )
}

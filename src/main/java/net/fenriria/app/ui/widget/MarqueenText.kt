/*
 * Puts a single-line Text inside a constraints-aware box so that the marquee speed scales with the
 * width the caller gives it.
 */
package net.fenriria.app.ui.widget

import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * One line of text that scrolls sideways, without end, when it is wider than its space: a copy
 * follows a fifth of the width behind; it moves one width per 7.5 s, pausing 1 s before each pass.
 */
@Composable
fun MarqueenText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    // BoxWithConstraints supplies maxWidth, so velocity is one box width per 7.5 s. A 300 dp box
    // scrolls at 40 dp per second, and a wider box scrolls faster, so crossing one box width
    // always takes 7.5 s.
    BoxWithConstraints(modifier) {
        // Without maxLines = 1, long text would wrap onto more lines instead of overflowing
        // sideways, and nothing would scroll.
        Text(
            text = text,
            modifier = Modifier.basicMarquee(
                iterations = Int.MAX_VALUE,
                repeatDelayMillis = 1000,
                spacing = MarqueeSpacing.fractionOfContainer(1f / 5f),
                velocity = maxWidth / 7.5f,
            ),
            color = color,
            textAlign = textAlign,
            maxLines = 1,
            style = style,
        )
    }
}

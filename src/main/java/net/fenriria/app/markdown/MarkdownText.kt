/*
 * Shows a markdown string as Compose text whose links react to taps. toMarkdownTextContent turns
 * the string into an annotated string, inline content and a map from character ranges to link
 * values. Text reports its layout through onTextLayout into shared state. The tap handler uses
 * that layout to turn a tap position into a character offset and look up the matching link.
 */
package net.fenriria.app.markdown

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import net.fenriria.app.markdown.builder.toMarkdownTextContent

@Composable
fun MarkdownText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    onLinkClicked: (String) -> Unit = {}
) {
    val markdown by remember(text) { mutableStateOf(text) }
    // Stays null until the first layout, so taps before then are ignored.
    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    val (annotatedString, inlineContent, linkPositions) =
        markdown.toMarkdownTextContent(materialTypography = MaterialTheme.typography)

    // Remembered per link map and callback, so a new handler is built when either changes.
    val inputHandler: PointerInputEventHandler = remember(linkPositions, onLinkClicked) {
        PointerInputEventHandler {
            detectTapGestures(onTap = { offset ->
                textLayoutResult.value?.let { layoutResult ->
                    val finalOffset = layoutResult.getOffsetForPosition(offset)
                    // The first range holding the offset wins; with a key of 5..10, a tap at
                    // offset 7 passes that key's value to onLinkClicked.
                    linkPositions.keys.find { range -> finalOffset in range }
                        ?.let { range ->
                            linkPositions[range]?.let {
                                onLinkClicked(it)
                            }
                        }
                }
            })
        }
    }

    // The caller's modifier comes first, then the tap detector.
    Text(
        modifier = modifier.then(Modifier.pointerInput(key1 = null, block = inputHandler)),
        text = annotatedString,
        inlineContent = inlineContent,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        textAlign = textAlign,
        onTextLayout = { textLayoutResult.value = it },
    )
}

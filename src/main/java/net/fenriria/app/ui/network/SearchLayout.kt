/*
 * Draws a rounded, shadowed search bar that can be shifted vertically, with a search icon button
 * and a borderless text field, plus a preview of the bar at rest.
 */
package net.fenriria.app.ui.network

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * The offset is in pixels and is applied as a draw-time translation through graphicsLayer, so the
 * bar moves on screen without changing the space it takes in layout.
 */
@Composable
fun SearchLayout(offset: Int) {
    // Read once so the row fill, the field's background and its disabled indicator all use the
    // theme background, which makes the field blend into the bar.
    val background = MaterialTheme.colors.background
    // Modifier order matters here: height and padding come first, so the shadow and background are
    // drawn inside the 8 dp inset, and clip = false leaves children unclipped by the rounded
    // shape.
    Row(
        Modifier
            .graphicsLayer(translationY = offset.toFloat())
            .height(70.dp)
            .padding(8.dp)
            .shadow(8.dp, RoundedCornerShape(8.dp), clip = false)
            .background(color = background, RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This scope is tied to the composable, and coroutines launched in it are cancelled when
        // the bar leaves composition.
        val scope = rememberCoroutineScope()
        IconButton(onClick = { scope.launch { } },
            content = { Icon(Icons.Default.Search, contentDescription = "Search") })
        // weight(1f) gives the field all the width left after the icon button, and the transparent
        // indicators remove the underline whether or not the field has focus.
        TextField(
            value = TextFieldValue(""),
            onValueChange = { },
            modifier = Modifier.weight(1f),
            textStyle = MaterialTheme.typography.body2,
            placeholder = {
                Text("Search Servers...")
            },
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = background,
                cursorColor = MaterialTheme.colors.onSurface,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = background
            )
        )
    }
}

@Preview
@Composable
fun PreviewSearchLayout(){
    // A zero offset shows the bar at its untranslated position.
    SearchLayout(0)
}

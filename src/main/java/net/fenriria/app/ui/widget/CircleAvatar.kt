/*
 * Shows the image at url, loaded with Coil and cropped to a circle, in a square of the given size
 * with no content description.
 */
package net.fenriria.app.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

@Composable
fun CircleAvatar(url: String, size: Dp = 36.dp) {
    val sizeInPx = LocalDensity.current.run { size.roundToPx() }
    val context = LocalContext.current
    val request = ImageRequest.Builder(context)
            .data(url)
            .transformations(CircleCropTransformation())
            .build()

    // The painter loads the request asynchronously and draws nothing until the image arrives.
    val image = rememberAsyncImagePainter(request)

    Image(
        painter = image,
        modifier = Modifier.size(size),
        contentDescription = null
    )
}

/*
 * Shows one reader page with Coil's AsyncImage and forwards taps on it, together with the page's
 * measured size, to singleTapListener. The playAnimated flag is passed to a remembered lifecycle
 * owner, and that owner's lifecycle is attached to the image request. In webtoon mode the page
 * takes the full width, and its height follows the aspect ratio of the loaded image. Otherwise the
 * page fills the space it is given.
 */
package net.fenriria.app.ui.reader.widget

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import net.fenriria.app.ui.reader.subsamplingscaleimage.ScrollableContainerDirection

@Composable
fun ReaderAnimatedImagePage(
    imageLoader: ImageLoader,
    model: Any,
    pageIndex: Int,
    scrollableContainerDirection: ScrollableContainerDirection?,
    webtoonMode: Boolean,
    playAnimated: Boolean,
    singleTapListener: (Offset, IntSize) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val lifecycleOwner = remember { PageImageLifecycleOwner() }
    // The effect is keyed on playAnimated, so each change first runs onDispose, which syncs false,
    // and then syncs the new value.
    DisposableEffect(playAnimated) {
        lifecycleOwner.sync(playAnimated)
        onDispose { lifecycleOwner.sync(false) }
    }
    // This width-to-height ratio is used until a load succeeds: a slot 600 px wide becomes 800 px
    // tall.
    val fallbackAspectRatio = remember { mutableFloatStateOf(0.75f) }
    // The request is rebuilt only when model, context or the owner changes, so changes to
    // playAnimated reach it through the shared lifecycle.
    val request = remember(model, context, lifecycleOwner) {
        ImageRequest.Builder(context)
            .data(model)
            .lifecycle(lifecycleOwner.lifecycle)
            .crossfade(false)
            .build()
    }
    val imageSurface: @Composable () -> Unit = {
        BoxWithConstraints(Modifier.fillMaxSize()) {
            // The listener gets the box's maximum constraints, not the drawable's size.
            val imageSize = IntSize(constraints.maxWidth, constraints.maxHeight)
            // The tap detector restarts whenever the page index, size or scroll direction changes,
            // so taps always report the current imageSize.
            Box(
                Modifier
                    .fillMaxSize()
                    .pointerInput(pageIndex, imageSize, scrollableContainerDirection) {
                        detectTapGestures(
                            onTap = { offset -> singleTapListener(offset, imageSize) },
                        )
                    },
            ) {
                AsyncImage(
                    model = request,
                    contentDescription = null,
                    imageLoader = imageLoader,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                    onSuccess = {
                        val drawable = it.result.drawable
                        val width = drawable.intrinsicWidth
                        val height = drawable.intrinsicHeight
                        if (width > 0 && height > 0) {
                            // For example, a 1000x1500 drawable gives 0.667. A drawable with no
                            // intrinsic size reports -1, which keeps the earlier ratio.
                            fallbackAspectRatio.floatValue = width.toFloat() / height.toFloat()
                        }
                    },
                )
            }
        }
    }
    if (webtoonMode) {
        Box(
            modifier
                .fillMaxWidth()
                .aspectRatio(fallbackAspectRatio.floatValue),
        ) { imageSurface() }
    } else {
        Box(modifier.fillMaxSize()) { imageSurface() }
    }
}

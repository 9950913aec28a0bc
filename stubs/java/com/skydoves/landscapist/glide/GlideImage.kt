// Stand-in for Landscapist's GlideImage (com.github.skydoves:landscapist-glide), which the Maven
// registry doesn't serve: only the members the app calls. It loads the model through the caller's
// Glide request and draws the drawable, or the loading/failure slot.
package com.skydoves.landscapist.glide

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun GlideImage(
    imageModel: () -> Any?,
    modifier: Modifier = Modifier,
    requestBuilder: @Composable () -> RequestBuilder<Drawable> = { Glide.with(LocalContext.current).asDrawable() },
    loading: @Composable (BoxScope.() -> Unit)? = null,
    failure: @Composable (BoxScope.() -> Unit)? = null,
) {
    val builder = requestBuilder()
    val model = imageModel()
    // null while loading, the Drawable on success, the Throwable on failure.
    val result = remember(model) { mutableStateOf<Any?>(null) }
    LaunchedEffect(model) {
        result.value = withContext(Dispatchers.IO) {
            runCatching { builder.load(model).submit().get() }.getOrElse { it }
        }
    }
    Box(modifier) {
        when (val r = result.value) {
            null -> loading?.invoke(this)
            is Drawable -> Image(rememberDrawablePainter(r), contentDescription = null, modifier = Modifier.matchParentSize())
            else -> failure?.invoke(this)
        }
    }
}

/*
 * Builds one Coil ImageLoader for animated pages and hands the same instance to every caller,
 * keeping it in a file-level field.
 */
package net.fenriria.app.ui.reader.widget

import android.content.Context
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder

/**
 * Stays null until the first call builds the loader.
 */
private var sharedLoader: ImageLoader? = null

/**
 * The image loader of animated pages: GIF and animated WebP through the platform decoder where it has one.
 * One loader is shared by all pages, built on first use from the application context.
 */
@Composable
fun rememberReaderAnimatedImageLoader(): ImageLoader {
    val context = LocalContext.current
    // remember keeps the loader across recompositions, and the application context keeps the
    // shared loader from holding an activity.
    return remember { sharedReaderAnimatedImageLoader(context.applicationContext) }
}

/**
 * Synchronized, so two first calls cannot each build a loader.
 */
@Synchronized
private fun sharedReaderAnimatedImageLoader(context: Context): ImageLoader =
    sharedLoader ?: ImageLoader.Builder(context)
        .components {
            // API 28 and up decode through the platform ImageDecoder, which handles animated WebP;
            // older versions get Coil's GifDecoder.
            if (Build.VERSION.SDK_INT >= 28) add(ImageDecoderDecoder.Factory()) else add(GifDecoder.Factory())
        }
        .build()
        .also { sharedLoader = it }

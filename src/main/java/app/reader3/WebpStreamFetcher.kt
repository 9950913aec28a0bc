/*
 * Implements Loader by choosing one input stream for subsampled decoding and pairing it with key.
 * A non-null file in fileState takes priority and is opened on the IO dispatcher. Otherwise webp
 * picks between webpStream and inputStream, which must already be set, since an empty state throws
 * IllegalStateException.
 */
package app.reader3

import app.subsample.Loader
import app.subsample.StreamSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream

class WebpStreamFetcher(
    val fileState: MutableState<File?>,
    val webp: Boolean,
    val webpStream: MutableState<java.io.BufferedInputStream?>,
    val inputStream: MutableState<InputStream?>,
    val key: String,
) : Loader {
    override suspend fun fetch(): StreamSource {
        val file = fileState.value
        val stream: InputStream =
            if (file != null) {
                withContext(Dispatchers.IO) { LocalImageOpener(file).open() }
            } else if (webp) {
                webpStream.value ?: error("WebP stream not prepared for subsampling")
            } else {
                inputStream.value ?: error("No input stream for subsampling")
            }
        return StreamSource(stream, key)
    }
}

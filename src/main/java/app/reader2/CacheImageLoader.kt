/*
 * Loads cached image data for the reader. One function looks up stored rows for a key and hands
 * them to showCachedImages on the main thread. The other buffers a source stream on the IO
 * dispatcher and publishes the result through Compose states.
 */
package app.reader2

import androidx.compose.runtime.MutableState
import java.io.BufferedInputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ReaderViewModel.loadCachedImage(str: String?, sourceKey: String?) {
    // A null or blank key returns before any store or settings lookup.
    if (str == null || str.isBlank()) {
        return
    }
    val rows = bookmarkStore.findByKey(str)
    val cacheSystemEnabled = settingsReader.isCacheSystemEnabled()
    val targetLang = resolveTargetLang()
    withContext(Dispatchers.Main) {
        showCachedImages(sourceKey, rows, str, targetLang, cacheSystemEnabled)
    }
}

suspend fun openCachedImageStream(
    enabled: Boolean,
    source: MutableState<InputStream?>,
    loaded: MutableState<Boolean>,
    bufferedFlag: MutableState<Boolean?>,
    stream: MutableState<BufferedInputStream?>
) {
    if (!enabled) {
        loaded.value = true
        bufferedFlag.value = null
        stream.value = null
        return
    }
    // The states are cleared first, so no stale stream shows while buffering; a null source leaves
    // loaded false.
    loaded.value = false
    bufferedFlag.value = null
    stream.value = null
    val input = source.value ?: return
    val (buffered, flag) = withContext(Dispatchers.IO) { bufferImageStream(input) }
    stream.value = buffered
    bufferedFlag.value = flag
    loaded.value = true
}

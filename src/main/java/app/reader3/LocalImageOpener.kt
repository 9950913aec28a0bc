package app.reader3

import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import kotlinx.coroutines.delay

/**
 * Local loose image opener with bounded retry: waits with growing delays while the
 * file is missing or empty.
 */
class LocalImageOpener(
    private val file: File,
) {
    @Throws(FileNotFoundException::class)
    suspend fun open(): InputStream {
        repeat(3) { attempt ->
            if (file.exists() && file.isFile && file.length() > 0L) {
                return file.inputStream()
            }
            if (attempt < 2) {
                // Waits 50 ms, then 100 ms. There is no wait after the third check, so at most 150
                // ms passes before the throw.
                delay(50L shl attempt)
            }
        }
        throw FileNotFoundException("Local image missing or empty: ${file.path}")
    }
}

package app.translate

import android.content.Context
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class ImageCache(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
) {
    // Cache directory, resolved on first use.
    private val cacheDirectory: Lazy<File> = lazy { resolveCacheDirectory() }

    // Returns a cache file path for a given comic, page, and URL.
    fun getCacheFile(pageIndex: Int, comicKey: String, imageUrl: String): File {
        // The NUL separators keep distinct key triples from joining into the same string, and
        // trimming makes whitespace-only differences share one entry.
        val cacheKey = comicKey.trim() + "\u0000" + pageIndex + "\u0000" + imageUrl.trim()
        // SHA-256 gives 32 bytes, so the name is always 64 hex characters plus ".img", whatever
        // the key holds.
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(cacheKey.toByteArray())
            .joinToString("") { "%02x".format(it) }
        return File(cacheDirectory.value, digest + ".img")
    }

    // Calculates total disk usage of the cache.
    fun getCacheSize(): Long {
        val directory = cacheDirectory.value
        if (!directory.isDirectory) return 0L
        return directory.walkTopDown()
            .filter { it.isFile }
            .fold(0L) { size, file -> size + file.length() }
    }

    // Returns a cache file if it exists and has content; null otherwise.
    fun getCachedFile(pageIndex: Int, comicKey: String, imageUrl: String): File? =
        getCacheFile(pageIndex, comicKey, imageUrl).takeIf { it.isFile && it.length() > 0L }

    // Writes data to the cache through a partial file and returns the cache file.
    fun storeImage(comicKey: String, pageIndex: Int, imageUrl: String, bytes: ByteArray): File {
        val targetFile = getCacheFile(pageIndex, comicKey, imageUrl)
        targetFile.parentFile?.mkdirs()
        val parentDir = targetFile.parentFile!!
        // Write to a partial file first, then move it into place
        val partialFile = File(parentDir, targetFile.name + ".part")
        // A partial file left by an earlier interrupted write is removed first.
        if (partialFile.exists()) {
            partialFile.delete()
        }
        partialFile.outputStream().use { it.write(bytes) }
        if (!partialFile.renameTo(targetFile)) {
            partialFile.copyTo(targetFile, overwrite = true)
            partialFile.delete()
        }
        return targetFile
    }

    // Downloads a translated image into the cache, reporting progress; a cached copy is returned directly.
    suspend fun fetchTranslatedImage(
        comicKey: String,
        pageIndex: Int,
        imageUrl: String,
        onResult: suspend (Int) -> Unit,
    ): Result<File> = withContext(Dispatchers.IO) {
        runCatching {
            val targetUrl = imageUrl.trim()
            if (targetUrl.isEmpty()) {
                throw IllegalArgumentException("empty translated image url")
            }
            // An empty cached file counts as a miss and is downloaded again.
            val cachedFile = getCachedFile(pageIndex, comicKey, targetUrl)
            if (cachedFile != null) {
                // A cache hit reports 100 without any network call.
                onResult(100)
                return@runCatching cachedFile
            }
            val targetFile = getCacheFile(pageIndex, comicKey, targetUrl)
            val parentDir = targetFile.parentFile!!
            // Write to a partial file first, then move it into place
            val partialFile = File(parentDir, targetFile.name + ".part")
            if (partialFile.exists()) {
                partialFile.delete()
            }
            val request = Request.Builder()
                .url(targetUrl)
                .get()
                .build()
            okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IllegalStateException("HTTP ${response.code} when downloading translated image")
                }
                val body = response.body!!
                // contentLength() is -1 when the length is unknown, which selects the stepped
                // estimate.
                val totalBytes = body.contentLength()
                body.byteStream().use { inputStream ->
                    partialFile.outputStream().use { outputStream ->
                        val buffer = ByteArray(16384)
                        var bytesRead = 0L
                        var lastReportedProgress = -1
                        var bytesRead0: Int
                        while (inputStream.read(buffer).also { bytesRead0 = it } > 0) {
                            outputStream.write(buffer, 0, bytesRead0)
                            bytesRead += bytesRead0.toLong()
                            // Without a known length, progress grows in steps per 512 KiB and stays below 100
                            val progress = when {
                                // With a known length, 300 of 1000 bytes gives 30; the cap of 99
                                // leaves 100 for after the file is in place.
                                totalBytes > 0L -> {
                                    (100L * bytesRead / totalBytes).toInt().coerceIn(0, 99)
                                }
                                else -> {
                                    // With an unknown length, 1.5 MiB read counts 3 full 512 KiB
                                    // steps, giving 9; from 32 steps (16 MiB) on it stays at 95.
                                    minOf(95, (bytesRead / 524288).toInt() * 3)
                                }
                            }
                            // The callback runs only when the percentage changes, not once per 16
                            // KiB chunk.
                            if (progress != lastReportedProgress) {
                                onResult(progress)
                                lastReportedProgress = progress
                            }
                        }
                    }
                }
            }
            // A failed rename falls back to copying over the target, so a finished download still
            // replaces an existing file.
            if (!partialFile.renameTo(targetFile)) {
                partialFile.copyTo(targetFile, overwrite = true)
                partialFile.delete()
            }
            onResult(100)
            targetFile
        }
    }

    // Resolves the cache directory path, creating it if needed.
    private fun resolveCacheDirectory(): File = File(context.cacheDir, "translated_pages").apply { mkdirs() }

}

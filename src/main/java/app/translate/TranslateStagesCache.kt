package app.translate

import android.content.Context
import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest

/**
 * Disk cache for translate stages, kept under [cacheDir]:
 * - `<hash>_erased.png` is the erased background image.
 * - `<hash>_<lang>.json` is the per-language stages file.
 * - `url_<sha256>.json` is a stages file keyed by its URL.
 */
class TranslateStagesCache(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
) {

    private val cacheDir: File by lazy {
        File(context.filesDir, "stages").also { it.mkdirs() }
    }

    /**
     * Downloads the stages JSON at [url] into memory. Reports integer percents
     * (0..99) to [onProgress] whenever the value changes, 50 while the length is
     * unknown, and 100 once the body has been read.
     *
     * Throws on a non-successful HTTP response.
     */
    suspend fun downloadStagesJson(url: String, onProgress: suspend (Int) -> Unit): ByteArray {
        val request = Request.Builder().url(url).get().build()
        return okHttpClient.newCall(request).execute().use { response ->
            val code = response.code
            if (!response.isSuccessful) {
                Log.w("TranslateStagesCache", "stages download HTTP $code url=$url")
                error("HTTP $code downloading stages JSON")
            }
            val body = response.body!!
            val contentLength = body.contentLength()
            val buf = ByteArray(16384)
            val out = ByteArrayOutputStream()
            var bytesRead = 0L
            var lastPercent = -1
            body.byteStream().use { input ->
                while (true) {
                    val n = input.read(buf)
                    // read returns -1 at end of stream, and a 0 is also treated as the end.
                    if (n <= 0) break
                    out.write(buf, 0, n)
                    bytesRead += n
                    // Capped at 99 so 100 is only sent once the whole body is read; for example,
                    // 8192 of 16384 bytes gives 50.
                    val percent = if (contentLength > 0L) {
                        (bytesRead * 100L / contentLength).toInt().coerceIn(0, 99)
                    } else {
                        50
                    }
                    // Only changes are reported, so a known length yields at most 100 calls and an
                    // unknown length yields a single 50.
                    if (percent != lastPercent) {
                        lastPercent = percent
                        onProgress(percent)
                    }
                }
            }
            // Sent even when the length was unknown or the body was empty.
            onProgress(100)
            out.toByteArray()
        }
    }

    /**
     * Only lowercase hex characters are kept, so "AB/12" becomes "ab12" and no path separator
     * reaches the file name.
     */
    fun erasedImageFile(imageHash: String): File = File(cacheDir, "${imageHash.lowercase().replace(Regex("[^a-f0-9]"), "")}_erased.png")

    fun stagesFile(imageHash: String, targetLang: String): File {
        val safeHash = imageHash.lowercase().replace(Regex("[^a-f0-9]"), "")
        // Normalize targetLang so e.g. "zh" and " zh " hit the same cache file.
        val safeLang = targetLang.trim().ifEmpty { "zh" }.replace(Regex("[^A-Za-z0-9_-]"), "_")
        // A blank lang falls back to "zh", and characters other than letters, digits, _ and -
        // become _, so "pt.BR" maps to "pt_BR".
        return File(cacheDir, "${safeHash}_$safeLang.json")
    }

    /**
     * Cache file for a stages URL: `url_` prefix + SHA-256 hex of the trimmed
     * URL, so it never collides with a hash-keyed `<imageHash>_<lang>.json`.
     */
    fun urlCacheFile(url: String): File {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(url.trim().toByteArray(Charsets.UTF_8))
        // Two lowercase hex digits per byte give 64 characters for the 32-byte digest.
        val hex = digest.joinToString("") { "%02x".format(it) }
        return File(cacheDir, "url_$hex.json")
    }

    /** Save manifest bytes for hash+lang slot. Atomic-write pattern. */
    fun saveStages(imageHash: String, targetLang: String, bytes: ByteArray) {
        writeFileAtomically(stagesFile(imageHash, targetLang), bytes)
    }

    companion object {
        /**
         * Writes [bytes] to a sibling `*.part` file, then renames it to [target],
         * so [target] never holds a half-written file.
         */
        fun writeFileAtomically(target: File, bytes: ByteArray) {
            target.parentFile?.mkdirs()
            // The temp file sits beside target so the rename stays within one directory.
            val tmp = File(target.parentFile!!, target.name + ".part")
            // Remove a stale `.part` left by an earlier write.
            if (tmp.exists()) tmp.delete()
            tmp.outputStream().use { it.write(bytes) }
            if (!tmp.renameTo(target)) {
                // Fall back to a copy + delete of the tmp file when the rename fails.
                tmp.copyTo(target, overwrite = true)
                tmp.delete()
            }
        }
    }
}

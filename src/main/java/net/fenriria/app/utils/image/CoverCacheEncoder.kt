/*
 * Produces cover cache files from raw extracted images. It first tries a thumbnail: read the
 * bounds, decode with a power-of-two sample size, scale down if still too large, and compress to
 * dest. When that fails, the raw bytes are copied as they are.
 */
package net.fenriria.app.utils.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

/** Turns a raw extracted image into the cover cache file: scaled to at most [MAX_SIDE] pixels. */
object CoverCacheEncoder {
    private const val MAX_SIDE = 512

    /**
     * Writes [dest] from [raw] when [raw] decodes as an image, else copies [raw] unchanged to
     * [dest]. [raw] is deleted after either path succeeds; an empty or missing [raw] does nothing.
     */
    fun finalizeRawCoverFile(raw: File, dest: File) {
        if (!raw.isFile || raw.length() == 0L) return
        // Any exception while decoding or writing counts as a failure and falls through to the
        // plain copy.
        if (runCatching { writeThumbnail(raw, dest) }.getOrDefault(false)) {
            raw.delete()
            return
        }
        // Copy failures are swallowed; raw then stays on disk because the delete is skipped.
        runCatching {
            raw.copyTo(dest, overwrite = true)
            raw.delete()
        }
    }

    private fun writeThumbnail(raw: File, dest: File): Boolean {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(raw.absolutePath, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return false
        var sample = 1
        // A 4000 × 3000 image gives 4000, 2000, 1000 and then 500 per step, so sample = 8 and the
        // decode yields about 500 × 375.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        var bitmap = try {
            BitmapFactory.decodeFile(raw.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
        } catch (error: OutOfMemoryError) {
            null
        } ?: return false
        try {
            val max = maxOf(bitmap.width, bitmap.height)
            // Catches a decoded side still above 512 pixels. The scale keeps the aspect ratio, and
            // coerceAtLeast(1) stops a thin side from reaching zero.
            if (max > MAX_SIDE) {
                val scale = MAX_SIDE.toFloat() / max
                val scaled = Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.width * scale).roundToInt().coerceAtLeast(1),
                    (bitmap.height * scale).roundToInt().coerceAtLeast(1),
                    true,
                )
                bitmap.recycle()
                bitmap = scaled
            }
            dest.parentFile?.mkdirs()
            FileOutputStream(dest).use { out ->
                when {
                    // Images with alpha keep it losslessly, and opaque ones use lossy formats. The
                    // WebP variants are chosen only from API 30, where these compress formats
                    // exist.
                    Build.VERSION.SDK_INT >= 30 && bitmap.hasAlpha() -> bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, out)
                    Build.VERSION.SDK_INT >= 30 -> bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 78, out)
                    bitmap.hasAlpha() -> bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
                    else -> bitmap.compress(Bitmap.CompressFormat.JPEG, 82, out)
                }
            }
            // An empty output counts as failure, so the caller falls back to copying raw.
            return dest.length() > 0L
        } finally {
            bitmap.recycle()
        }
    }
}

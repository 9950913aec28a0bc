package net.fenriria.app.utils.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt

/** Turns a raw extracted image into the cover cache file: scaled to at most [MAX_SIDE] pixels. */
object CoverCacheEncoder {
    private const val MAX_SIDE = 512

    /** Writes [dest] from [raw] and deletes [raw]. Throws when [raw] is not a decodable image. */
    @Throws(IOException::class)
    fun finalizeRawCoverFile(raw: File, dest: File) {
        try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(raw.absolutePath, bounds)
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw IOException("Cover image cannot be decoded: ${raw.name}")
            }
            var sample = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
            var bitmap = BitmapFactory.decodeFile(raw.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: throw IOException("Cover image cannot be decoded: ${raw.name}")
            val max = maxOf(bitmap.width, bitmap.height)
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
            val tmp = File(dest.parentFile, dest.name + ".part")
            FileOutputStream(tmp).use { out ->
                val format = if (Build.VERSION.SDK_INT >= 30) {
                    if (bitmap.hasAlpha()) Bitmap.CompressFormat.WEBP_LOSSLESS else Bitmap.CompressFormat.WEBP_LOSSY
                } else {
                    @Suppress("DEPRECATION") Bitmap.CompressFormat.WEBP
                }
                bitmap.compress(format, 80, out)
            }
            bitmap.recycle()
            if (!tmp.renameTo(dest)) {
                tmp.copyTo(dest, overwrite = true)
                tmp.delete()
            }
        } finally {
            raw.delete()
        }
    }
}

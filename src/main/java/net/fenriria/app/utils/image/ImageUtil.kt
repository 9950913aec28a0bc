package net.fenriria.app.utils.image

import android.graphics.BitmapFactory
import androidx.compose.ui.unit.IntSize
import java.io.File
import java.util.Locale

object ImageUtil {
    /** Lower-case image file extensions that are shown as pages. */
    val imageExtensions: List<String> = listOf("avif", "gif", "heif", "jpg", "jpeg", "jxl", "png", "webp", "bmp")

    /**
     * True for an archive entry whose extension is an image, leaving out macOS metadata:
     * entries under `__MACOSX/` and AppleDouble `._` files.
     */
    fun isRealArchiveImageEntry(entryPath: String?): Boolean {
        if (entryPath.isNullOrEmpty()) return false
        val normalized = entryPath.replace('\\', '/').trimStart('/')
        val name = normalized.substringAfterLast('/')
        val ext = name.substringAfterLast('.', "").lowercase(Locale.ROOT)
        if (ext !in imageExtensions) return false
        val lower = normalized.lowercase(Locale.ROOT)
        if (lower.startsWith("__macosx/") || lower.contains("/__macosx/")) return false
        return !name.startsWith("._")
    }
}

/** Decoded bounds of an image file; zero when it is missing or not an image. */
fun getImageSize(file: File): IntSize {
    if (!file.isFile) return IntSize.Zero
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(file.absolutePath, bounds)
    return IntSize(bounds.outWidth.coerceAtLeast(0), bounds.outHeight.coerceAtLeast(0))
}

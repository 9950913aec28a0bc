/*
 * Decides which archive entries are pictures, and reads an image file's pixel size without
 * decoding its pixels.
 */
package net.fenriria.app.utils.image

import android.graphics.BitmapFactory
import androidx.compose.ui.unit.IntSize
import java.io.File
import java.util.Locale
import net.fenriria.app.utils.extension

object ImageUtil {
    /** Lower-case; callers lower-case the extension before the lookup. */
    val imageExtensions = listOf("avif", "gif", "heif", "jpg", "jpeg", "jxl", "png", "webp", "bmp")

    /**
     * An archive entry counts as an image when its extension is an image one and it is not macOS
     * metadata: nothing inside a __MACOSX folder and no AppleDouble "._" file.
     */
    fun isRealArchiveImageEntry(entryPath: String): Boolean {
        if (entryPath.extension().lowercase(Locale.ROOT) !in imageExtensions) return false
        // Backslashes become slashes and leading slashes are dropped, so \__MACOSX\a.jpg and
        // /__MACOSX/a.jpg both meet the same prefix test.
        val path = entryPath.replace('\\', '/').trimStart('/')
        val lower = path.lowercase(Locale.ROOT)
        if (lower.startsWith("__macosx/") || lower.contains("/__macosx/")) return false
        // Only the last segment is checked: dir/._cover.jpg is rejected, but ._dir/cover.jpg
        // passes.
        return !path.substringAfterLast('/').startsWith("._")
    }
}

/** Decoded bounds of an image file; zero when it is missing or not an image. */
fun getImageSize(file: File): IntSize {
    if (!file.isFile) return IntSize.Zero
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    // With inJustDecodeBounds, only the header is read. A file that cannot be decoded leaves the
    // bounds at -1, which coerceAtLeast turns into 0.
    BitmapFactory.decodeFile(file.absolutePath, bounds)
    return IntSize(bounds.outWidth.coerceAtLeast(0), bounds.outHeight.coerceAtLeast(0))
}

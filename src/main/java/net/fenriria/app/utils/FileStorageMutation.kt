/*
 * Checks user-supplied leaf names, picks non-colliding copy names, and moves per-file cache state
 * from one file identity to another. Cache entries are keyed by CoverCacheKey, built from URI,
 * size and modification time, so migration needs both the old and the new metadata.
 */
package net.fenriria.app.utils

import android.net.Uri
import java.io.File
import net.fenriria.app.utils.image.ArchivePasswordStore
import net.fenriria.app.utils.image.CoverCacheKey
import net.fenriria.app.utils.image.ZipCatalogDiskCache

object FileStorageMutation {
    /** New leaf name: non-blank, no path separators or NUL, not `.` / `..`. */
    fun sanitizeNewName(raw: String): String? {
        val name = raw.trim()
        if (name.isEmpty()) return null
        if (name.contains('/') || name.contains('\\') || name.contains('\u0000')) return null
        if (name == "." || name == "..") return null
        return name
    }

    /**
     * Returns [originalName] if unused, else appends ` (n)` before the extension
     * until the name is not in [existingNames].
     */
    fun uniqueCopyFileName(originalName: String, existingNames: Set<String>): String {
        if (originalName !in existingNames) return originalName
        val lastDot = originalName.lastIndexOf('.')
        // A dot must be neither first nor last to start an extension. If "a.txt" is taken the
        // result is "a (1).txt", while ".nomedia" becomes ".nomedia (1)" and "a." becomes "a.
        // (1)".
        val hasExtension = lastDot > 0 && lastDot < originalName.length - 1
        val stem = if (hasExtension) originalName.substring(0, lastDot) else originalName
        val ext = if (hasExtension) originalName.substring(lastDot) else ""
        var index = 1
        // Ends because existingNames is finite, so some index is eventually free.
        while (true) {
            val candidate = "$stem ($index)$ext"
            if (candidate !in existingNames) return candidate
            index++
        }
    }

    /**
     * Moves cover, password and catalog cache state from [oldUri] to [newUri].
     * If both keys are equal, no-op.
     */
    fun migrateCoverAndPassword(
        oldUri: String,
        oldSize: Long,
        oldMtime: Long,
        newUri: String,
        newSize: Long,
        newMtime: Long,
        coverCacheDirectory: File,
    ) {
        val oldKey = CoverCacheKey.fromUri(Uri.parse(oldUri), oldSize, oldMtime)
        val newKey = CoverCacheKey.fromUri(Uri.parse(newUri), newSize, newMtime)
        if (oldKey == newKey) return

        // The password is saved under the new key before the old entry is removed, so it is never
        // absent from both.
        ArchivePasswordStore.get(oldKey)?.let { pwd ->
            ArchivePasswordStore.save(newKey, pwd)
            ArchivePasswordStore.remove(oldKey)
        }
        val oldJpg = File(coverCacheDirectory, CoverCacheKey.toFilename(oldKey))
        val newJpg = File(coverCacheDirectory, CoverCacheKey.toFilename(newKey))
        if (oldJpg.exists() && !newJpg.exists()) {
            // renameTo's boolean is not checked, and runCatching absorbs any exception, so the
            // catalog cache is migrated either way.
            runCatching { oldJpg.renameTo(newJpg) }
        }
        ZipCatalogDiskCache.renameIfExists(coverCacheDirectory, oldKey, newKey)
    }
}

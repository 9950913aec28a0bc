/*
 * Derives cover cache file names from SHA-256 hex. fromRemotePath hashes the path alone, and
 * toFilename wraps any key in a fixed prefix and suffix.
 */
package net.fenriria.app.utils.image

import android.net.Uri
import java.security.MessageDigest

/**
 * Names the cover cache file of a book. A key is the SHA-256 hex of the file's address, size and
 * modification time, so a changed file under the same address gets a new cover.
 */
object CoverCacheKey {
    fun fromUri(uri: Uri, size: Long = 0L, lastModified: Long = 0L): String {
        // With the default size and time of 0, the key changes only when the address does.
        val raw = "${uri.scheme.orEmpty().lowercase()}|${uri.host.orEmpty().lowercase()}|${uri.path.orEmpty()}|$uri|$size|$lastModified"
        return sha256(raw)
    }

    fun fromRemotePath(path: String): String = sha256(path)

    fun toFilename(key: String): String = "cover_$key.webp"

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}

/*
 * Gives Glide a cover signature built from the file's cover cache key and the modification time of
 * its cached cover file, so the signature changes once that file is rewritten. Both values are
 * fixed at construction, and equals, hashCode and the disk-cache digest all combine the same two.
 */
package net.fenriria.app.utils.image

import android.net.Uri
import com.bumptech.glide.load.Key
import net.fenriria.app.database.ProtocolType
import java.io.File
import java.nio.ByteBuffer
import java.security.MessageDigest
import net.fenriria.app.model.FileObject

/*
    generates a cache key that changes if the cached cover file is updated
 */
class CoverVersionSignature(
    private val fileObject: FileObject,
    private val bookCoverCacheDirectory: File,
): Key {

    private val cacheKey: String = CoverCacheKey.fromFileObject(fileObject)
    /**
     * Stays 0 when the cover file is missing or is not a regular file.
     */
    private var lastModified: Long = 0L

    init {
        val file = File(bookCoverCacheDirectory, CoverCacheKey.toFilename(cacheKey))

        if (file.exists()) {
            if (file.isFile) {
                println("signature: $file")
                lastModified = file.lastModified()
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is CoverVersionSignature) {
            // Two signatures match only when both the key and the cover time agree.
            return other.lastModified == lastModified && other.cacheKey == cacheKey
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return cacheKey.hashCode() * 31 + lastModified.hashCode();
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKey.toByteArray())
        // ByteBuffer writes the long big-endian into its first eight bytes.
        messageDigest.update(ByteBuffer.allocate(64).putLong(lastModified).array())
    }
}

/** The cover key of a listed file: its address (the stored one for local files), size and time. */
fun CoverCacheKey.fromFileObject(fileObject: FileObject): String {
    val address = if (fileObject.protocolType == ProtocolType.Local) fileObject.stableStorageUri() else fileObject.uri()
    return fromUri(Uri.parse(address), fileObject.size, fileObject.updateTime)
}

/*
 * Maps image URLs to files in one cache directory, naming each file by DiskUtil.hashKeyForDisk of
 * the URL, and reports the directory's size. isImageInCache and getImageFile build the same path,
 * so they agree.
 */
package net.fenriria.app.cache

import android.content.Context
import android.text.format.Formatter
import java.io.File
import java.security.NoSuchAlgorithmException
import net.fenriria.app.utils.DiskUtil

class BookCache(private val context: Context, private val cacheDirectory: File) {
    /**
     * Walks the directory on every read; the size is not cached.
     */
    val realCacheDirectorySize: Long
        get() = DiskUtil.getDirectorySize(cacheDirectory)

    val readableCacheDirectorySize: String
        get() = Formatter.formatFileSize(context, this.realCacheDirectorySize)

    @Throws(NoSuchAlgorithmException::class)
    fun isImageInCache(imageUrl: String): Boolean {
        val imageFile = getImageFile(imageUrl)
        return imageFile.isFile && imageFile.exists()
    }

    @Throws(NoSuchAlgorithmException::class)
    fun getImageFile(imageUrl: String): File {
        return File(cacheDirectory, DiskUtil.hashKeyForDisk(imageUrl))
    }
}

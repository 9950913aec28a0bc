/*
 * Gives the cache file for a page name inside a directory, creating missing parents and the file
 * itself so callers can always test its length.
 */
package net.fenriria.app.ui.reader.contentreader.smb

import java.io.File
import net.fenriria.app.utils.Hash

/**
 * Names over 50 characters are replaced by their MD5 hash, so a 60-character name becomes a
 * hash-named file. An existing file is returned untouched. Otherwise an empty one is created.
 */
fun File.createImageCacheFile(fileName: String): File {
    val filename = if (fileName.length > 50) Hash.md5(fileName) else fileName
    val imageFile = File(this, filename)
    val parentFile = imageFile.parentFile
    // A name containing a separator, such as a/b.jpg, lands in a subdirectory made here.
    if (parentFile != null && !parentFile.exists()) parentFile.mkdirs()
    if (!imageFile.exists()) imageFile.createNewFile()
    return imageFile
}

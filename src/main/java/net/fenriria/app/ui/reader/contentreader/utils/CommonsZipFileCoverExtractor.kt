/*
 * Extracts a cover from a zip by picking the image entry that sorts first by
 * compareNaturalFilenameAscending. It copies that entry to a temp file in outputFile's directory
 * and hands the copy to CoverCacheEncoder to write outputFile. extractFirstImage opens the content
 * Uri as a file descriptor and wraps its channel in a commons-compress ZipFile.
 * extractFirstImageFromOpenedZip works on a ZipFile that is already open and returns false, not an
 * exception, when copying or encoding fails.
 */
package net.fenriria.app.ui.reader.contentreader.utils

import android.content.Context
import android.net.Uri

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import net.fenriria.app.utils.compareNaturalFilenameAscending
import net.fenriria.app.utils.image.CoverCacheEncoder
import net.fenriria.app.utils.image.ImageUtil

import org.apache.commons.compress.archivers.zip.ZipFile

object CommonsZipFileCoverExtractor {
    fun extractFirstImage(context: Context, uri: Uri, outputFile: File): Boolean {
        // The temp file is placed beside outputFile, so a missing parent directory returns false.
        val tempDir = outputFile.parentFile ?: return false
        tempDir.mkdirs()
        val pfd = context.contentResolver.openFileDescriptor(uri, "r") ?: return false
        // use closes the descriptor on every path, including the early return inside.
        return pfd.use { outer ->
            val fd = outer.fileDescriptor ?: return false
            FileInputStream(fd).use { fis ->
                ZipFile(fis.channel).use { zipFile ->
                    extractFirstImageFromOpenedZip(zipFile, outputFile, tempDir)
                }
            }
        }
    }

    fun extractFirstImageFromOpenedZip(zipFile: ZipFile, outputFile: File, tempDir: File): Boolean {
        // All matching entries are sorted, so the result does not depend on the zip's directory
        // order. No image entry gives false.
        val entry = zipFile.entries.asSequence()
            .filter { !it.isDirectory && ImageUtil.isRealArchiveImageEntry(it.name) }
            .sortedWith { a, b -> compareNaturalFilenameAscending(a.name, b.name) }
            .firstOrNull() ?: return false
        val thumbnail = File.createTempFile("cov_commons_", ".tmp", tempDir)
        return try {
            zipFile.getInputStream(entry).use { input ->
                FileOutputStream(thumbnail).use { output -> input.copyTo(output) }
            }
            CoverCacheEncoder.finalizeRawCoverFile(thumbnail, outputFile)
            // Success needs outputFile to be a non-empty file after finalizing. Any Throwable from
            // the copy or the encoder gives false.
            outputFile.isFile && outputFile.length() > 0L
        } catch (e: Throwable) {
            false
        } finally {
            // The temp copy is deleted on success and on failure alike.
            thumbnail.delete()
        }
    }
}

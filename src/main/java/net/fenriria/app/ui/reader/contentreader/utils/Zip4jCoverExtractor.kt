/*
 * Copies the first image entry found while streaming a ZIP through zip4j into a temp file beside
 * outputFile. CoverCacheEncoder.finalizeRawCoverFile then turns that temp file into the cover.
 * Entries are taken in stream order, not sorted, and the scan stops at the first match. A zip4j
 * password error surfaces as ArchivePasswordRequiredException, and other failures propagate to the
 * caller.
 */
package net.fenriria.app.ui.reader.contentreader.utils

import java.io.File
import java.io.InputStream

import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.io.inputstream.ZipInputStream
import net.fenriria.app.ui.reader.contentreader.ArchivePasswordRequiredException
import net.fenriria.app.utils.image.CoverCacheEncoder
import net.fenriria.app.utils.image.ImageUtil

/**
 * 使用 zip4j [ZipInputStream] 顺序读取首张图片写入 [outputFile]。
 */
object Zip4jCoverExtractor {

    fun extractFirstImage(
        openInputStream: () -> InputStream,
        password: String?,
        outputFile: File,
    ): Boolean {
        try {
            // Without a parent directory there is nowhere to put the temp file, so the call
            // reports false.
            val outDir = outputFile.parentFile ?: return false
            outDir.mkdirs()
            val temp = File.createTempFile("cov_zip4j_", ".tmp", outDir)
            try {
                openInputStream().use { raw ->
                    val charPwd = password?.toCharArray()
                    ZipInputStream(raw, charPwd).use { zipIn ->
                        var h = zipIn.nextEntry
                        while (h != null) {
                            val name = h.fileName
                            if (!h.isDirectory && name != null && ImageUtil.isRealArchiveImageEntry(name)) {
                                temp.outputStream().use { out -> zipIn.copyTo(out) }
                                CoverCacheEncoder.finalizeRawCoverFile(temp, outputFile)
                                // Success is judged only by the finalized file existing and being
                                // non-empty.
                                return outputFile.isFile && outputFile.length() > 0L
                            }
                            h = zipIn.nextEntry
                        }
                    }
                }
                return false
            } finally {
                temp.delete()
            }
        } catch (e: ZipException) {
            // Only the message text tells a password failure apart; a ZipException without
            // "password" in it is rethrown unchanged.
            if (e.message?.lowercase()?.contains("password") == true) {
                throw ArchivePasswordRequiredException("Archive password required in zip4j cover fallback")
            }
            throw e
        }
    }
}

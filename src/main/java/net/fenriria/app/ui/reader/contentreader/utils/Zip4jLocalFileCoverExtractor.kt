/*
 * Opens a ZIP on disk with zip4j ZipFile and picks the real image entry whose name comes first in
 * natural filename order. It copies that entry to a temp file, which
 * CoverCacheEncoder.finalizeRawCoverFile turns into outputFile. Unlike the streaming extractor,
 * the choice does not depend on entry order in the archive. A password-related ZipException
 * becomes ArchivePasswordRequiredException, any other failure returns false, and the finally block
 * always deletes the temp file.
 */
package net.fenriria.app.ui.reader.contentreader.utils

import java.io.File

import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
import net.fenriria.app.ui.reader.contentreader.ArchivePasswordRequiredException
import net.fenriria.app.utils.compareNaturalFilenameAscending
import net.fenriria.app.utils.image.CoverCacheEncoder
import net.fenriria.app.utils.image.ImageUtil

/**
 * 使用 zip4j [ZipFile] 读取本地 ZIP 中按自然文件名排序的首张真实图片写入 [outputFile]。
 */
object Zip4jLocalFileCoverExtractor {

    fun extractFirstImage(
        zipOnDisk: File,
        password: String?,
        outputFile: File,
    ): Boolean {
        val outDir = outputFile.parentFile ?: return false
        // The parent directory is not created here, and this call sits outside the try, so a
        // failure to create the temp file propagates instead of returning false.
        val temp = File.createTempFile("cov_zip4j_rf_", ".tmp", outDir)
        try {
            val zip = ZipFile(zipOnDisk)
            // An empty password is treated like none.
            if (!password.isNullOrEmpty()) {
                zip.setPassword(password.toCharArray())
            }
            val header =
                zip.fileHeaders
                    .asSequence()
                    .filter { !it.isDirectory && ImageUtil.isRealArchiveImageEntry(it.fileName) }
                    .sortedWith { a, b -> compareNaturalFilenameAscending(a.fileName, b.fileName) }
                    .firstOrNull()
                    ?: return false
            zip.getInputStream(header).use { input ->
                temp.outputStream().use { output -> input.copyTo(output) }
            }
            CoverCacheEncoder.finalizeRawCoverFile(temp, outputFile)
            return outputFile.isFile && outputFile.length() > 0L
        } catch (e: ZipException) {
            if (e.message?.lowercase()?.contains("password") == true) {
                throw ArchivePasswordRequiredException("Archive password required (zip4j file cover)")
            }
            return false
        } catch (_: Throwable) {
            return false
        } finally {
            temp.delete()
        }
    }
}

/*
 * Re-extracts one archive entry, chosen by index, as a book's cover. The entry is streamed into a
 * temp file in the cover directory, and that file is then passed together with the reader's cover
 * file to CoverCacheEncoder.finalizeRawCoverFile. The method returns without doing anything when
 * the reader has no open archive.
 */
package net.fenriria.app.ui.reader.contentreader

import java.io.File
import java.io.FileOutputStream
import net.fenriria.app.ui.reader.contentreader.local.SequentialOutSteam
import net.fenriria.app.utils.image.CoverCacheEncoder

internal class CoverImageUpdater(
    private val reader: JBindingArchiveReader,
    private val coverCacheDirectory: File,
    private val index: Int,
) {
    suspend operator fun invoke() {
        val targetFile = reader.createCoverCacheFilename(coverCacheDirectory)
        val archive = reader.archive ?: return
        val tempFile = File.createTempFile("cov_upd_", ".tmp", coverCacheDirectory)
        try {
            val outputStream = FileOutputStream(tempFile)
            val sequentialOutStream = SequentialOutSteam(outputStream)
            // Locking on SevenZipJBindingSync serializes this extraction with any other code that
            // holds the same lock.
            synchronized(SevenZipJBindingSync) { archive.extractSlow(index, sequentialOutStream) }
            sequentialOutStream.close()
            CoverCacheEncoder.finalizeRawCoverFile(tempFile, targetFile)
        } catch (e: Throwable) {
            // 仅在失败时清理临时文件
            tempFile.delete()
            throw e
        }
    }
}

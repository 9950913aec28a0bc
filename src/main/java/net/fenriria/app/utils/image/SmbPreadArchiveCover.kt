/*
 * Pulls a cover image out of an archive that is read through a pread session and stores it as a
 * WebP cache file. extractViaSevenZipRandomAccess sniffs an 8-byte header to pick a SevenZip
 * format. It then opens the archive over a random-access stream while holding a shared lock and
 * delegates to extractFirstImageNaturalSorted. That method picks the first image entry in sorted
 * order, extracts it to a temp file in workDir and hands it to CoverCacheEncoder.
 */
package net.fenriria.app.utils.image

import com.orhanobut.logger.Logger
import net.sf.sevenzipjbinding.ExtractOperationResult
import net.sf.sevenzipjbinding.IInArchive
import net.sf.sevenzipjbinding.PropID
import net.sf.sevenzipjbinding.SevenZip
import net.sf.sevenzipjbinding.SevenZipException
import net.fenriria.app.ui.reader.contentreader.SevenZipJBindingSync
import net.fenriria.app.ui.reader.contentreader.SimpleArchiveFormat
import net.fenriria.app.ui.reader.contentreader.local.SequentialOutSteam
import net.fenriria.app.utils.compareNaturalFilenameAscending
import net.fenriria.network.PreadSession
import net.fenriria.network.PreadSessionRandomInStream
import java.io.File
import java.io.FileNotFoundException

/**
 * 对已打开的 [PreadSession] 使用 SevenZip + [PreadSessionRandomInStream] 解出封面落盘为 WebP。
 */
object SmbPreadArchiveCover {

    /**
     * @return 是否成功写入非空 [destWebp]
     */
    fun extractViaSevenZipRandomAccess(
        session: PreadSession,
        password: String?,
        destWebp: File,
        workDir: File,
    ): Boolean {
        val head = ByteArray(8)
        // A short header read, such as a 5-byte file, fails early, since detectFormat needs all
        // eight bytes.
        if (session.pread(head, 0, head.size) < head.size) return false
        // A null format ends the attempt with a log line, without opening the archive.
        val format = detectFormat(head).format ?: run {
            Logger.i("[SMB][PreadCover] no SevenZip format for header")
            return false
        }

        val inStream = PreadSessionRandomInStream(session, session.size)
        return try {
            // Opening and extracting run inside the SevenZipJBindingSync monitor, which serialises
            // them with other code that locks it.
            synchronized(SevenZipJBindingSync) {
                val inArchive = SevenZip.openInArchive(format, inStream, password)
                try {
                    extractFirstImageNaturalSorted(inArchive, workDir, destWebp)
                } finally {
                    inArchive.close()
                }
            }
        } catch (t: Throwable) {
            // Any Throwable from opening or extracting, including the declared
            // FileNotFoundException and SevenZipException, is logged and turned into false.
            Logger.w("[SMB][PreadCover] SevenZip failed: ${t.javaClass.simpleName} ${t.message}")
            false
        } finally {
            // Closed only after inArchive, which reads through it, has been closed.
            inStream.close()
        }
    }

    @Throws(FileNotFoundException::class, SevenZipException::class)
    fun extractFirstImageNaturalSorted(
        inArchive: IInArchive,
        workDir: File,
        destWebp: File,
    ): Boolean {
        val entries = ArrayList<Pair<Int, String>>()
        val numberOfItems = inArchive.numberOfItems
        for (i in 0 until numberOfItems) {
            // Folders are skipped; only file entries that pass isRealArchiveImageEntry are kept,
            // stored with their archive index.
            val isFolder = inArchive.getProperty(i, PropID.IS_FOLDER) as Boolean
            if (isFolder) continue
            val path = inArchive.getStringProperty(i, PropID.PATH)
            if (!ImageUtil.isRealArchiveImageEntry(path)) continue
            entries.add(i to path)
        }
        if (entries.isEmpty()) {
            Logger.i("[SMB][PreadCover] no image entries")
            return false
        }
        // The entries are ordered by compareNaturalFilenameAscending on their paths, and the first
        // one becomes the cover.
        entries.sortWith { a, b -> compareNaturalFilenameAscending(a.second, b.second) }
        val (index, entryPath) = entries.first()
        Logger.i("[SMB][PreadCover] cover entry index=$index path=$entryPath")

        // The nanoTime suffix gives each call its own temp name inside workDir.
        val rawTmp = File(workDir, ".smb_pread_cov_${System.nanoTime()}.tmp")
        try {
            rawTmp.outputStream().use { os ->
                val seq = SequentialOutSteam(os)
                // Writes just this entry through the sequential stream. A non-OK result returns
                // false, and the temp file is still deleted.
                val pr = inArchive.extractSlow(index, seq)
                seq.close()
                if (pr != ExtractOperationResult.OK) {
                    Logger.w("[SMB][PreadCover] extractSlow result=$pr")
                    return false
                }
            }
            destWebp.parentFile?.mkdirs()
            CoverCacheEncoder.finalizeRawCoverFile(rawTmp, destWebp)
            // Success requires the destination to exist with a nonzero length after encoding.
            return destWebp.isFile && destWebp.length() > 0L
        } finally {
            // Runs on every exit, including the early return and exceptions thrown to the caller.
            rawTmp.delete()
        }
    }

    private fun detectFormat(byteArray: ByteArray): SimpleArchiveFormat {
        if (byteArray.size < 8) return SimpleArchiveFormat.UNKNOWN
        for (format in SimpleArchiveFormat.values()) {
            // When the RAR signature matches, the RAR5 check decides between RAR5 and RAR. Other
            // formats are tried in enum order, and the first match wins.
            if (format == SimpleArchiveFormat.RAR && format.checkMethod(byteArray)) {
                return if (SimpleArchiveFormat.RAR5.checkMethod(byteArray)) {
                    SimpleArchiveFormat.RAR5
                } else {
                    SimpleArchiveFormat.RAR
                }
            }
            if (format.checkMethod(byteArray)) return format
        }
        return SimpleArchiveFormat.UNKNOWN
    }

}

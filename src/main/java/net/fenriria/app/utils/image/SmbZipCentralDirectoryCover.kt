/*
 * Reads a ZIP archive through random-access preads on a PreadSession, without reading the whole
 * file. Both public entry points first call resolveZipCentralDirectory, which locates the end
 * record (and the ZIP64 record when needed) and returns the central directory bounds. If the
 * session is a BlockCachingPreadSession, it is then given the CD offset. Next, the 46-byte central
 * records are walked in order. tryBuildZipCatalogForReader turns image entries into ArchivePage
 * objects. extractFirstImageCover tries eligible image entries one by one through extractMember,
 * until one produces a non-empty cover file. The object holds only constants, so calls share no
 * state.
 */
package net.fenriria.app.utils.image

import android.util.SparseArray
import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.DataFormatException
import java.util.zip.Inflater
import kotlin.math.min
import net.fenriria.app.model.ArchivePage
import net.fenriria.network.BlockCachingPreadSession
import net.fenriria.network.PreadSession

/**
 * 在 pread 上解析 EOCD / CD / Local Header，
 * 可选 [Inflater] 仅解压**第一张可用图像**，供封面复用。
 *
 * 支持：ZIP64；多磁盘/AES 中止。
 */
object SmbZipCentralDirectoryCover {

    /**
     * Signatures are compared against u32le results, so they are written as the little-endian
     * 32-bit value of each record's first four bytes.
     */
    private const val SIG_CENTRAL = 0x02014B50L
    private const val SIG_LOCAL = 0x04034B50L
    private const val SIG_ZIP64_EOCD = 0x06064B50L
    private const val SIG_ZIP64_LOCATOR = 0x07064B50L

    /**
     * The end record is 22 fixed bytes plus a comment of up to 65535 bytes, so it must start
     * within the last 65557 bytes of the file.
     */
    private const val MAX_EOCD_SEARCH = 22 + 65535
    /**
     * Used as both the pread copy chunk and the inflater buffer size, 1 MiB each.
     */
    private const val READ_CHUNK = 1024 * 1024
    /**
     * This is 83,886,080 bytes; the cover search skips larger entries and extractMember rejects
     * them.
     */
    private const val MAX_COMPRESSED_ENTRY_BYTES = 80L * 1024 * 1024

    /**
     * 中央目录解析结果：条目总数、图像页及其按 CD 序号的索引、图像总大小。
     */
    data class BuiltZipCatalog(
        val totalCentralEntries: Int,
        val imagePages: ArrayList<ArchivePage>,
        val hashtable: SparseArray<ArchivePage>,
        val totalImageSize: Long
    )

    /**
     * 一次遍历 CD 构建 ZIP 目录；设置了密码或遇到加密/多磁盘/AES 条目时返回 null。
     */
    fun tryBuildZipCatalogForReader(session: PreadSession, password: String?): BuiltZipCatalog? {
        /**
         * A non-empty password returns null before any read, so no listing is attempted for
         * protected archives.
         */
        if (!password.isNullOrEmpty()) {
            Logger.i("[SMB][ZipCatalog] skip central-dir listing (password set)")
            return null
        }
        val fileSize = session.size
        val layout = resolveZipCentralDirectory(session, fileSize) ?: run {
            Logger.w("[SMB][ZipCatalog] resolve central dir failed size=$fileSize")
            return null
        }
        (session as? BlockCachingPreadSession)?.ingestBlockAlignedTailAfterZipCdKnown(layout.cdOffset)
        /**
         * The ZIP64 count is 64-bit, but the loop index and page numbers are Int, so larger counts
         * are refused instead of truncated.
         */
        if (layout.totalEntries > Int.MAX_VALUE) {
            Logger.w("[SMB][ZipCatalog] entry count overflow")
            return null
        }
        val total = layout.totalEntries.toInt()
        var pos = layout.cdOffset
        val imagePages = ArrayList<ArchivePage>()
        val hashtable = SparseArray<ArchivePage>()
        var totalImageSize = 0L
        var i = 0
        while (i < total) {
            // Running out of file ends the loop early; the i != total check below then turns this
            // into null.
            if (pos + 46 > fileSize) break
            val fixed = ByteArray(46)
            if (session.pread(fixed, pos, fixed.size) != fixed.size) return null
            if (u32le(fixed, 0) != SIG_CENTRAL) {
                Logger.w("[SMB][ZipCatalog] bad central sig at $pos")
                return null
            }
            // The fixed record holds flags at 8, sizes at 20/24, name/extra/comment lengths at
            // 28/30/32, disk start at 34 and local header offset at 42.
            val flags = u16le(fixed, 8)
            val diskStart = u16le(fixed, 34)
            if (diskStart != 0) {
                Logger.i("[SMB][ZipCatalog] abort multi-disk (disk=$diskStart)")
                return null
            }
            // Bit 0 marks encryption; here one such entry abandons the whole catalog, whereas the
            // cover path only skips it.
            if (flags and 0x0001 != 0) {
                Logger.i("[SMB][ZipCatalog] abort encrypted entry")
                return null
            }
            val compM = u32le(fixed, 20)
            val uncomp = u32le(fixed, 24)
            val nameLen = u16le(fixed, 28)
            val extraLen = u16le(fixed, 30)
            val commentLen = u16le(fixed, 32)
            val localOffM = u32le(fixed, 42)
            val nameBuf = ByteArray(nameLen)
            if (nameLen > 0 && session.pread(nameBuf, pos + 46, nameLen) != nameLen) return null
            val extraBuf = ByteArray(extraLen)
            if (extraLen > 0 && session.pread(extraBuf, pos + 46 + nameLen, extraLen) != extraLen) {
                return null
            }
            // Only fields whose 32-bit value is saturated at 0xFFFFFFFF are looked up in the ZIP64
            // block, because only those are stored there.
            val z64 = parseZip64ExtraForCentral(
                extraBuf,
                needComp = compM == 0xFFFFFFFFL,
                needUncomp = uncomp == 0xFFFFFFFFL,
                needOff = localOffM == 0xFFFFFFFFL
            )
            // Falls back to the 32-bit header value when no ZIP64 value was found.
            val compressedSize = if (z64?.compressed != null) z64.compressed!! else compM
            val uncompressedSize = if (z64?.uncompressed != null) z64.uncompressed!! else uncomp
            if (hasAesVendorExtra(extraBuf)) {
                Logger.i("[SMB][ZipCatalog] abort WinZip AES entry")
                return null
            }
            // Names are always decoded as UTF-8, whatever general-purpose flag bit 11 says.
            val entryName = String(nameBuf, Charsets.UTF_8)
            if (!entryName.endsWith("/") && ImageUtil.isRealArchiveImageEntry(entryName)) {
                // Keeps the last path segment, e.g. "ch1/p01.jpg" gives "p01.jpg"; the full name
                // is kept as the entry path.
                val baseName = entryName.substringAfterLast('/').ifEmpty { entryName }
                // 以 CD 序号作为页编号与索引键，图像序号取当前已收集的页数
                val page = ArchivePage(
                    i,
                    baseName,
                    entryName,
                    "",
                    uncompressedSize,
                    compressedSize,
                    uncompressedSize,
                    0L,
                    indexInArray = imagePages.size,
                )
                // Keys are central directory positions, so they have gaps. For entries [dir/,
                // a.jpg, notes.txt, b.jpg], the keys are 1 and 3 while indexInArray is 0 and 1.
                hashtable.put(i, page)
                imagePages.add(page)
                totalImageSize += uncompressedSize
            }
            // The next record starts right after the 46 fixed bytes plus the three variable-length
            // parts.
            pos = pos + 46 + nameLen + extraLen + commentLen
            i++
        }
        /**
         * True only when the loop stopped because the file ended before all declared records were
         * read.
         */
        if (i != total) {
            Logger.w("[SMB][ZipCatalog] walked $i entries, expected $total")
            return null
        }
        Logger.i("[SMB][ZipCatalog] central-dir ok total=$total images=${imagePages.size}")
        return BuiltZipCatalog(total, imagePages, hashtable, totalImageSize)
    }

    /**
     * @param destWebp 最终 webp 路径
     * @param workDir 临时文件（.zipcov_*）所在目录
     * @return 成功并写入 [destWebp]
     */
    fun extractFirstImageCover(
        session: PreadSession,
        password: String?,
        destWebp: File,
        workDir: File
    ): Boolean {
        // Same password gate as the catalog path, so protected archives never reach the extraction
        // code here.
        if (!password.isNullOrEmpty()) {
            Logger.i("[SMB][ZipCover] central-dir path skipped (password set)")
            return false
        }
        val fileSize = session.size
        val layout = resolveZipCentralDirectory(session, fileSize) ?: run {
            Logger.w("[SMB][ZipCover] EOCD not found size=$fileSize")
            return false
        }
        (session as? BlockCachingPreadSession)?.ingestBlockAlignedTailAfterZipCdKnown(layout.cdOffset)
        val totalEntries = layout.totalEntries
        var pos = layout.cdOffset
        var i = 0L
        // Unlike the catalog walk, reaching the file end just ends the search and falls through to
        // the "no suitable image" result.
        while (i < totalEntries && pos + 46 <= fileSize) {
            val fixed = ByteArray(46)
            if (session.pread(fixed, pos, fixed.size) != fixed.size) return false
            if (u32le(fixed, 0) != SIG_CENTRAL) {
                Logger.w("[SMB][ZipCover] bad central sig at $pos")
                return false
            }
            val flags = u16le(fixed, 8)
            // Compression method at offset 10: 0 is stored, 8 is deflate.
            val method = u16le(fixed, 10)
            val compM = u32le(fixed, 20)
            val uncomp = u32le(fixed, 24)
            val nameLen = u16le(fixed, 28)
            val extraLen = u16le(fixed, 30)
            val commentLen = u16le(fixed, 32)
            val localOffM = u32le(fixed, 42)
            val nameBuf = ByteArray(nameLen)
            if (nameLen > 0) {
                val n = session.pread(nameBuf, pos + 46, nameLen)
                if (n != nameLen) return false
            }
            val extraBuf = ByteArray(extraLen)
            if (extraLen > 0) {
                val n = session.pread(extraBuf, pos + 46 + nameLen, extraLen)
                if (n != extraLen) return false
            }
            val label = parseZip64ExtraForCentral(
                extraBuf,
                needComp = compM == 0xFFFFFFFFL,
                needUncomp = uncomp == 0xFFFFFFFFL,
                needOff = localOffM == 0xFFFFFFFFL
            )
            val compressedSize = if (label?.compressed != null) label.compressed!! else compM
            val uncompressedSize = if (label?.uncompressed != null) label.uncompressed!! else uncomp
            // The local header offset is needed to find the entry's data; the ZIP64 value replaces
            // a saturated 32-bit offset.
            val localHdrOffset = if (label?.localHeaderOffset != null) {
                label.localHeaderOffset!!
            } else {
                localOffM
            }
            val fname = String(nameBuf, Charsets.UTF_8)
            // Position and counter advance before the filters so that every continue below moves
            // cleanly to the next record.
            pos = pos + 46 + nameLen + extraLen + commentLen
            i++

            if (fname.endsWith("/") || !isImageFileName(fname)) {
                continue
            }
            if (flags and 1 != 0) {
                Logger.i("[SMB][ZipCover] skip encrypted entry $fname")
                continue
            }
            if (hasAesVendorExtra(extraBuf)) {
                Logger.i("[SMB][ZipCover] skip AES entry $fname")
                continue
            }
            // Only stored and deflated data can be handled by extractMember, so any other method
            // is skipped.
            if (method != 0 && method != 8) {
                Logger.i("[SMB][ZipCover] skip unsupported method=$method for $fname")
                continue
            }
            if (compressedSize > MAX_COMPRESSED_ENTRY_BYTES) {
                Logger.w("[SMB][ZipCover] skip huge compressed entry size=$compressedSize name=$fname")
                continue
            }
            Logger.i(
                "[SMB][ZipCover] pick entry name=$fname method=$method comp=$compressedSize " +
                    "uncomp=$uncompressedSize localOff=$localHdrOffset"
            )
            // A failed extraction does not end the search; the loop moves on to the next eligible
            // image, and the first success returns true.
            if (extractMember(
                    session,
                    fileSize,
                    localHdrOffset,
                    method,
                    compressedSize,
                    uncompressedSize,
                    destWebp,
                    workDir
                )
            ) {
                return true
            }
        }
        Logger.w("[SMB][ZipCover] no suitable image entry in CD (entries=$totalEntries)")
        return false
    }

    /**
     * Raw values from the classic end record. eocdFileOffset is the absolute position of its
     * signature, used to find the ZIP64 locator 20 bytes earlier.
     */
    private data class EocdResult(
        val totalEntries: Long,
        val cdSize: Long,
        val cdOffset: Long,
        val eocdFileOffset: Long
    )

    /**
     * Bounds checked by resolveZipCentralDirectory: entries > 0 and the directory lies inside the
     * file.
     */
    private data class ZipCentralLayout(
        val fileSize: Long,
        val cdOffset: Long,
        val cdSize: Long,
        val totalEntries: Long
    )

    /** EOCD（必要时 ZIP64）解析，供 [tryBuildZipCatalogForReader] 与 [extractFirstImageCover] 共用。 */
    private fun resolveZipCentralDirectory(session: PreadSession, fileSize: Long): ZipCentralLayout? {
        /**
         * A file shorter than one bare end record (22 bytes) cannot be a ZIP.
         */
        if (fileSize < 22) return null
        val eocd = findEocd(session, fileSize) ?: return null
        var cdOffset = eocd.cdOffset
        var totalEntries = eocd.totalEntries
        var cdSize = eocd.cdSize
        /**
         * Any saturated classic field signals ZIP64. If no ZIP64 record is found, the classic
         * values stay and are checked against the real directory below.
         */
        if (eocd.totalEntries == 0xFFFFL || eocd.cdSize == 0xFFFFFFFFL || eocd.cdOffset == 0xFFFFFFFFL) {
            val z64 = findZip64Eocd(session, fileSize, eocd.eocdFileOffset)
            if (z64 != null) {
                cdOffset = z64.cdOffset
                totalEntries = z64.totalEntries
                cdSize = z64.cdSize
                Logger.i("[SMB][ZipCover] zip64 EOCD meta cdOff=$cdOffset cdSize=$cdSize entries=$totalEntries")
            }
        }
        /**
         * Even unsaturated values must point at a central record signature; if they do not, a
         * ZIP64 record is required, otherwise the result is null.
         */
        if (!isCentralDirAt(session, cdOffset)) {
            val z64 = findZip64Eocd(session, fileSize, eocd.eocdFileOffset) ?: return null
            cdOffset = z64.cdOffset
            totalEntries = z64.totalEntries
            cdSize = z64.cdSize
            Logger.i("[SMB][ZipCover] zip64 EOCD (CD mismatch) cdOff=$cdOffset entries=$totalEntries")
        }
        /**
         * An empty archive (0 entries) fails here too. For example, offset 1000 with size 500 in a
         * 1400-byte file fails because 1500 > 1400.
         */
        if (totalEntries <= 0L || cdSize <= 0L || cdOffset < 0L || cdOffset + cdSize > fileSize) {
            Logger.w("[SMB][ZipCover] invalid CD bounds off=$cdOffset size=$cdSize fileSize=$fileSize")
            return null
        }
        return ZipCentralLayout(fileSize, cdOffset, cdSize, totalEntries)
    }

    private fun findEocd(session: PreadSession, fileSize: Long): EocdResult? {
        // Files smaller than the search window are read whole; a short read of the tail gives
        // null.
        val toRead = min(MAX_EOCD_SEARCH.toLong(), fileSize).toInt()
        val tail = ByteArray(toRead)
        val start = fileSize - toRead
        if (session.pread(tail, start, tail.size) != tail.size) return null
        // 从后向前找 EOCD
        for (i in tail.size - 22 downTo 0) {
            if (tail[i] == 0x50.toByte() && tail[i + 1] == 0x4B.toByte() &&
                tail[i + 2] == 0x05.toByte() && tail[i + 3] == 0x06.toByte()
            ) {
                val commentLen = u16le(tail, i + 20)
                val eocdFileOffset = start + i
                // A candidate whose declared comment would run past the file end is treated as a
                // false match, and the scan continues earlier.
                if (eocdFileOffset + 22 + commentLen > fileSize) continue
                val cdSize = u32le(tail, i + 12) and 0xFFFFFFFFL
                val cdOffset = u32le(tail, i + 16) and 0xFFFFFFFFL
                val diskEntries = u16le(tail, i + 8).toLong()
                // The total entry count at offset 10 is the one used; the per-disk count at offset
                // 8 only triggers a warning when it differs.
                val totalChk = u16le(tail, i + 10).toLong()
                if (diskEntries != totalChk) {
                    Logger.w("[SMB][ZipWarning] EOCD diskEntries=$diskEntries total=$totalChk")
                }
                return EocdResult(
                    totalEntries = totalChk,
                    cdSize = cdSize,
                    cdOffset = cdOffset,
                    eocdFileOffset = eocdFileOffset
                )
            }
        }
        return null
    }

    private data class Zip64Eocd(val totalEntries: Long, val cdSize: Long, val cdOffset: Long)

    private fun findZip64Eocd(session: PreadSession, fileSize: Long, eocdOffset: Long): Zip64Eocd? {
        // Locator 紧邻在 EOCD 之前，大小 20 字节
        if (eocdOffset < 20) return null
        /**
         * The locator holds its signature at 0 and the 64-bit offset of the ZIP64 end record at 8.
         */
        val locReader = ByteArray(20)
        val locOff = eocdOffset - 20
        if (session.pread(locReader, locOff, locReader.size) != locReader.size) return null
        if (u32le(locReader, 0) != SIG_ZIP64_LOCATOR) return null
        val z64Off = u64le(locReader, 8)
        /**
         * A u64 with the top bit set reads as negative, so the < 0 test catches it. The fixed
         * ZIP64 record is 56 bytes.
         */
        if (z64Off < 0 || z64Off + 56 > fileSize) return null
        val z64 = ByteArray(56)
        if (session.pread(z64, z64Off, z64.size) != z64.size) return null
        if (u32le(z64, 0) != SIG_ZIP64_EOCD) return null
        /**
         * Offsets 32, 40 and 48 of the ZIP64 end record hold the total entries, the directory size
         * and the directory offset.
         */
        val total = u64le(z64, 32)
        val cdSize = u64le(z64, 40)
        val cdOff = u64le(z64, 48)
        return Zip64Eocd(
            totalEntries = total,
            cdSize = cdSize,
            cdOffset = cdOff
        )
    }

    /**
     * Checks only the 4-byte signature at the offset; a negative offset or a short read counts as
     * no directory.
     */
    private fun isCentralDirAt(session: PreadSession, offset: Long): Boolean {
        if (offset < 0) return false
        val t = ByteArray(4)
        if (session.pread(t, offset, 4) != 4) return false
        return u32le(t, 0) == SIG_CENTRAL
    }

    private fun isImageFileName(entryName: String): Boolean {
        return ImageUtil.isRealArchiveImageEntry(entryName)
    }

    /**
     * Each field is null when it was not requested or not present in the extra data.
     */
    private data class Zip64Sizes(
        val compressed: Long? = null,
        val uncompressed: Long? = null,
        val localHeaderOffset: Long? = null
    )

    /**
     * Walks the extra field as id/length/data blocks and reads block id 1, the ZIP64 extension.
     * Its 8-byte values come in the order uncompressed, compressed, offset, but only for the
     * fields requested, so q advances only past those. With only needComp, the first 8 bytes are
     * the compressed size.
     */
    private fun parseZip64ExtraForCentral(
        extra: ByteArray,
        needComp: Boolean,
        needUncomp: Boolean,
        needOff: Boolean
    ): Zip64Sizes? {
        if (extra.isEmpty()) return null
        var p = 0
        var comp: Long? = null
        var uncomp: Long? = null
        var off: Long? = null
        while (p + 4 <= extra.size) {
            val id = u16le(extra, p)
            val len = u16le(extra, p + 2)
            val data = p + 4
            // A block whose length runs past the buffer stops the walk; values already read are
            // kept.
            if (data + len > extra.size) break
            if (id == 1 && len > 0) {
                var q = data
                if (needUncomp && q + 8 <= data + len) {
                    uncomp = u64le(extra, q); q += 8
                }
                if (needComp && q + 8 <= data + len) {
                    comp = u64le(extra, q); q += 8
                }
                if (needOff && q + 8 <= data + len) {
                    off = u64le(extra, q)
                }
            }
            p = data + len
        }
        /**
         * Returns null when no requested value was found, so callers fall back to the 32-bit
         * header values.
         */
        if (comp != null || uncomp != null || off != null) {
            return Zip64Sizes(comp, uncomp, off)
        }
        return null
    }

    /**
     * The local variant carries only the two sizes, because a local header has no offset field.
     */
    private data class LocalZip64(val compressed: Long? = null, val uncompressed: Long? = null)

    /** 本地头 extra 中的 ZIP64 扩展（只取压缩/非压缩大小，与 CD 中顺序一致） */
    private fun parseZip64ExtraForLocal(extra: ByteArray, needComp: Boolean, needUncomp: Boolean): LocalZip64? {
        if (extra.isEmpty()) return null
        var p = 0
        var comp: Long? = null
        var uncomp: Long? = null
        while (p + 4 <= extra.size) {
            val id = u16le(extra, p)
            val len = u16le(extra, p + 2)
            val data = p + 4
            if (data + len > extra.size) break
            if (id == 1 && len > 0) {
                var q = data
                if (needUncomp && q + 8 <= data + len) { uncomp = u64le(extra, q); q += 8 }
                if (needComp && q + 8 <= data + len) { comp = u64le(extra, q) }
            }
            p = data + len
        }
        if (comp != null || uncomp != null) return LocalZip64(comp, uncomp)
        return null
    }

    private fun extractMember(
        session: PreadSession,
        fileSize: Long,
        localHeaderOffset: Long,
        method: Int,
        expectedCompSize: Long,
        expectedUncompSize: Long,
        destWebp: File,
        workDir: File
    ): Boolean {
        // The fixed local header is 30 bytes: flags at 6, sizes at 18/22, name and extra lengths
        // at 26/28.
        val lh = ByteArray(30)
        if (session.pread(lh, localHeaderOffset, lh.size) != lh.size) return false
        if (u32le(lh, 0) != SIG_LOCAL) {
            Logger.w("[SMB][ZipCover] bad local header sig at $localHeaderOffset")
            return false
        }
        val flags = u16le(lh, 6)
        // These are var because a ZIP64 block in the local extra may replace saturated values.
        var compLH = u32le(lh, 18)
        var uncompLH = u32le(lh, 22)
        val fnLen = u16le(lh, 26)
        val exLen = u16le(lh, 28)
        val fnBuf = ByteArray(fnLen)
        if (fnLen > 0) {
            if (session.pread(fnBuf, localHeaderOffset + 30, fnLen) != fnLen) return false
        }
        // The local extra is read separately because its length can differ from the central one,
        // which affects where the data begins.
        val exBuf = ByteArray(exLen)
        if (exLen > 0) {
            if (session.pread(exBuf, localHeaderOffset + 30 + fnLen, exLen) != exLen) return false
        }
        val z2 = parseZip64ExtraForLocal(
            exBuf,
            needComp = compLH == 0xFFFFFFFFL,
            needUncomp = uncompLH == 0xFFFFFFFFL
        )
        if (z2 != null) {
            if (z2.compressed != null) compLH = z2.compressed!!
            if (z2.uncompressed != null) uncompLH = z2.uncompressed!!
        }
        if (hasAesVendorExtra(exBuf)) {
            Logger.w("[SMB][ZipCover] local header has AES extra")
            return false
        }
        // Central directory sizes are preferred; the local values are used only when the CD value
        // is 0 or still saturated. For example, CD 0 with local 5000 gives 5000. If both are 0,
        // the size stays 0, nothing is copied, and the empty raw file later fails the length
        // check.
        var compSize = expectedCompSize
        if (compSize <= 0L || compSize == 0xFFFFFFFFL) {
            compSize = if (compLH > 0L && compLH != 0xFFFFFFFFL) compLH else compSize.coerceAtLeast(compLH)
        }
        var uncompSize = expectedUncompSize
        if (uncompSize <= 0L || uncompSize == 0xFFFFFFFFL) {
            uncompSize = if (uncompLH > 0L && uncompLH != 0xFFFFFFFFL) uncompLH
            else uncompSize.coerceAtLeast(uncompLH)
        }
        // The local encryption flag is checked again, since it is read from a different header
        // than the CD flag.
        if (flags and 1 != 0) return false
        // A negative size can only come from a ZIP64 value with the top bit set.
        if (compSize > MAX_COMPRESSED_ENTRY_BYTES || compSize < 0) return false
        // The data starts right after the local header's own name and extra, not the central ones.
        val dataOff = localHeaderOffset + 30 + fnLen + exLen
        if (dataOff + compSize > fileSize) {
            Logger.w("[SMB][ZipCover] data out of range dataOff=$dataOff comp=$compSize fileSize=$fileSize")
            return false
        }
        // Dot-prefixed names with nanoTime suffixes keep the two temp files distinct inside
        // workDir.
        val compTmp = File(workDir, ".zipcov_c_${System.nanoTime()}.bin")
        val rawTmp = File(workDir, ".zipcov_r_${System.nanoTime()}.img")
        var ok = false
        try {
            // Returning from inside use still closes the stream, and the finally block removes the
            // partial file.
            FileOutputStream(compTmp).use { out ->
                var p = dataOff
                var remain = compSize
                val buf = ByteArray(READ_CHUNK)
                while (remain > 0) {
                    val n = min(remain, READ_CHUNK.toLong()) .toInt()
                    val r = session.pread(buf, p, n)
                    // Zero or a negative count is treated as failure, so a stalled read cannot
                    // loop forever.
                    if (r <= 0) {
                        Logger.e("[SMB][ZipCover] pread failed at $p want=$n")
                        return false
                    }
                    out.write(buf, 0, r)
                    p += r
                    remain -= r
                }
            }
            when (method) {
                0 -> {
                    // For stored data, a size mismatch is only logged; the copied bytes are used
                    // as they are.
                    if (uncompSize > 0L && uncompSize != compSize) {
                        Logger.w("[SMB][ZipCover] STORED size mismatch comp=$compSize uncomp=$uncompSize")
                    }
                    // Tries a rename first; if that fails, it copies and deletes, and a thrown
                    // copy error yields false.
                    ok = compTmp.renameTo(rawTmp) || runCatching {
                        compTmp.copyTo(rawTmp, overwrite = true)
                        compTmp.delete()
                        true
                    }.getOrDefault(false)
                }
                8 -> {
                    // The declared uncompressed size caps the inflated output; see
                    // inflateFileToFile.
                    ok = inflateFileToFile(compTmp, rawTmp, uncompSize)
                }
                else -> ok = false
            }
            if (!ok || !rawTmp.isFile || rawTmp.length() == 0L) {
                Logger.e("[SMB][ZipCover] decompress failed method=$method rawLen=${rawTmp.length()}")
                return false
            }
            destWebp.parentFile?.mkdirs()
            // The result is judged only by the destination file existing and being non-empty.
            // Exceptions from this call are not caught here, though the finally block still
            // removes the temp files.
            CoverCacheEncoder.finalizeRawCoverFile(rawTmp, destWebp)
            ok = destWebp.isFile && destWebp.length() > 0L
            return ok
        } finally {
            runCatching { if (compTmp.exists()) compTmp.delete() }
            runCatching { if (rawTmp.exists()) rawTmp.delete() }
        }
    }

    private fun inflateFileToFile(compFile: File, outFile: File, expectedUncomp: Long): Boolean {
        // Uses nowrap mode because ZIP method 8 data is raw deflate, without a zlib header or
        // checksum.
        val inflater = Inflater(true)
        return try {
            val inBuf = ByteArray(READ_CHUNK)
            val outBuf = ByteArray(READ_CHUNK)
            var inEof = false
            // After EOF, one empty input is given, so the no-progress state can be told apart from
            // a simple need for more bytes.
            var emptyFed = false
            var written = 0L
            FileOutputStream(outFile).use { fos ->
                FileInputStream(compFile).use { fis ->
                    while (!inflater.finished()) {
                        if (inflater.needsInput()) {
                            if (!inEof) {
                                val n = fis.read(inBuf)
                                if (n == -1) {
                                    inEof = true
                                } else {
                                    inflater.setInput(inBuf, 0, n)
                                }
                            } else if (!emptyFed) {
                                inflater.setInput(ByteArray(0), 0, 0)
                                emptyFed = true
                            }
                        }
                        val progress = try {
                            inflater.inflate(outBuf)
                        } catch (e: DataFormatException) {
                            Logger.e("[SMB][ZipCover] inflate DataFormatException: ${e.message}")
                            return false
                        }
                        if (progress > 0) {
                            // Output beyond the declared size is an error, e.g. 900 written plus
                            // 200 new exceeds 1000. With a declared size of 0, any output fails.
                            if (written + progress > expectedUncomp) {
                                Logger.w(
                                    "[SMB][ZipCover] inflate output exceeds declared size $expectedUncomp"
                                )
                                return false
                            }
                            fos.write(outBuf, 0, progress)
                            written += progress
                        } else if (inEof && emptyFed && inflater.needsInput()) {
                            // 输入已耗尽且无进展：压缩数据被截断，停止
                            break
                        }
                    }
                }
            }
            // A length mismatch is only logged; any non-empty output counts as success.
            if (expectedUncomp > 0L && outFile.length() != expectedUncomp) {
                Logger.w("[SMB][ZipCover] inflate length ${outFile.length()} expected $expectedUncomp")
            }
            outFile.length() > 0L
        } finally {
            // end releases the inflater's native memory, and it runs on every path, including the
            // early returns inside the loop.
            inflater.end()
        }
    }

    /**
     * 0x9901 is the WinZip AES extra field id. The walk stops when fewer than 4 header bytes
     * remain, and block lengths are not checked against the buffer.
     */
    private fun hasAesVendorExtra(ex: ByteArray): Boolean {
        var p = 0
        while (p + 4 <= ex.size) {
            val id = u16le(ex, p)
            val len = u16le(ex, p + 2)
            if (id == 0x9901) return true
            p += 4 + len
        }
        return false
    }

    /**
     * All readers are little-endian. u32le yields 0..4294967295 as a Long, so 0xFFFFFFFF
     * comparisons work; u64le values with the top bit set come out negative.
     */
    private fun u16le(b: ByteArray, o: Int): Int =
        (b[o].toInt() and 0xFF) or ((b[o + 1].toInt() and 0xFF) shl 8)

    private fun u32le(b: ByteArray, o: Int): Long =
        ((u16le(b, o).toLong() and 0xFFFF) or ((u16le(b, o + 2).toLong() and 0xFFFF) shl 16)) and 0xFFFFFFFFL

    private fun u64le(b: ByteArray, o: Int): Long {
        var v = 0L
        for (i in 0..7) {
            v = v or ((b[o + i].toLong() and 0xFFL) shl (i * 8))
        }
        return v
    }
}

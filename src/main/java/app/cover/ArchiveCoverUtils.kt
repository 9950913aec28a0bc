/*
 * Builds cover thumbnails for archives and reads ZIP metadata, using positional reads (pread) on a
 * session or BlockPreadCache so only the needed byte ranges are fetched. For ZIP input,
 * findCentralDirectory locates the directory from the end record, with ZIP64 fallbacks. The
 * directory is then either turned into a page catalog or walked to pick the first usable image,
 * whose stored or deflated bytes are copied and decoded into temp files. Archives given to
 * extractSevenZipCover are identified from their first 8 bytes and opened with SevenZipJBinding,
 * and the image with the lowest path string is extracted. Both cover paths end in compressAndMove,
 * which shrinks the image to at most 512 pixels on the long side or falls back to a plain copy;
 * cache keys are SHA-256 digests of the source URI, and little-endian readers back all header
 * parsing.
 */
package app.cover

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.util.SparseArray
import app.archive2.ArchiveKind
import app.archive2.GzipFormat
import app.archive2.PdfArchiveOpener
import app.archive2.Rar5Format
import app.archive2.RarFormat
import app.archive2.SevenZipFormat
import app.archive2.UnknownFormat
import app.archive2.ZipFormat
import app.biometric.AppUtils
import app.bookmark2.LocalContentProtocol
import app.document.DocumentEntry
import app.drive.AppLog
import app.layout.Density
import app.layout.SizeConstraints
import app.source.BlockPreadCache
import app.source.PreadInStream
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.zip.DataFormatException
import java.util.zip.Inflater
import kotlin.math.roundToInt
import net.sf.sevenzipjbinding.ExtractOperationResult
import net.sf.sevenzipjbinding.IInArchive
import net.sf.sevenzipjbinding.ISequentialOutStream
import net.sf.sevenzipjbinding.PropID
import net.sf.sevenzipjbinding.SevenZip
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.FileObject
import net.fenriria.network.PreadSession

/**
 * Holds no mutable state of its own; the only locking is the synchronized block around SevenZip
 * opening in extractSevenZipCover.
 */
object ArchiveCoverUtils {

    /**
     * Eight-byte marker that findRarSignature compares byte by byte; the header check in
     * extractSevenZipCover does not use it.
     */
    val rarSignature = byteArrayOf(0x52, 0x61, 0x72, 0x21, 0x1A, 0x07, 0x01, 0x00)

    /**
     * Cache file name for a key from uriCacheKey: "cover_" followed by the 64 hex digits and the
     * ".webp" suffix.
     */
    fun coverFileName(cacheKey: String) = "cover_$cacheKey.webp"

    /**
     * Hashes a composed description of the URI, so equal URI strings always give the same
     * 64-character lowercase hex key.
     */
    fun uriCacheKey(uri: Uri): String {
        // The lowercased scheme and host and the path come first, then the full URI string, all
        // joined by '|'. Missing parts add empty strings, and because the full string is always
        // appended, any textual difference in the URI changes the key.
        val raw = "${uri.scheme.orEmpty().lowercase()}|${uri.host.orEmpty().lowercase()}|${uri.path.orEmpty()}|${uri}"
        return MessageDigest.getInstance("SHA-256").digest(raw.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }

    /**
     * For LocalContentProtocol.LOCAL files the key comes from stableStorageUri(); every other
     * protocol uses uri(). Either string is parsed and passed to uriCacheKey.
     */
    fun cacheKeyOfFile(fileObject: FileObject): String {
        val uri = Uri.parse(
            if (fileObject.protocolType == LocalContentProtocol.LOCAL) fileObject.stableStorageUri()
            else fileObject.uri()
        )
        return uriCacheKey(uri)
    }

    /**
     * Leading and trailing whitespace is trimmed before parsing, so a padded string gives the same
     * key as the bare one.
     */
    fun cacheKeyFromString(uriString: String): String = uriCacheKey(Uri.parse(uriString.trim()))

    /**
     * Returns (size, lastModified), and neither value is ever negative. Each value comes from
     * DocumentEntry first, and the content provider is queried only when that value is negative.
     * An unknown or failed query result becomes 0.
     */
    fun getUriMetadata(context: Context, uri: Uri): Pair<Long, Long> {
        val doc = DocumentEntry.fromUri(context, uri)
        var size = doc.size()
        // A -1 from queryLongColumn means unknown and is mapped to 0.
        if (size < 0) size = queryLongColumn(context, uri, OpenableColumns.SIZE,
            "[CoverCacheKey] query OpenableColumns.SIZE failed: ").let { if (it >= 0) it else 0L }
        // takeIf treats a negative timestamp as absent, so the elvis branch queries
        // COLUMN_LAST_MODIFIED.
        val lastModified = doc.lastModified().takeIf { it >= 0 }
            ?: queryLongColumn(context, uri, DocumentsContract.Document.COLUMN_LAST_MODIFIED,
                "[CoverCacheKey] query COLUMN_LAST_MODIFIED failed: ").let { if (it >= 0) it else 0L }
        return size to lastModified
    }

    /**
     * Reads one long column from the first row of a provider query. Returns -1 when the cursor is
     * null or empty, the column is missing or null, or the query throws; only the thrown case is
     * logged, with failurePrefix in front.
     */
    private fun queryLongColumn(context: Context, uri: Uri, column: String, failurePrefix: String): Long =
        try {
            // use closes the cursor on every path, including when getLong throws into the catch
            // below.
            context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { c ->
                if (c.moveToFirst()) {
                    val index = c.getColumnIndex(column)
                    if (index >= 0 && !c.isNull(index)) c.getLong(index) else -1L
                } else -1L
            } ?: -1L
        } catch (error: Exception) {
            AppLog.error(failurePrefix + error.message)
            -1L
        }

    /**
     * Computes a cover box from a packed size constraint and an aspect scale, then limits it to
     * 224 pixels on the long side. An unset width defaults to 360, and an unset height is width
     * divided by the clamped scale. Example: width 360 with scale 1.5 gives height 240, and
     * fitDimensions shrinks 360x240 to 224x149.
     */
    fun getCoverSize(size: Long, scale: Float): Pair<Int, Int> {
        // Clamping keeps a derived height between 0.625 and about 2.86 times the width.
        val ratio = scale.coerceIn(0.35f, 1.6f)
        // Each explicit side is clamped to 1..4096 before fitting, so a zero or oversized
        // constraint cannot yield an empty or huge box.
        val w = if (SizeConstraints.isWidthSet(size)) SizeConstraints.getWidth(size).coerceIn(1, 4096) else 360
        val h = if (SizeConstraints.isHeightSet(size)) SizeConstraints.getHeight(size).coerceIn(1, 4096)
        else (w / ratio).toInt().coerceIn(1, 4096)
        return fitDimensions(w, h, 224)
    }

    /**
     * The same fitting for a density-based box: 50 by 80 units converted by Density.toPixels, each
     * at least 1 pixel, then capped at 108 on the long side.
     */
    fun getDensitySize(density: Density): Pair<Int, Int> {
        val w = density.toPixels(50).coerceAtLeast(1)
        val h = density.toPixels(80).coerceAtLeast(1)
        return fitDimensions(w, h, 108)
    }

    /**
     * Scales both sides by one factor only when the longer side exceeds maxSide, truncating each
     * result; smaller boxes are returned unchanged. Example: 1000x500 with maxSide 224 uses factor
     * 0.224 and gives 224x112.
     */
    fun fitDimensions(width: Int, height: Int, maxSide: Int): Pair<Int, Int> {
        var w = width
        var h = height
        val max = maxOf(w, h)
        if (max > maxSide) {
            val scale = maxSide.toFloat() / max
            w = (w * scale).toInt().coerceAtLeast(1)
            // coerceAtLeast(1) keeps a thin box, such as 5000x2 at maxSide 224, from collapsing to
            // a zero height.
            h = (h * scale).toInt().coerceAtLeast(1)
        }
        return w to h
    }

    /** Packs the decoded bounds as width in the high and height in the low 32 bits. */
    fun File.readImageSize(): Long {
        // inJustDecodeBounds makes decodeFile read only the header and fill outWidth and outHeight
        // without allocating pixels; a file that cannot be decoded leaves them at -1.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(absolutePath, bounds)
        // Example: 800x600 packs to 0x00000320_00000258. The mask stops a -1 height from spilling
        // ones into the width half.
        return bounds.outWidth.toLong() shl 32 or (bounds.outHeight.toLong() and 0xFFFF_FFFFL)
    }

    /**
     * Writes a downscaled copy of an image file, at most 512 pixels on the long side, and returns
     * true only if the output ends up non-empty. The image is decoded twice: once for bounds and
     * once with a power-of-two sample size.
     */
    fun writeThumbnail(input: File, output: File): Boolean {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(input.absolutePath, bounds)
        // Input that is not a decodable image fails here, before any pixels are allocated.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return false

        val maxSide = maxOf(bounds.outWidth, bounds.outHeight)
        var sampleSize = 1
        // Picks the smallest power of two that brings the long side to 512 or less. A 3000-pixel
        // side tries 1500 and 750, then stops at 8 (375); a 1000-pixel side stops at 2 (500).
        while (maxSide / sampleSize > 512) sampleSize *= 2

        val options = BitmapFactory.Options().apply {
            inSampleSize = sampleSize
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        // An OutOfMemoryError during the full decode becomes a false result, and so does a null
        // bitmap.
        val decoded = try {
            BitmapFactory.decodeFile(input.absolutePath, options)
        } catch (error: OutOfMemoryError) {
            null
        } ?: return false
        var bitmap = decoded
        try {
            val width = bitmap.width
            val height = bitmap.height
            val max = maxOf(width, height)
            // The loop uses integer division, so a 1025-pixel side stops at sample 2 although
            // 1025/2 exceeds 512 before truncation. This exact resize trims anything the decoder
            // still returns above 512.
            if (max > 512) {
                val scale = 512f / max
                val scaled = Bitmap.createScaledBitmap(
                    bitmap,
                    (width * scale).roundToInt().coerceAtLeast(1),
                    (height * scale).roundToInt().coerceAtLeast(1),
                    true
                )
                // The original is recycled once the scaled copy exists, and the finally block
                // recycles whichever bitmap is current, so each bitmap is released once.
                bitmap.recycle()
                bitmap = scaled
            }
            output.parentFile?.mkdirs()
            // FileOutputStream creates or truncates the target, so an earlier cover at the same
            // path is overwritten.
            FileOutputStream(output).use { out ->
                when {
                    // On API 30 and above, images with alpha use lossless WebP and all others
                    // lossy WebP at quality 78. Older releases use PNG for alpha and JPEG at 82
                    // otherwise; PNG is lossless, so the 90 passed with it has no effect.
                    Build.VERSION.SDK_INT >= 30 && bitmap.hasAlpha() ->
                        bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, out)

                    Build.VERSION.SDK_INT >= 30 ->
                        bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 78, out)

                    else -> {
                        val format = if (bitmap.hasAlpha()) Bitmap.CompressFormat.PNG
                        else Bitmap.CompressFormat.JPEG
                        bitmap.compress(
                            format, if (format == Bitmap.CompressFormat.PNG) 90 else 82, out
                        )
                    }
                }
            }
            // The result of compress is not checked; success is judged by the file length alone.
            return output.length() > 0L
        } finally {
            bitmap.recycle()
        }
    }

    /**
     * Lists image pages from a ZIP central directory without reading local headers or file data.
     * Returns null for a password, a missing or invalid directory, a multi-disk, encrypted or
     * WinZip AES entry, a bad record signature, a short read, or a walk that does not match the
     * entry count. Callers therefore get either a complete catalog or none.
     */
    fun buildZipCatalog(session: PreadSession, password: String?): BuiltZipCatalog? {
        if (!password.isNullOrEmpty()) {
            AppLog.info("[SMB][ZipCatalog] skip central-dir listing (password set)")
            return null
        }
        val fileSize = session.size
        // findCentralDirectory has already applied ZIP64 values and checked that the directory
        // fits inside the file.
        val resolved = findCentralDirectory(session, fileSize) ?: run {
            AppLog.error("[SMB][ZipCatalog] resolve central dir failed size=" + fileSize)
            return null
        }
        var cdOffset = resolved.cdOffset
        (session as? BlockPreadCache)?.ingestZipTail(cdOffset)
        val totalEntries = resolved.totalEntries
        // SparseArray keys and the loop index are Int, so a count above Int.MAX_VALUE cannot be
        // walked.
        if (totalEntries > Int.MAX_VALUE.toLong()) {
            AppLog.error("[SMB][ZipCatalog] entry count overflow")
            return null
        }
        val n = totalEntries.toInt()
        // list keeps images in directory order, while map finds the same ArchivePage objects by
        // their position among all directory entries.
        val list = ArrayList<ArchivePage>()
        val map = SparseArray<ArchivePage>()
        var totalBytes = 0L
        var entryIndex = 0
        while (entryIndex < n) {
            // Each central record has a 46-byte fixed part, and its name, extra field and comment
            // follow at currentOffset.
            val currentOffset = cdOffset + 46
            // Breaking here leaves entryIndex below n, and the count check after the loop turns
            // that into null.
            if (currentOffset > fileSize) break
            val cdHeader = ByteArray(46)
            if (session.pread(cdHeader, cdOffset, 46) != 46) return null
            // Fixed-part fields used below, by byte offset: 8 flags, 20 compressed size, 24
            // uncompressed size, 28/30/32 name, extra and comment lengths, 34 disk number, 42
            // local header offset.
            if (readUint32LE(0, cdHeader) != 0x02014B50L) {
                AppLog.error("[SMB][ZipCatalog] bad central sig at " + cdOffset)
                return null
            }
            val diskNo = readUint16LE(34, cdHeader)
            if (diskNo != 0) {
                AppLog.info("[SMB][ZipCatalog] abort multi-disk (disk=" + diskNo + ")")
                return null
            }
            val flags = readUint16LE(8, cdHeader)
            // Bit 0 of the general-purpose flags marks an encrypted entry.
            if (flags and 1 != 0) {
                AppLog.info("[SMB][ZipCatalog] abort encrypted entry")
                return null
            }
            val nameLen = readUint16LE(28, cdHeader)
            val extraLen = readUint16LE(30, cdHeader)
            val commentLen = readUint16LE(32, cdHeader)
            var compressed = readUint32LE(20, cdHeader)
            var uncompressed = readUint32LE(24, cdHeader)
            val localHeaderOffset = readUint32LE(42, cdHeader)
            val name = ByteArray(nameLen).also { buffer ->
                if (nameLen > 0 && session.pread(buffer, currentOffset, nameLen) != nameLen) return null
            }
            val extra = ByteArray(extraLen).also { buffer ->
                if (extraLen > 0 &&
                    session.pread(buffer, currentOffset + nameLen, extraLen) != extraLen
                ) return null
            }
            // The ZIP64 extra supplies only the fields whose 32-bit value is saturated at
            // 0xFFFFFFFF; the other sizes keep their header values.
            val zip64 = parseZip64Extra(
                extra,
                compressed == 0xFFFFFFFFL,
                uncompressed == 0xFFFFFFFFL,
                localHeaderOffset == 0xFFFFFFFFL
            )
            if (zip64 != null) {
                zip64.compressed?.let { compressed = it }
                zip64.uncompressed?.let { uncompressed = it }
            }
            if (hasWinZipAesExtra(extra)) {
                AppLog.info("[SMB][ZipCatalog] abort WinZip AES entry")
                return null
            }

            // Names are always decoded as UTF-8.
            val entryName = String(name, Charsets.UTF_8)
            // The next record starts after the variable parts. Example: a 10-byte name with no
            // extra field or comment moves cdOffset from X to X+56.
            cdOffset = currentOffset + nameLen + extraLen + commentLen
            // Directory entries end in '/' and are skipped; only paths that
            // ImageEntries.isImagePath accepts become pages.
            val imagePages = !entryName.endsWith("/") && ImageEntries.isImagePath(entryName)

            if (imagePages) {
                // substringAfterLast keeps the whole path when it contains no '/', so
                // "dir/p01.jpg" gives "p01.jpg" and "p01.jpg" stays as it is.
                val baseName = entryName.substringAfterLast('/', entryName).ifEmpty { entryName }
                // index is the position among all central entries, and order is the position among
                // images. Example: for "dir/", "notes.txt", "p1.jpg" the page gets index 2 and
                // order 0.
                val page = ArchivePage(
                    index = entryIndex,
                    name = baseName,
                    path = entryName,
                    size = uncompressed,
                    compressedSize = compressed,
                    uncompressedSize = uncompressed,
                    offset = 0L,
                    order = list.size
                )
                map.put(entryIndex, page)
                list.add(page)
                // totalBytes adds up the declared uncompressed sizes of image pages only.
                totalBytes += uncompressed
            }
            entryIndex++
        }
        if (entryIndex != n) {
            AppLog.error("[SMB][ZipCatalog] walked " + entryIndex + " entries, expected " + n)
            return null
        }
        AppLog.info("[SMB][ZipCatalog] central-dir ok total=" + n + " images=" + list.size)
        // indexPages runs on the list before it is wrapped, and map holds the same page objects.
        AppUtils.indexPages(list)
        return BuiltZipCatalog(n, list, map, totalBytes)
    }

    /**
     * Extracts one cover from an archive opened by SevenZipJBinding. Non-folder entries whose path
     * passes ImageEntries.isImagePath are collected and sorted by path, and the first one is
     * streamed into a temp file and passed to compressAndMove.
     */
    fun extractArchiveCover(
        archive: IInArchive,
        tempDir: File,
        output: File
    ): Boolean {
        val entries = ArrayList<Pair<Int, String>>()
        repeat(archive.numberOfItems) { index ->
            val isFolder = archive.getProperty(index, PropID.IS_FOLDER) as Boolean
            if (isFolder) return@repeat
            val path = archive.getStringProperty(index, PropID.PATH)
            if (ImageEntries.isImagePath(path)) entries.add(index to path)
        }
        if (entries.isEmpty()) {
            AppLog.info("[SMB][PreadCover] no image entries")
            return false
        }
        // Paths are compared as case-sensitive strings, so "page10.jpg" sorts before "page2.jpg"
        // and "P" before "p".
        entries.sortWith(compareBy<Pair<Int, String>> { it.second })
        val coverEntry = entries.first()
        AppLog.info(
            "[SMB][PreadCover] cover entry index=" + coverEntry.first +
                " path=" + coverEntry.second
        )
        // The nanoTime suffix gives each call its own temp name in tempDir.
        val tempOut = File(tempDir, ".smb_pread_cov_${System.nanoTime()}.tmp")
        try {
            tempOut.outputStream().use { out ->
                val callback = ISequentialOutStream { data ->
                    out.write(data)
                    data.size
                }
                // extractSlow pushes the entry's bytes through the callback in chunks; returning
                // data.size reports each chunk as fully consumed.
                val result = archive.extractSlow(coverEntry.first, callback)
                if (result != ExtractOperationResult.OK) {
                    AppLog.error("[SMB][PreadCover] extractSlow result=" + result)
                    // Returning inside use still closes the stream, and the finally block deletes
                    // the partial temp file.
                    return false
                }
            }
            output.parentFile?.mkdirs()
            // compressAndMove deletes tempOut when it succeeds; the finally delete removes
            // whatever is left on other paths.
            compressAndMove(tempOut, output)
            return output.isFile && output.length() > 0L
        } finally {
            tempOut.delete()
        }
    }

    /**
     * Finds the first usable image in a ZIP central directory and writes its cover to target.
     * Through the cache it reads only the directory, the chosen local header and that entry's
     * data. Entries that fail any check are skipped with continue, and the method returns true at
     * the first entry that produces a non-empty target.
     */
    fun extractZipCover(
        cache: BlockPreadCache,
        password: String?,
        target: File,
        tempDir: File
    ): Boolean {
        if (!password.isNullOrEmpty()) {
            AppLog.info("[SMB][ZipCover] central-dir path skipped (password set)")
            return false
        }
        val resolved = findCentralDirectory(cache, cache.size) ?: run {
            AppLog.error("[SMB][ZipCover] EOCD not found size=" + cache.size)
            return false
        }
        var cdOffset = resolved.cdOffset
        cache.ingestZipTail(cdOffset)
        // fileSize comes from the resolved directory, so every range check below uses the value
        // findCentralDirectory validated.
        val fileSize = resolved.fileSize
        val totalEntries = resolved.totalEntries

        // remaining is decremented before an entry is examined, so each continue below still moves
        // on to the next directory record.
        var remaining = totalEntries
        while (remaining > 0) {
            val cdEnd = cdOffset + 46
            // A record header that would run past the end of the file stops the walk and falls
            // through to the final failure log.
            if (cdEnd > fileSize) break
            val cdHeader = ByteArray(46)
            if (cache.pread(cdHeader, cdOffset, 46) != 46) return false
            if (readUint32LE(0, cdHeader) != 0x02014B50L) {
                AppLog.error("[SMB][ZipCover] bad central sig at " + cdOffset)
                return false
            }
            val flags = readUint16LE(8, cdHeader)
            val method = readUint16LE(10, cdHeader)
            var compressedSize = readUint32LE(20, cdHeader)
            var uncompressedSize = readUint32LE(24, cdHeader)
            val nameLen = readUint16LE(28, cdHeader)
            val extraLen = readUint16LE(30, cdHeader)
            val commentLen = readUint16LE(32, cdHeader)
            // It is a var because a ZIP64 extra may replace a saturated 32-bit offset.
            var localHeaderOffset = readUint32LE(42, cdHeader)

            val nameAt = cdEnd
            val name = ByteArray(nameLen)
            if (nameLen > 0 && cache.pread(name, nameAt, nameLen) != nameLen) return false
            val extraAt = nameAt + nameLen
            val extra = ByteArray(extraLen)
            if (extraLen > 0 && cache.pread(extra, extraAt, extraLen) != extraLen) return false
            // Here the 64-bit local header offset is applied as well, because the entry's data
            // must actually be read.
            val zip64Size = parseZip64Extra(
                extra,
                compressedSize == 0xFFFFFFFFL,
                uncompressedSize == 0xFFFFFFFFL,
                localHeaderOffset == 0xFFFFFFFFL
            )
            if (zip64Size != null) {
                zip64Size.compressed?.let { compressedSize = it }
                zip64Size.uncompressed?.let { uncompressedSize = it }
                zip64Size.localHeaderOffset?.let { localHeaderOffset = it }
            }
            val entryName = String(name, Charsets.UTF_8)
            val nextCd = extraAt + extraLen + commentLen
            cdOffset = nextCd
            remaining--

            if (!entryName.endsWith("/") && ImageEntries.isImagePath(entryName)) {
                val skipEncrypted = flags and 1 != 0
                val skipAes = hasWinZipAesExtra(extra)
                // Only stored (0) and deflate (8) can be decoded further down.
                val skipMethod = method != 0 && method != 8
                when {
                    skipEncrypted -> AppLog.info("[SMB][ZipCover] skip encrypted entry $entryName")
                    skipAes -> AppLog.info("[SMB][ZipCover] skip AES entry $entryName")
                    skipMethod -> AppLog.info(
                        "[SMB][ZipCover] skip unsupported method=$method for $entryName"
                    )
                    // The 83886080-byte cap on compressed size limits how much is copied for one
                    // entry.
                    compressedSize > 83886080L -> AppLog.error(
                        "[SMB][ZipCover] skip huge compressed entry size=" + compressedSize + " name=" + entryName
                    )
                    else -> {
                        AppLog.info(
                            "[SMB][ZipCover] pick entry name=" + entryName +
                                " method=" + method +
                                " comp=" + compressedSize +
                                " uncomp=" + uncompressedSize + " localOff=" + localHeaderOffset
                        )
                        // The local header has a 30-byte fixed part. Its name and extra lengths,
                        // at offsets 26 and 28, may differ from the central ones, so the data
                        // offset must be computed from this header.
                        val lfh = ByteArray(30)
                        // continue inside this block returns to the while loop, with cdOffset
                        // already at the next record.
                        if (cache.pread(lfh, localHeaderOffset, 30) != 30) continue
                        if (readUint32LE(0, lfh) != 0x04034B50L) {
                            AppLog.error("[SMB][ZipCover] bad local header sig at " + localHeaderOffset)
                            continue
                        }
                        val localFlags = readUint16LE(6, lfh)
                        var localCompressed = readUint32LE(18, lfh)
                        var localUncompressed = readUint32LE(22, lfh)
                        val localNameLen = readUint16LE(26, lfh)
                        val localExtraLen = readUint16LE(28, lfh)
                        val localNameAt = localHeaderOffset + 30
                        val localName = ByteArray(localNameLen)
                        if (localNameLen > 0 &&
                            cache.pread(localName, localNameAt, localNameLen) != localNameLen
                        ) continue
                        val localExtraAt = localNameAt + localNameLen
                        val localExtra = ByteArray(localExtraLen)
                        if (localExtraLen > 0 &&
                            cache.pread(localExtra, localExtraAt, localExtraLen) != localExtraLen
                        ) continue
                        // Local ZIP64 extras hold only sizes, uncompressed first, and only for the
                        // fields saturated in the local header.
                        val localZip64 = parseLocalZip64Sizes(
                            localExtra,
                            localCompressed == 0xFFFFFFFFL,
                            localUncompressed == 0xFFFFFFFFL
                        )
                        if (localZip64 != null) {
                            localZip64.compressed?.let { localCompressed = it }
                            localZip64.uncompressed?.let { localUncompressed = it }
                        }

                        val localWinZipAes = hasWinZipAesExtra(localExtra)
                        if (localWinZipAes) {
                            AppLog.error("[SMB][ZipCover] local header has AES extra")
                            continue
                        }

                        // A central size that is zero, negative or still saturated is replaced by
                        // the local value when that value is a real positive size or is larger.
                        // Example: central 0 with local 5000 becomes 5000. When both are 0,
                        // decoding later yields nothing and the entry is skipped.
                        if ((compressedSize <= 0L || compressedSize == 0xFFFFFFFFL) &&
                            (localCompressed > 0L && localCompressed != 0xFFFFFFFFL || compressedSize < localCompressed)
                        ) compressedSize = localCompressed
                        if ((uncompressedSize <= 0L || uncompressedSize == 0xFFFFFFFFL) &&
                            (localUncompressed > 0L && localUncompressed != 0xFFFFFFFFL || uncompressedSize < localUncompressed)
                        ) uncompressedSize = localUncompressed

                        // The local flags are checked again, and the size limits are repeated
                        // because local values may have replaced the central ones.
                        val localEncrypted = localFlags and 1 != 0
                        if (localEncrypted || compressedSize > 83886080L || compressedSize < 0L) continue
                        // Data starts right after the local header's variable parts. Example: a
                        // header at 1000 with a 12-byte name and a 28-byte extra field puts the
                        // data at 1070.
                        val dataAt = localHeaderOffset + 30 + localNameLen + localExtraLen
                        if (dataAt + compressedSize > fileSize) {
                            AppLog.error(
                                "[SMB][ZipCover] data out of range dataOff=" + dataAt +
                                    " comp=" + compressedSize + " fileSize=" + fileSize
                            )
                            continue
                        }

                        // compOut holds the raw entry bytes and rawOut the decoded image. The
                        // finally block deletes both on every exit, including continue and return.
                        val compOut = File(tempDir, ".zipcov_c_${System.nanoTime()}.bin")
                        val rawOut = File(tempDir, ".zipcov_r_${System.nanoTime()}.img")
                        try {
                            val copiedAll = compOut.outputStream().use { out ->
                                var copied = 0L
                                var bufferPos = dataAt
                                val buffer = ByteArray(1048576)
                                // Copies in reads of up to 1 MiB. A short read advances by n, and
                                // a read of 0 or less abandons this entry.
                                while (copied < compressedSize) {
                                    val need = minOf(
                                        1048576L, compressedSize - copied
                                    ).toInt()
                                    val n = cache.pread(buffer, bufferPos, need)
                                    if (n <= 0) {
                                        AppLog.warn("[SMB][ZipCover] pread failed at $bufferPos want=$need")
                                        // return@use leaves only the lambda, which makes copiedAll
                                        // false.
                                        return@use false
                                    }
                                    out.write(buffer, 0, n)
                                    copied += n
                                    bufferPos += n
                                }
                                true
                            }
                            if (!copiedAll) continue
                            val extracted = when (method) {
                                0 -> {
                                    // A stored entry's data is the image itself, so a size
                                    // mismatch is only logged and the bytes are used as copied.
                                    if (uncompressedSize > 0 && uncompressedSize != compressedSize) {
                                        AppLog.error(
                                            "[SMB][ZipCover] STORED size mismatch comp=" +
                                                compressedSize + " uncomp=" + uncompressedSize
                                        )
                                    }
                                    // renameTo can fail, for example across file systems. In that
                                    // case the bytes are copied and the source deleted, and
                                    // runCatching turns a copy failure into false.
                                    if (!compOut.renameTo(rawOut)) {
                                        runCatching {
                                            compOut.copyTo(rawOut, overwrite = true)
                                            compOut.delete()
                                        }.isSuccess
                                    } else true
                                }
                                // inflateRawFile refuses output beyond uncompressedSize, so the
                                // declared size bounds the decoded file.
                                8 -> inflateRawFile(
                                    compOut,
                                    rawOut,
                                    uncompressedSize
                                )
                                else -> false
                            }
                            if (!extracted || !rawOut.isFile || rawOut.length() == 0L) {
                                AppLog.warn("[SMB][ZipCover] decompress failed method=$method rawLen=" + rawOut.length())
                                continue
                            }
                            target.parentFile?.mkdirs()
                            // compressAndMove may fall back to copying the raw image; either way,
                            // a non-empty target counts as success.
                            compressAndMove(rawOut, target)
                            if (target.isFile && target.length() > 0L) return true
                        } finally {
                            compOut.delete()
                            rawOut.delete()
                        }
                    }
                }
            }
        }
        // Reached when the walk ends without any entry producing a cover.
        AppLog.error("[SMB][ZipCover] no suitable image entry in CD (entries=" + totalEntries + ")")
        return false
    }

    /**
     * Identifies the archive type from the first 8 bytes, exposes the whole cached file as a
     * SevenZipJBinding stream and hands off to extractArchiveCover. Returns false for a short
     * header, a kind with no SevenZip format, or any exception while opening or extracting.
     */
    fun extractSevenZipCover(
        cache: BlockPreadCache,
        password: String?,
        output: File,
        tempDir: File
    ): Boolean {
        val header = ByteArray(8)
        if (cache.pread(header, 0L, 8) < 8) return false
        // The candidate kinds are tried in this order and the first whose factory accepts the
        // header is chosen; UnknownFormat is the fallback.
        var kind: ArchiveKind = listOf(ZipFormat, Rar5Format, RarFormat, SevenZipFormat, GzipFormat, UnknownFormat)
            .firstOrNull { it.factory(header) } ?: UnknownFormat
        if (kind == RarFormat && kind.factory(header)) {
            kind = Rar5Format.let { rar5 -> if (rar5.factory(header)) rar5 else kind }
        }
        // A null format means SevenZipJBinding has no handler for the detected kind.
        val format = kind.format ?: run {
            AppLog.info("[SMB][PreadCover] no SevenZip format for header")
            return false
        }
        // PreadInStream serves the library's reads from the cache over the full cache.size range.
        val input = PreadInStream(cache, cache.size)
        return runCatching {
            // Opening and extraction hold the PdfArchiveOpener monitor, so they never overlap with
            // other code that synchronizes on that object.
            synchronized(PdfArchiveOpener) {
                val archive = SevenZip.openInArchive(format, input, password)
                try {
                    extractArchiveCover(archive, tempDir, output)
                } finally {
                    // close runs even when extraction throws, and the exception then reaches
                    // getOrElse.
                    archive.close()
                }
            }
        }.getOrElse { throwable ->
            AppLog.error(
                "[SMB][PreadCover] SevenZip failed: " +
                    throwable.javaClass.simpleName + " " + throwable.message
            )
            false
        }
    }

    /**
     * Turns an extracted image into the cover file, first as a thumbnail through writeThumbnail
     * and otherwise as a byte-for-byte copy. Missing or empty input leaves destFile untouched. The
     * input is deleted on either success path and left in place after a failed copy.
     */
    fun compressAndMove(input: File, destFile: File) {
        if (!input.isFile || input.length() == 0L) return
        // runCatching also catches exceptions thrown by writeThumbnail, such as from an unwritable
        // destination, and sends them to the copy fallback.
        if (runCatching { writeThumbnail(input, destFile) }.getOrDefault(false) &&
            destFile.isFile && destFile.length() > 0L
        ) {
            input.delete()
            return
        }
        runCatching {
            // overwrite replaces any partial file that writeThumbnail may have left.
            input.copyTo(destFile, overwrite = true)
            input.delete()
        }
    }

    /** Reads the ZIP64 extended information extra field (header id 1) of a central directory entry. */
    fun parseZip64Extra(
        extra: ByteArray,
        needComp: Boolean,
        needUncomp: Boolean,
        needOff: Boolean
    ): Zip64Sizes? {
        // Each extra record is a 2-byte id and a 2-byte size, followed by that many data bytes.
        if (extra.isEmpty()) return null
        var pos = 0
        var compressed: Long? = null
        var uncompressed: Long? = null
        var localHeaderOffset: Long? = null
        while (pos + 4 <= extra.size) {
            val id = readUint16LE(pos, extra)
            val size = readUint16LE(pos + 2, extra)
            pos += 4
            // A record that claims more bytes than remain ends the scan, and values already read
            // are kept.
            if (pos + size > extra.size) break
            // Inside the ZIP64 record, the 8-byte values appear in a fixed order (uncompressed,
            // compressed, local offset), but only for the flags passed in. So with only needComp
            // set, the first 8 bytes are the compressed size.
            if (id == 1 && size > 0) {
                var off = pos
                if (needUncomp && off + 8 <= pos + size) {
                    uncompressed = readUint64LE(off, extra)
                    off += 8
                }
                if (needComp && off + 8 <= pos + size) {
                    compressed = readUint64LE(off, extra)
                    off += 8
                }
                if (needOff && off + 8 <= pos + size) {
                    localHeaderOffset = readUint64LE(off, extra)
                }
            }
            pos += size
        }
        // null means no field was found, and callers then keep their 32-bit values.
        return if (compressed != null || uncompressed != null || localHeaderOffset != null) {
            Zip64Sizes(compressed, uncompressed, localHeaderOffset)
        } else null
    }

    private fun parseLocalZip64Sizes(
        localExtra: ByteArray,
        localCompIs64: Boolean,
        localUncompIs64: Boolean
    ): LocalZip64Sizes? {
        // Uses the same record walk as parseZip64Extra, limited to the two sizes a local header
        // can saturate; no offset is read.
        if (localExtra.isEmpty()) return null
        var uncompressed: Long? = null
        var localCompressed: Long? = null
        var pos = 0
        while (pos + 4 <= localExtra.size) {
            val id = readUint16LE(pos, localExtra)
            val size = readUint16LE(pos + 2, localExtra)
            pos += 4
            if (pos + size > localExtra.size) break
            if (id == 1 && size > 0) {
                var off = pos
                if (localUncompIs64 && off + 8 <= pos + size) {
                    uncompressed = readUint64LE(off, localExtra)
                    off += 8
                }
                if (localCompIs64 && off + 8 <= pos + size) {
                    localCompressed = readUint64LE(off, localExtra)
                }
            }
            pos += size
        }
        return if (uncompressed != null || localCompressed != null) {
            LocalZip64Sizes(localCompressed, uncompressed)
        } else null
    }

    /** Follows the ZIP64 end-of-central-directory locator that precedes the classic EOCD record. */
    fun parseZip64Eocd(
        session: PreadSession,
        fileSize: Long,
        eocdOff: Long
    ): Zip64Eocd? {
        // The locator is the 20 bytes directly before the classic end record, so a record starting
        // before byte 20 cannot have one.
        if (eocdOff < 20L) return null
        val locator = ByteArray(20)
        if (session.pread(locator, eocdOff - 20, 20) != 20) return null
        if (readUint32LE(0, locator) != 0x07064B50L) return null
        // The 64-bit offset of the ZIP64 record is at byte 8 of the locator. readUint64LE returns
        // a negative value when the top bit is set, and the check below rejects it.
        val zip64EocdOff = readUint64LE(8, locator)
        if (zip64EocdOff < 0L || 56 + zip64EocdOff > fileSize) return null
        val eocd = ByteArray(56)
        if (session.pread(eocd, zip64EocdOff, 56) != 56) return null
        if (readUint32LE(0, eocd) != 0x06064B50L) return null
        // Fixed positions in the 56-byte ZIP64 record: total entries at 32, directory size at 40,
        // directory offset at 48.
        return Zip64Eocd(
            totalEntries = readUint64LE(32, eocd),
            cdSize = readUint64LE(40, eocd),
            cdOffset = readUint64LE(48, eocd)
        )
    }

    /** Locates and validates the central directory from the EOCD record in the file tail. */
    fun findCentralDirectory(session: PreadSession, fileSize: Long): ZipCentralDirectory? {
        // 22 bytes is the smallest end record, so a shorter file cannot hold one.
        if (fileSize < 22L) return null
        // The window covers the 22-byte record plus the largest comment a 16-bit length allows. A
        // 100-byte file is read whole, from offset 0.
        val tailSize = minOf(65557L, fileSize).toInt()
        val tail = ByteArray(tailSize)
        val tailStart = fileSize - tailSize
        val eocd = run {
            if (session.pread(tail, tailStart, tailSize) != tailSize) return@run null
            // Scanning backwards finds the match nearest the end first. Matches whose declared
            // comment would run past the end of the file are rejected and the scan continues.
            for (pos in tailSize - 22 downTo 0) {
                if (tail[pos] == 0x50.toByte() && tail[pos + 1] == 0x4B.toByte() &&
                    tail[pos + 2] == 0x05.toByte() && tail[pos + 3] == 0x06.toByte()
                ) {
                    val commentLen = readUint16LE(pos + 20, tail)
                    val eocdOffset = tailStart + pos
                    if (eocdOffset + 22 + commentLen <= fileSize) {
                        // Only the total entry count is used; a different per-disk count is logged
                        // but not rejected.
                        val diskEntries = readUint16LE(pos + 8, tail).toLong()
                        val entries = readUint16LE(pos + 10, tail).toLong()
                        val cdSize = readUint32LE(pos + 12, tail)
                        val cdOffset = readUint32LE(pos + 16, tail)
                        if (diskEntries != entries) {
                            AppLog.error("[SMB][ZipWarning] EOCD diskEntries=" + diskEntries + " total=" + entries)
                        }
                        return@run EocdRecord(entries, cdSize, cdOffset, eocdOffset)
                    }
                }
            }
            null
        } ?: return null

        val eocdOffset = eocd.eocdOffset
        var cdOffset = eocd.cdOffset
        var totalEntries = eocd.totalEntries
        var cdSize = eocd.cdSize
        // 65535 and 0xFFFFFFFF are the saturated 16- and 32-bit values. If no ZIP64 record is
        // found, the classic values are kept.
        if (totalEntries == 65535L || cdSize == 0xFFFFFFFFL || cdOffset == 0xFFFFFFFFL) {
            val zip64 = parseZip64Eocd(session, fileSize, eocdOffset)
            if (zip64 != null) {
                cdOffset = zip64.cdOffset
                totalEntries = zip64.totalEntries
                cdSize = zip64.cdSize
                AppLog.info(
                    "[SMB][ZipCover] zip64 EOCD meta cdOff=" + cdOffset + " cdSize=" + cdSize +
                        " entries=" + totalEntries
                )
            }
        }
        // The offset must point at a central record signature. Otherwise the ZIP64 record is read
        // again, and without it the result is null.
        var cdFound = false
        if (cdOffset >= 0L) {
            val signature = ByteArray(4)
            cdFound = session.pread(signature, cdOffset, 4) == 4 && readUint32LE(0, signature) == 0x02014B50L
        }
        if (!cdFound) {
            val zip64 = parseZip64Eocd(session, fileSize, eocdOffset) ?: return null
            cdOffset = zip64.cdOffset
            totalEntries = zip64.totalEntries
            cdSize = zip64.cdSize
            AppLog.info("[SMB][ZipCover] zip64 EOCD (CD mismatch) cdOff=" + cdOffset + " entries=" + totalEntries)
        }
        // An empty directory, a zero size or a directory extending past the end of the file all
        // give null.
        if (totalEntries > 0L && cdSize > 0L && cdOffset >= 0L && cdOffset + cdSize <= fileSize) {
            return ZipCentralDirectory(fileSize, cdOffset, cdSize, totalEntries)
        }
        AppLog.error(
            "[SMB][ZipCover] invalid CD bounds off=" + cdOffset + " size=" + cdSize + " fileSize=" + fileSize
        )
        return null
    }

    /** Parses a RAR5 block header (CRC32, size, type, flags, optional extra and data sizes) at the cursor. */
    fun parseRar5BlockHeader(buf: ByteArray, cursor: ReadCursor): Rar5BlockHeader? {
        // headerStart marks the 4-byte CRC, which is skipped without being checked. At least 5
        // bytes must remain, which is enough for the CRC and a one-byte size.
        var pos = cursor.position
        if (pos + 5 > buf.size) return null
        val headerStart = pos.toLong()
        pos += 4
        cursor.position = pos
        val headerSize = readVarint(buf, cursor) ?: return null
        val typeOffset = cursor.position
        val type = readVarint(buf, cursor) ?: return null
        val flags = readVarint(buf, cursor) ?: return null
        // Flag bit 0 announces an extra-area size and bit 1 a data-area size, read in that order;
        // an absent field is 0.
        val extraSize = if (flags and 1L != 0L) readVarint(buf, cursor) ?: return null else 0L
        val dataSize = if (flags and 2L != 0L) readVarint(buf, cursor) ?: return null else 0L
        // The cursor is left just after the last field read. On null it stays wherever reading
        // stopped.
        return Rar5BlockHeader(headerStart, typeOffset, type, headerSize, extraSize, dataSize)
    }

    /** Reads a little-endian base-128 variable length integer and advances the cursor. */
    fun readVarint(buf: ByteArray, cursor: ReadCursor): Long? {
        // Each byte carries seven payload bits, least significant group first, and a byte with its
        // top bit clear ends the value. Example: 0x96 0x01 gives 0x16 + (1 shl 7) = 150.
        var value = 0L
        var shift = 0
        while (true) {
            val pos = cursor.position
            // Running off the buffer or reading more than 11 bytes (shift past 70) returns null,
            // with the cursor already advanced.
            if (pos >= buf.size || shift > 70) return null
            val b = buf[pos].toInt()
            cursor.position = pos + 1
            value = value or ((b and 0x7F).toLong() shl shift)
            if (b and 0x80 == 0) return value
            shift += 7
        }
    }

    /**
     * Example: bytes 0x34, 0x12 give 0x1234. Masking with 0xFF undoes the sign extension of
     * Kotlin's signed Byte.
     */
    fun readUint16LE(off: Int, buf: ByteArray): Int =
        (buf[off].toInt() and 0xFF) or ((buf[off + 1].toInt() and 0xFF) shl 8)

    /**
     * Returned as a Long so values of 2^31 and above stay positive; the ZIP code compares the
     * result against 0xFFFFFFFF.
     */
    fun readUint32LE(off: Int, buf: ByteArray): Long {
        val lo = readUint16LE(off, buf).toLong()
        val hi = readUint16LE(off + 2, buf).toLong()
        return ((hi shl 16) or lo) and 0xFFFFFFFFL
    }

    /**
     * All 64 bits are kept, so a value with the top bit set comes back negative.
     */
    fun readUint64LE(off: Int, buf: ByteArray): Long {
        var result = 0L
        for (i in 0 until 8) {
            result = result or ((buf[off + i].toLong() and 0xFF) shl (i * 8))
        }
        return result
    }

    /**
     * Returns the first index where all of rarSignature matches, or null, trying every start from
     * 0 to size minus 8.
     */
    fun findRarSignature(buf: ByteArray): Int? {
        if (buf.size < rarSignature.size) return null
        val last = buf.size - rarSignature.size
        for (start in 0..last) {
            var ok = true
            for (i in rarSignature.indices) {
                if (buf[start + i] != rarSignature[i]) {
                    ok = false
                    break
                }
            }
            if (ok) return start
        }
        return null
    }

    /** Detects the WinZip AES extra field (header id 0x9901). */
    fun hasWinZipAesExtra(extra: ByteArray): Boolean {
        // Walks the same id/size layout as parseZip64Extra. Only each record's 4-byte header has
        // to fit in the array, not its data.
        var pos = 0
        while (pos + 4 <= extra.size) {
            val id = readUint16LE(pos, extra)
            val size = readUint16LE(pos + 2, extra)
            if (id == 0x9901) return true
            // The declared size is skipped as read, so a zero-size record advances 4 bytes.
            pos += 4 + size
        }
        return false
    }

    /**
     * Inflates a raw deflate stream (Inflater with nowrap, no zlib header) from src into dst and
     * refuses to write more than expectedSize bytes. Returns true when the stream finishes and dst
     * is non-empty; a length below the declared size is only logged.
     */
    fun inflateRawFile(src: File, dst: File, expectedSize: Long): Boolean {
        val inflater = Inflater(true)
        try {
            val inBuf = ByteArray(1048576)
            val outBuf = ByteArray(1048576)
            var sourceDone = false
            var endSignaled = false
            var written = 0L
            dst.outputStream().use { out ->
                src.inputStream().use { input ->
                    while (!inflater.finished()) {
                        // Once the source is exhausted, one empty setInput marks the end of input,
                        // so a later stall with no output can be recognised as a truncated stream.
                        if (inflater.needsInput()) {
                            if (!sourceDone) {
                                val n = input.read(inBuf)
                                if (n == -1) {
                                    sourceDone = true
                                } else {
                                    inflater.setInput(inBuf, 0, n)
                                }
                            } else if (!endSignaled) {
                                inflater.setInput(ByteArray(0), 0, 0)
                                endSignaled = true
                            }
                        }
                        val n = try {
                            inflater.inflate(outBuf)
                        } catch (e: DataFormatException) {
                            AppLog.warn("[SMB][ZipCover] inflate DataFormatException: " + e.message)
                            return false
                        }
                        if (n > 0) {
                            // The check runs before writing, so dst never exceeds expectedSize;
                            // with expectedSize 0, any output is refused.
                            if (n > expectedSize - written) {
                                AppLog.warn(
                                    "[SMB][ZipCover] inflate output exceeds declared size " + expectedSize
                                )
                                return false
                            }
                            out.write(outBuf, 0, n)
                            written += n
                        } else if (inflater.needsDictionary() || (endSignaled && inflater.needsInput())) {
                            AppLog.warn("[SMB][ZipCover] inflate stream ended before completion")
                            return false
                        }
                    }
                }
            }
            if (expectedSize > 0 && dst.length() != expectedSize) {
                AppLog.error(
                    "[SMB][ZipCover] inflate length " + dst.length() +
                        " expected " + expectedSize
                )
            }
            return dst.length() > 0L
        } finally {
            // end releases the inflater's native state on every exit, including the early returns.
            inflater.end()
        }
    }
}

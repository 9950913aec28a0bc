/*
 * Derives a content-based identity string for a book, reading through a PreadSession so content
 * URIs and local files share one hashing path. Both entry points wrap their source in a session
 * and pass it to computeFromPread. That method hashes the ZIP central directory when
 * ArchiveCoverUtils finds one, and otherwise hashes the size plus head and tail samples. The kind
 * prefix keeps zipcd and ht values apart; null means an empty, unopenable or short-reading source.
 */
package net.fenriria.app.auth.hub

import android.content.Context
import android.net.Uri
import app.cover.ArchiveCoverUtils
import net.fenriria.network.PreadSession
import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest

/**
 * Content-based file identity: a SHA-256 over the ZIP central directory when one is found,
 * otherwise over the file size and its first and last [SAMPLE_BYTES] bytes.
 */
internal object BookContentFingerprint {

  const val SAMPLE_BYTES = 256 * 1024

  /**
   * @param contentLengthHint When positive, used as the file size instead of the channel's size.
   */
  fun computeFromContentUri(context: Context, uri: Uri, contentLengthHint: Long = 0L): String? {
    // Any exception thrown while opening the descriptor yields null rather than propagating.
    val pfd =
      runCatching { context.contentResolver.openFileDescriptor(uri, "r") }.getOrNull() ?: return null
    return pfd.use {
      FileInputStream(pfd.fileDescriptor).use { stream ->
        val channel = stream.channel
        val size =
          when {
            // A positive hint overrides the channel size; if size() throws, the size becomes 0 and
            // the method returns null.
            contentLengthHint > 0 -> contentLengthHint
            else -> runCatching { channel.size() }.getOrElse { 0L }
          }
        if (size > 0) computeFromPread(FileChannelPreadSession(channel, size)) else null
      }
    }
  }

  fun computeFromLocalFile(file: File): String? {
    // Directories, missing files and empty files return null before any file is opened.
    if (!file.isFile || file.length() <= 0) return null
    return RandomAccessFile(file, "r").use { raf ->
      computeFromPread(RandomAccessFilePreadSession(raf))
    }
  }

  fun computeFromPread(session: PreadSession): String? {
    val size = session.size
    if (size <= 0) return null
    // ZIP-based books are identified by their central directory.
    val zipCd = run {
      val fileSize = session.size
      // 22 bytes is the smallest possible ZIP end-of-central-directory record, so shorter files go
      // straight to the head/tail path.
      if (fileSize < 22L) return@run null
      val layout = ArchiveCoverUtils.findCentralDirectory(session, fileSize) ?: return@run null
      val cdSize = layout.cdSize
      // At most 512 KiB of the directory is hashed, but the full cdSize still goes into the
      // prefix: a cdSize of 2,000,000 hashes 524,288 directory bytes.
      val cdToRead = minOf(cdSize, 512L * 1024).toInt()
      if (cdToRead <= 0) return@run null
      val cd = ByteArray(cdToRead)
      // A short read falls back to head/tail hashing rather than hashing a partial directory.
      if (session.pread(cd, layout.cdOffset, cdToRead) != cdToRead) return@run null
      val digest = MessageDigest.getInstance("SHA-256")
      digest.update(
        buildString {
          append("zipcd|")
          append(layout.fileSize)
          append("|")
          append(layout.totalEntries)
          append("|")
          append(cdSize)
          append("|")
        }.toByteArray(Charsets.UTF_8),
      )
      digest.update(cd)
      val out = digest.digest()
      val hex = out.joinToString(separator = "") { "%02x".format(it) }
      "content:v1:zipcd:$hex"
    }
    zipCd?.let { return it }
    return headTailFingerprint(session)
  }

  fun headTailFingerprint(session: PreadSession): String? {
    val size = session.size
    if (size <= 0) return null
    val headLen = minOf(SAMPLE_BYTES.toLong(), size).toInt()
    val head = ByteArray(headLen)
    if (session.pread(head, 0, headLen) != headLen) return null
    // Files smaller than SAMPLE_BYTES get identical head and tail ranges: size 100,000 gives both
    // length 100,000 at offset 0.
    val tailLen = minOf(SAMPLE_BYTES.toLong(), size).toInt()
    val tailOff = (size - tailLen).coerceAtLeast(0L)
    val tail = ByteArray(tailLen)
    if (session.pread(tail, tailOff, tailLen) != tailLen) return null
    val digest = MessageDigest.getInstance("SHA-256")
    // Hashing the size separates files whose sampled bytes match but whose lengths differ.
    digest.update("ht|$size|".toByteArray(Charsets.UTF_8))
    digest.update(head)
    digest.update(tail)
    val out = digest.digest()
    val hex = out.joinToString(separator = "") { "%02x".format(it) }
    return "content:v1:ht:$hex"
  }

  class FileChannelPreadSession(
    private val channel: FileChannel,
    override val size: Long,
  ) : PreadSession {
    override fun pread(buffer: ByteArray, offset: Long, length: Int): Int {
      if (offset < 0 || length <= 0) return 0
      val avail = size - offset
      // Reads are clamped to the declared size. A single channel read may still return fewer
      // bytes, which callers treat as failure.
      val toRead = minOf(length.toLong(), avail.coerceAtLeast(0)).toInt()
      if (toRead <= 0) return 0
      val buf = ByteBuffer.wrap(buffer, 0, toRead)
      val n = channel.read(buf, offset)
      return if (n < 0) 0 else n
    }

    /**
     * No-op, because the channel and descriptor are closed by the use blocks in
     * computeFromContentUri.
     */
    override fun close() {}
  }

  class RandomAccessFilePreadSession(
    private val raf: RandomAccessFile,
  ) : PreadSession {
    /**
     * Re-read from the file on every access rather than cached.
     */
    override val size: Long get() = raf.length()

    override fun pread(buffer: ByteArray, offset: Long, length: Int): Int {
      if (offset < 0 || length <= 0) return 0
      val avail = size - offset
      val toRead = minOf(length.toLong(), avail.coerceAtLeast(0)).toInt()
      if (toRead <= 0) return 0
      // Each read seeks first, so the file pointer's earlier position never affects the result.
      raf.seek(offset)
      val n = raf.read(buffer, 0, toRead)
      return if (n < 0) 0 else n
    }

    override fun close() {}
  }
}

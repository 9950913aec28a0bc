/*
 * Caches a remote file's blocks on disk, one file per block under d/, with a one-bit-per-block
 * bitmap in cached.bits marking the complete blocks and meta.bin pinning the file size and block
 * size. openOrCreate compares meta.bin and wipes the directory on any difference; the constructor
 * then loads the bitmap and reconciles it with the block files. One lock guards the bitmap.
 * writeBlock writes a temp file and renames it into place before setting the block's bit and
 * rewriting the bitmap.
 */
package net.fenriria.network

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * Disk-backed [PreadBlockStore] under [root]:
 * - `meta.bin`: magic + version + fileSize + blockSize (mismatch wipes the cache contents and rewrites meta).
 * - `cached.bits`: one bit per block, flushed on each write.
 * - `d/`: one file per block (index as decimal name).
 */
class PreadBlockDiskStore private constructor(
    private val root: File,
    override val fileSize: Long,
    override val blockSize: Long,
) : PreadBlockStore {
    /**
     * Ceiling division: fileSize 10000 with blockSize 4096 gives 3 blocks, the last holding 1808
     * bytes.
     */
    private val blockCount: Int = ((fileSize + blockSize - 1) / blockSize).toInt().coerceAtLeast(0)
    private val dataDir: File = File(root, "d").apply { mkdirs() }
    private val bitmapFile: File = File(root, "cached.bits")
    /**
     * One bit per block, rounded up to whole bytes, so 3 blocks need 1 byte and 9 blocks need 2.
     */
    private val bitmapBytes: ByteArray = ByteArray((blockCount + 7) ushr 3)
    private var dirtyBitmap: Boolean = false
    private val lock = Any()

    init {
        require(fileSize >= 0L) { "fileSize must be >= 0" }
        require(blockSize > 0L) { "blockSize must be > 0" }
        loadOrRebuildBitmap()
    }

    override fun isBlockCached(blockIndex: Long): Boolean {
        // Out-of-range indices report uncached without taking the lock.
        if (blockIndex < 0 || blockIndex >= blockCount) return false
        synchronized(lock) {
            return bitGet(blockIndex.toInt())
        }
    }

    override fun readBlock(blockIndex: Long, expectedLength: Int): ByteArray? {
        synchronized(lock) {
            if (blockIndex < 0 || blockIndex >= blockCount) return null
            if (expectedLength <= 0) return ByteArray(0)
            if (!bitGet(blockIndex.toInt())) return null
            val f = blockFile(blockIndex)
            // A set bit alone is not enough: the block file must exist with exactly the expected
            // length, otherwise null is returned.
            if (!f.isFile || f.length() != expectedLength.toLong()) return null
            return try {
                FileInputStream(f).use { it.readBytes() }
            } catch (_: IOException) {
                null
            }
        }
    }

    @Throws(IOException::class)
    override fun writeBlock(blockIndex: Long, data: ByteArray) {
        if (blockIndex < 0 || blockIndex >= blockCount) return
        val logicalLen = BlockPreadMath.blockLengthAtIndex(blockIndex, fileSize, blockSize)
        require(data.size == logicalLen) { "block $blockIndex expected $logicalLen bytes, got ${data.size}" }
        synchronized(lock) {
            // The temp file is created in the same directory as the target, so the block appears
            // under its final name only after it is fully written. The bit is set only once the
            // rename succeeds.
            val tmp = File.createTempFile("blk", ".tmp", dataDir)
            try {
                FileOutputStream(tmp).use { it.write(data) }
                val dest = blockFile(blockIndex)
                // The old block file is deleted first, because renameTo can fail when the target
                // exists.
                if (dest.exists() && !dest.delete()) {
                    throw IOException("cannot replace $dest")
                }
                if (!tmp.renameTo(dest)) {
                    throw IOException("rename to $dest failed")
                }
                bitSet(blockIndex.toInt())
                dirtyBitmap = true
                flushBitmapLocked()
            } finally {
                // This removes the temp file after a failure; after a successful rename the temp
                // file no longer exists, so the check skips it.
                if (tmp.exists()) tmp.delete()
            }
        }
    }

    @Throws(IOException::class)
    override fun close() {
        synchronized(lock) {
            if (dirtyBitmap) flushBitmapLocked()
        }
    }

    private fun blockFile(blockIndex: Long): File = File(dataDir, blockIndex.toString())

    private fun loadOrRebuildBitmap() {
        synchronized(lock) {
            // A missing bitmap, or one sized for a different block count, is left all zero.
            if (!bitmapFile.isFile || bitmapFile.length() != bitmapBytes.size.toLong()) {
                // fresh or wrong size: leave zero; rebuild from data files below if consistent
            } else {
                FileInputStream(bitmapFile).use { it.read(bitmapBytes) }
            }
            // The scan runs in both cases. It sets the bit for each block file of the right length
            // and clears it where the file is missing or the wrong length, rewriting cached.bits
            // if anything changed.
            rebuildBitmapFromFilesIfNeeded()
        }
    }

    @Throws(IOException::class)
    private fun rebuildBitmapFromFilesIfNeeded() {
        var changed = false
        for (i in 0 until blockCount) {
            val bi = i.toLong()
            val f = blockFile(bi)
            val logicalLen = BlockPreadMath.blockLengthAtIndex(bi, fileSize, blockSize)
            val fileLooksFull = f.isFile && f.length() == logicalLen.toLong()
            val bitSetOn = bitGet(i)
            when {
                fileLooksFull && !bitSetOn -> {
                    bitSet(i)
                    changed = true
                }
                !fileLooksFull && bitSetOn -> {
                    bitClear(i)
                    changed = true
                }
            }
        }
        if (changed) {
            dirtyBitmap = true
            flushBitmapLocked()
        }
    }

    private fun bitGet(i: Int): Boolean {
        // Bit i lives in byte i/8 at position i%8, least significant first; block 10 is byte 1,
        // mask 0x04.
        val byteIdx = i ushr 3
        val bitIdx = i and 7
        return (bitmapBytes[byteIdx].toInt() and (1 shl bitIdx)) != 0
    }

    private fun bitSet(i: Int) {
        val byteIdx = i ushr 3
        val bitIdx = i and 7
        bitmapBytes[byteIdx] = (bitmapBytes[byteIdx].toInt() or (1 shl bitIdx)).toByte()
        dirtyBitmap = true
    }

    private fun bitClear(i: Int) {
        val byteIdx = i ushr 3
        val bitIdx = i and 7
        bitmapBytes[byteIdx] = (bitmapBytes[byteIdx].toInt() and (1 shl bitIdx).inv()).toByte()
        dirtyBitmap = true
    }

    @Throws(IOException::class)
    private fun flushBitmapLocked() {
        FileOutputStream(bitmapFile).use { it.write(bitmapBytes) }
        dirtyBitmap = false
    }

    companion object {
        private const val META_MAGIC = 1346521905

        fun openOrCreate(root: File, fileSize: Long, blockSizeRequested: Int): PreadBlockDiskStore? {
            // Sizes of zero or less give no store, so every store has at least one block.
            if (fileSize <= 0L) return null
            val blockSize = BlockPreadMath.coerceBlockSize(blockSizeRequested).toLong()
            root.mkdirs()
            // A mismatch deletes everything under root, including cached.bits and d/, and meta.bin
            // is rewritten before the constructor scans.
            if (!readMetaMatches(root, fileSize, blockSize)) {
                wipeCacheContents(root)
                writeMeta(root, fileSize, blockSize)
            }
            return PreadBlockDiskStore(root, fileSize, blockSize)
        }

        private fun readMetaMatches(root: File, fileSize: Long, blockSize: Long): Boolean {
            val f = File(root, "meta.bin")
            // 24 bytes is the 4-byte magic plus three 8-byte longs in DataOutputStream's
            // big-endian layout.
            if (!f.isFile || f.length() < 24L) return false
            return try {
                DataInputStream(FileInputStream(f)).use { dis ->
                    val magic = dis.readInt()
                    val ver = dis.readLong()
                    val sz = dis.readLong()
                    val bs = dis.readLong()
                    magic == META_MAGIC && ver == 1L && sz == fileSize && bs == blockSize
                }
            } catch (_: IOException) {
                false
            }
        }

        private fun writeMeta(root: File, fileSize: Long, blockSize: Long) {
            FileOutputStream(File(root, "meta.bin")).use { fos ->
                val dos = DataOutputStream(fos)
                dos.writeInt(META_MAGIC)
                dos.writeLong(1L)
                dos.writeLong(fileSize)
                dos.writeLong(blockSize)
                dos.flush()
            }
        }

        private fun wipeCacheContents(root: File) {
            root.listFiles()?.forEach { f ->
                if (f.isDirectory) {
                    f.deleteRecursively()
                } else {
                    f.delete()
                }
            }
            File(root, "d").mkdirs()
        }
    }
}

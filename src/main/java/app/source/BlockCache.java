/*
 * Keeps a disk cache of fixed-size blocks of one file. Each block lives in its own file under the
 * "d" subdirectory, named by its decimal index, and one bit per block in bits records which blocks
 * are present. The constructor loads the saved mask and then calls scanBlocks, which checks each
 * block file's length against the size that block must have and rewrites the mask file when they
 * disagree. writeBlock stores a block through a temporary file and a rename, sets its bit and
 * flushes the mask at once. readBlock returns a block only when its bit and its file length both
 * agree, and all of this runs under lock.
 */
package app.source;

import com.facebook.imagepipeline.nativecode.b_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Caches the blocks of a file as separate files in a directory and keeps a bit mask of the
 * cached blocks in {@code cached.bits}. The constructor requires {@code fileSize >= 0} and
 * {@code blockSize > 0}.
 */
public final class BlockCache implements AutoCloseable {

    public final long fileSize;
    public final long blockSize;
    public final File blocksDir;
    public final File bitsFile;
    /**
     * Ceiling of fileSize / blockSize, so the last block may be shorter than blockSize.
     */
    public final int blockCount;
    /**
     * Bit (i & 7) of byte i >>> 3 marks block i. For 3 blocks the array has one byte and uses bits
     * 0 to 2.
     */
    public final byte[] bits;
    /**
     * True from a change to bits until flushBits succeeds.
     */
    public boolean dirty;
    public final Object lock = new Object();

    public BlockCache(File dir, long fs, long bs) throws IOException {
        this.fileSize = fs;
        this.blockSize = bs;
        // Ceiling division: fileSize 10 and blockSize 4 give (10 + 3) / 4 = 3 blocks, and fileSize
        // 0 gives 0 blocks. The int cast keeps the low 32 bits, and a negative result is clamped
        // to 0.
        long totalBlocksRaw = (fs + bs - 1L) / bs;
        this.blockCount = Math.max(0, (int) totalBlocksRaw);
        this.blocksDir = new File(dir, "d");
        //noinspection ResultOfMethodCallIgnored
        blocksDir.mkdirs();
        this.bitsFile = new File(dir, "cached.bits");
        // One bit per block, rounded up to whole bytes: 3 blocks need 1 byte and 9 blocks need 2.
        int byteCount = (blockCount + 7) >>> 3;
        this.bits = new byte[byteCount];
        if (fs < 0L) {
            throw new IllegalArgumentException("fileSize must be >= 0");
        }
        if (bs <= 0L) {
            throw new IllegalArgumentException("blockSize must be > 0");
        }
        synchronized (lock) {
            // The saved mask is used only when its length matches exactly. Otherwise bits stays
            // all zero and scanBlocks rebuilds it from the block files.
            if (bitsFile.isFile() && bitsFile.length() == bits.length) {
                try (FileInputStream in = new FileInputStream(bitsFile)) {
                    in.read(bits);
                }
            }
            scanBlocks();
        }
    }

    public void writeBlock(long blockIndex, byte[] data) throws IOException {
        // Indexes outside [0, blockCount) are ignored without error.
        if (blockIndex < 0L || blockIndex >= blockCount) {
            return;
        }
        long off = blockIndex * blockSize;
        int expected;
        if (off < 0 || off >= fileSize) {
            expected = 0;
        } else {
            // Every block is blockSize bytes except the last. With fileSize 10 and blockSize 4,
            // block 2 starts at 8 and must be 2 bytes.
            expected = (int) Math.min(blockSize, fileSize - off);
        }
        if (data.length != expected) {
            throw new IllegalArgumentException(
                    "block " + blockIndex + " expected " + expected + " bytes, got " + data.length);
        }
        synchronized (lock) {
            // The temp file is created in the same directory and renamed afterwards, so a file
            // under the block's name only appears once all its bytes are written.
            File tmp = File.createTempFile("blk", ".tmp", blocksDir);
            try {
                try (FileOutputStream out = new FileOutputStream(tmp)) {
                    out.write(data);
                }
                File dest = new File(blocksDir, String.valueOf(blockIndex));
                // The old block file is deleted first because File.renameTo may fail when the
                // target already exists.
                if (dest.exists() && !dest.delete()) {
                    throw new IOException("cannot replace " + dest);
                }
                if (!tmp.renameTo(dest)) {
                    throw new IOException("rename to " + dest + " failed");
                }
                int bi = (int) blockIndex;
                bits[bi >>> 3] |= (byte) (1 << (bi & 7));
                dirty = true;
                // The mask is written after every stored block, so the bits file on disk tracks
                // each write.
                flushBits();
            } finally {
                // Removes the temp file when writing or renaming failed. After a successful rename
                // it no longer exists.
                if (tmp.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    tmp.delete();
                }
            }
        }
    }

    /**
     * Reads a cached block of {@code blockSize} bytes. Returns an empty array when
     * {@code blockSize} is not positive, and {@code null} when the index is out of range,
     * the block is not cached with that size, or it cannot be read.
     */
    public byte[] readBlock(int blockSize, long blockIndex) {
        synchronized (lock) {
            if (blockIndex < 0L || blockIndex >= blockCount) {
                return null;
            }
            if (blockSize <= 0) {
                return new byte[0];
            }
            int bi = (int) blockIndex;
            if (!isBlockCached(bi)) {
                return null;
            }
            File f = new File(blocksDir, String.valueOf(blockIndex));
            // The blockSize parameter, not the field, is the length the block file must have; a
            // file of any other length reads as not cached. An IOException while reading also
            // becomes null.
            if (!f.isFile() || f.length() != blockSize) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(f)) {
                return b_2.H(in);
            } catch (IOException e) {
                return null;
            }
        }
    }

    /**
     * There is no range check, so bi must lie in [0, blockCount). A negative bi, or one past the
     * last byte, throws ArrayIndexOutOfBoundsException.
     */
    public boolean isBlockCached(int bi) {
        return (bits[bi >>> 3] & (1 << (bi & 7))) != 0;
    }

    /**
     * Overwrites the whole mask file and clears dirty only on success. It takes no lock itself;
     * writeBlock, close and the constructor call it while holding lock.
     */
    public void flushBits() throws IOException {
        try (FileOutputStream out = new FileOutputStream(bitsFile)) {
            out.write(bits);
        }
        dirty = false;
    }

    public void scanBlocks() throws IOException {
        boolean changed = false;
        int bi;
        // A block counts as cached only if its file exists with exactly the expected length, so a
        // file of any other length clears its bit.
        for (bi = 0; bi < blockCount; bi++) {
            File f = new File(blocksDir, String.valueOf(bi));
            long off = (long) bi * blockSize;
            int expSize;
            if (off < 0 || off >= fileSize) {
                expSize = 0;
            } else {
                expSize = (int) Math.min(blockSize, fileSize - off);
            }
            boolean used = f.isFile() && f.length() == (long) expSize;
            boolean bitSet = isBlockCached(bi);
            if (used && !bitSet) {
                bits[bi >>> 3] |= (byte) (1 << (bi & 7));
                changed = true;
                dirty = true;
            } else if (!used && bitSet) {
                bits[bi >>> 3] &= (byte) ~(1 << (bi & 7));
                changed = true;
                dirty = true;
            }
        }
        // The mask file is rewritten only when some bit changed.
        if (changed) {
            dirty = true;
            flushBits();
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (lock) {
            // writeBlock and scanBlocks flush right after setting dirty, so this write happens
            // only when one of those flushes threw.
            if (dirty) {
                flushBits();
            }
        }
    }
}

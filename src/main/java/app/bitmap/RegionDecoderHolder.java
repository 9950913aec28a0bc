package app.bitmap;

import android.content.Context;
import android.graphics.BitmapRegionDecoder;

import com.bumptech.glide.e_2;

import java.io.InputStream;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import jj.l_2;

/**
 * Holds a bitmap region decoder guarded by a read/write lock.
 */
public final class RegionDecoderHolder {
    public final ReentrantReadWriteLock lock;

    // This decoder is the bitmap region decoder.
    public volatile BitmapRegionDecoder decoder;

    public RegionDecoderHolder() {
        // Fair lock.
        lock = new ReentrantReadWriteLock(true);
    }

    /**
     * Decode size.
     *
     * @param context     Android context.
     * @param inputStream File inputStream.
     * @return the image size packed as width << 32 | height, or a failure result.
     */
    public Object decodeSize(
            Context context,
            InputStream inputStream
    ) {
        l_2.e(context, "context");
        l_2.e(inputStream, "inputStream");

        try {
            decoder = BitmapRegionDecoder.newInstance(inputStream, false);
            int width = decoder.getWidth();
            int height = decoder.getHeight();
            // Masking with 0xffffffffL keeps a negative int from sign-extending into the high
            // half. Example: width 1920 and height 1080 pack to (1920L << 32) | 1080 =
            // 0x0000078000000438.
            long w = width & 0xffffffffL;
            long h = height & 0xffffffffL;
            long packed = (w << 32L) | h;
            return new y3.l_2(packed);
        } catch (Throwable e) {
            return e_2.k(e);
        }
    }


    public void releaseDecoder() {
        final ReentrantReadWriteLock lock = this.lock;
        final ReentrantReadWriteLock.ReadLock read = lock.readLock();
        int holdCount = 0;
        // A thread that already holds the write lock keeps its read locks. Without the write lock,
        // its read holds must be dropped first, because a ReentrantReadWriteLock read hold cannot
        // be upgraded and write.lock() would then block forever.
        if (lock.getWriteHoldCount() == 0) {
            // Write not held by current thread: release its read locks first.
            holdCount = lock.getReadHoldCount();
        }
        for (int i = 0; i < holdCount; i++) {
            read.unlock();
        }
        // Process release action.
        final ReentrantReadWriteLock.WriteLock write = lock.writeLock();
        write.lock();
        try {
            // The volatile field is read once, so the null check and recycle see the same
            // instance.
            BitmapRegionDecoder current = decoder;
            if (current != null) {
                current.recycle();
            }
            decoder = null;

        } finally {
            // Restore the read locks released above.
            for (int i = 0; i < holdCount; i++) {
                read.lock();
            }
            // Read locks are taken again before the write lock is released, which is a permitted
            // downgrade. This thread is never left holding neither lock in between.
            write.unlock();
        }
    }

}

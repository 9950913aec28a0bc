/*
 * Tracks a count of registered bitmaps and their total byte size under the object's lock.
 * addBitmap subtracts one bitmap's size and decrements the count, and it throws
 * IllegalArgumentException when nothing is registered or when the bitmap is larger than the
 * remaining total.
 */
package app.memory;

import android.graphics.Bitmap;

import com.facebook.imageutils.BitmapUtil;

public final class BitmapSizeTracker {
    public long totalSize;
    public int count;

    public final synchronized void addBitmap(Bitmap bitmap) {
        int bitmapSize = BitmapUtil.getSizeInBytes(bitmap);
        if (this.count <= 0) {
            throw new IllegalArgumentException("No bitmaps registered.");
        }
        long newSize = (long) bitmapSize;
        if (newSize > this.totalSize) {
            throw new IllegalArgumentException(String.format("Bitmap size bigger than the total registered size: %d, %d", new Object[]{bitmapSize, this.totalSize}));
        }
        this.totalSize -= newSize;
        --this.count;
    }
}

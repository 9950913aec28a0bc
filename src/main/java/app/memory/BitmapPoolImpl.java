/*
 * Pools Bitmaps without rounding sizes: the bucketed size equals the requested size. New bitmaps
 * are allocated large enough to hold the requested bytes, reused bitmaps are wiped before being
 * returned, and bitmaps that are recycled or immutable are not reused. The size of a bitmap is its
 * allocation byte count.
 */
package app.memory;

import android.graphics.Bitmap;

import app.common.OneDriveClient;

public final class BitmapPoolImpl extends OrderSummary implements BitmapPool {
    public BitmapPoolImpl(OneDriveClient memoryTrimmableRegistry, PoolSettings poolParams, AppViewModelScope memoryTrimmableRegistryInst) {
        super(memoryTrimmableRegistry, poolParams, memoryTrimmableRegistryInst);

    }

    @Override
    public final int getBucketedSize(int bucketedSize) {
        return bucketedSize;
    }

    @Override
    public final int getSizeInBytes(Object value) {
        Bitmap bitmap = (Bitmap) value;
        return bitmap.getAllocationByteCount();
    }

    @Override
    public final int roundToBucket(int requestSize) {
        return requestSize;
    }

    @Override
    public final Object allocate(int size) {
        // RGB_565 uses 2 bytes per pixel, so a column 1 pixel wide and ceil(size/2) pixels tall
        // holds at least size bytes. For example, a size of 1001 gives 501 rows, which is 1002
        // bytes.
        return Bitmap.createBitmap(1, (int) Math.ceil(size / 2.0), Bitmap.Config.RGB_565);
    }

    @Override
    public final void free(Object value) {
        Bitmap content = (Bitmap) value;
        content.recycle();
    }

    @Override
    public final Object get2(PoolBucket bucket) {
        Bitmap bitmap = (Bitmap)super.get2(bucket);
        if (bitmap != null) {
            // eraseColor(0) clears any pixels left by the bitmap's previous user.
            bitmap.eraseColor(0);
        }

        return bitmap;
    }

    @Override
    public final boolean isReusable(Object value) {
        Bitmap bitmap = (Bitmap) value;
        return !bitmap.isRecycled() && bitmap.isMutable();
    }
}

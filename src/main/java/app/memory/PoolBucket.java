/*
 * A bucket of free pooled objects. The constructor requires a positive first size and non-negative
 * second and third sizes, throwing IllegalArgumentException otherwise. get takes the head of
 * freeList and returns null when the list is empty.
 */
package app.memory;

import java.util.LinkedList;

import androidx.core.util.Preconditions;

public class PoolBucket {
    public final int maxSize;
    public final int maxCount;
    public final LinkedList freeList;
    public int currentSize;

    public PoolBucket(int bucketedSizeBytes, int maxSizeSoftCapBytes, int maxSizeHardCapBytes) {
        boolean valid;
        if (bucketedSizeBytes > 0) {
            valid = true;
        } else {
            valid = false;
        }

        Preconditions.checkArgument(valid);
        if (maxSizeSoftCapBytes >= 0) {
            valid = true;
        } else {
            valid = false;
        }

        Preconditions.checkArgument(valid);
        if (maxSizeHardCapBytes >= 0) {
            valid = true;
        } else {
            valid = false;
        }

        Preconditions.checkArgument(valid);
        // The fields take the arguments in order: maxSize gets the bucketed size, maxCount the
        // soft cap, and currentSize the hard cap.
        this.maxSize = bucketedSizeBytes;
        this.maxCount = maxSizeSoftCapBytes;
        this.freeList = new LinkedList();
        this.currentSize = maxSizeHardCapBytes;
    }

    public Object get() {
        return this.freeList.poll();
    }
}

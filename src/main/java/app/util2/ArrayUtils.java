/*
 * Shared empty arrays, binary searches over the sorted leading part of int and long arrays, and
 * helpers that throw standard exceptions with a given message.
 */
package app.util2;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArrayUtils {
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final long[] EMPTY_LONG_ARRAY = new long[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    // Returns the index of key, or the bitwise complement of its insertion point.
    public static final int binarySearchInt(int size, int key, int[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        // Only the first size elements are searched, and they must be sorted ascending. With size
        // 0 the loop never runs and the result is ~0, which is -1.
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // + binds tighter than >>>, so this halves low + high, and the unsigned shift stays
            // correct even if the sum overflows int.
            int mid = low + high >>> 1;
            int midVal = array[mid];
            if (midVal < key) {
                low = mid + 1;
                continue;
            }
            // This is reached only when midVal is at least key, so <= here means equal.
            if (midVal <= key) {
                return mid;
            }
            high = mid - 1;
        }
        // Example: searching for 5 in {1, 3, 7} ends with low = 2 and returns ~2 = -3. Callers get
        // the insertion point back as ~result.
        return ~low;
    }

    /**
     * Same search as binarySearchInt, over a long array and with the parameters in a different
     * order.
     */
    public static final int binarySearchLong(long[] array, int size, long key) {
        Intrinsics.checkNotNullParameter(array, "array");
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            long midVal = array[mid];
            if (midVal < key) {
                low = mid + 1;
                continue;
            }
            if (midVal <= key) {
                return mid;
            }
            high = mid - 1;
        }
        return ~low;
    }

    public static final void throwIllegalArgument(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        throw new IllegalArgumentException(message);
    }

    public static final void throwIndexOutOfBounds(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        throw new IndexOutOfBoundsException(message);
    }

    public static final void throwNoSuchElement(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        throw new NoSuchElementException(message);
    }
}

/*
 * Pairs an int status code with a payload byte array, and the constructor stores the caller's
 * array as given.
 */
package app.garvetix;

import kotlin.jvm.internal.Intrinsics;

/**
 * 상태 코드와 페이로드로 이루어진 한 프레임.
 */
public final class Frame {

    /** 상태 코드. */
    public final int status;
    /** 페이로드 바이트. */
    public final byte[] payload;

    public Frame(int status, byte[] payload) {
        this.status = status;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Frame)) return false;
        Frame other = (Frame) o;
        // Intrinsics.areEqual falls back to the array's own equals, which compares identity. Two
        // frames with equal bytes in different arrays are therefore unequal, while hashCode below
        // uses the array contents.
        return this.status == other.status && Intrinsics.areEqual(this.payload, other.payload);
    }

    @Override
    public int hashCode() {
        return 31 * Integer.hashCode(status) + java.util.Arrays.hashCode(payload);
    }

    @Override
    public String toString() {
        return "Frame(status=" + status + ", payload=" + java.util.Arrays.toString(payload) + ")";
    }
}

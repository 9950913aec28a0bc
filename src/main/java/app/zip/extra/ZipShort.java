/*
 * Wraps a two-byte little-endian field as found in ZIP structures, converting between an int and
 * two bytes through ByteUtils in both directions and comparing instances by value.
 */
package app.zip.extra;

import org.apache.commons.compress.utils.ByteUtils;

import java.io.Serializable;

public final class ZipShort implements Cloneable, Serializable {
    public final int value;

    public ZipShort(int value) {
        this.value = value;
    }

    public ZipShort(byte[] bytes, int startPosition) {
        // Reads two bytes, low byte first: bytes 0x34, 0x12 at startPosition give 0x1234, which is
        // 4660; results range from 0 to 65535 since the two bytes are read as unsigned.
        this.value = (int) ByteUtils.fromLittleEndian(bytes, startPosition, 2);
    }

    public static byte[] toBytes(int value) {
        byte[] buf = new byte[2];
        writeShort(value, buf, 0);
        return buf;
    }

    public static ZipShort fromBytes(byte[] bytes) {
        return new ZipShort((int) ByteUtils.fromLittleEndian(bytes, 0, 2));
    }

    /**
     * Writes only the low 16 bits: 0x12345 is stored as 0x45, 0x23 and the higher bits are
     * dropped, so a later read returns 0x2345.
     */
    public static void writeShort(int value, byte[] buf, int offset) {
        ByteUtils.toLittleEndian(buf, value, offset, 2);
    }

    public final byte[] getBytes() {
        byte[] result = new byte[2];
        ByteUtils.toLittleEndian(result, this.value, 0, 2);
        return result;
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable in practice, because the class implements Cloneable and Object.clone
            // therefore does not throw.
            throw new UnsupportedOperationException(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ZipShort)) {
            return false;
        }
        return this.value == ((ZipShort) obj).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        return "ZipShort value: " + this.value;
    }
}

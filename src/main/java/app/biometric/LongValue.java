/*
 * Immutable holder of one long that implements NumericValue. Equality and hashing depend only on
 * the number, so equal values match as map keys, and toString prints it as Num(value=…).
 */
package app.biometric;

public final class LongValue implements NumericValue {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof LongValue))
            return false;
        final LongValue other = (LongValue) o;
        return value == other.value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return "Num(value=" + value + ")";
    }
}

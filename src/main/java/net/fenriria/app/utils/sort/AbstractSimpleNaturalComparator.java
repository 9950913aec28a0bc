/*
 * Orders character sequences so that runs of ASCII digits compare by numeric value and every other
 * character goes through the subclass's compareChars. Each string keeps its own index because
 * digit runs of different lengths move the two indexes apart.
 */
package net.fenriria.app.utils.sort;

import java.util.Comparator;

abstract class AbstractSimpleNaturalComparator<T extends CharSequence> implements Comparator<T> {

    @Override
    public int compare(T s1, T s2) {
        int l1 = s1.length();
        int l2 = s2.length();

        int i1 = 0;
        int i2 = 0;

        while (i1 < l1 && i2 < l2) {
            char c1 = s1.charAt(i1++);
            char c2 = s2.charAt(i2++);

            boolean isNum1 = isDigit(c1);
            boolean isNum2 = isDigit(c2);

            // A digit sorts before a non-digit at the same position, so "a1" comes before "ab".
            if (isNum1 && !isNum2) {
                return -1;
            }

            if (!isNum1 && isNum2) {
                return 1;
            }

            if (isNum1) {
                long l = parse(c1);
                // the first non-digit character is left for the next round
                while (i1 < l1 && isDigit((c1 = s1.charAt(i1)))) {
                    i1++;
                    l = l * 10 + parse(c1);
                }
                long r = parse(c2);
                while (i2 < l2 && isDigit((c2 = s2.charAt(i2)))) {
                    i2++;
                    r = r * 10 + parse(c2);
                }
                // Runs equal in value count as equal whatever their leading zeros, so "a01" and
                // "a1" compare as 0.
                if (l != r) {
                    return compareUnsigned(l, r);
                }
            } else {
                int cr = compareChars(c1, c2);
                if (cr != 0) {
                    return cr;
                }
            }

        }
        // When one string runs out first, the one with characters left is greater, so "file" comes
        // before "file2".
        return i1 < l1 ? 1 : i2 < l2 ? -1 : 0;
    }

    private static int compareUnsigned(long num1, long num2) {
        // Adding Long.MIN_VALUE flips the sign bit so a signed compare orders the values as
        // unsigned; a run long enough to overflow wraps and is compared by its wrapped bits.
        return compare(num1 + Long.MIN_VALUE, num2 + Long.MIN_VALUE);
    }

    private static int compare(long x, long y) {
        return Long.compare(x, y);
    }

    abstract int compareChars(char c1, char c2);

    private static boolean isDigit(char c) {
        return '0' <= c & c <= '9';
    }

    private static long parse(char c) {
        return (long) (c - '0');
    }

}

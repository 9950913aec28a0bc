/*
 * Orders character sequences naturally: runs of ASCII digits compare by numeric value and other
 * characters compare case-insensitively, so "page2" sorts before "page10". Where one side has a
 * digit and the other a letter at the same place, the digit comes first. Arguments are cast to
 * CharSequence, so any other type throws ClassCastException.
 */
package app.sort;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
    /**
     * The comparator keeps no state, so one shared instance serves every caller.
     */
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    public static boolean isDigit(char c) {
        return '0' <= c & c <= '9';
    }

    @Override
    public int compare(Object first, Object second) {
        CharSequence a = (CharSequence) first;
        CharSequence b = (CharSequence) second;
        int idxA = 0;
        int idxB = 0;
        int aLen = a.length();
        int bLen = b.length();

        while (idxA < aLen && idxB < bLen) {
            int i = idxA + 1;
            char c1 = a.charAt(idxA);
            int idxA2 = i;
            i = idxB + 1;
            char c2 = b.charAt(idxB);
            boolean isDigitA = isDigit(c1);
            boolean isDigitB = isDigit(c2);
            int idxA3;
            // A digit sorts before a non-digit at the same place, e.g. "1a" before "a1".
            if (isDigitA && !isDigitB) {
                return -1;
            } else if (!isDigitA && isDigitB) {
                return 1;
            } else {
                if (isDigitA) {
                    // Gathers a's whole digit run into num1 and leaves idxA on the first
                    // non-digit, or at the end.
                    long num1 = c1 - '0';
                    idxA3 = idxA2;

                    while (true) {
                        idxA = idxA3;
                        if (idxA >= aLen) {
                            break;
                        }
                        idxA3 = idxA + 1;
                        char it = a.charAt(idxA);
                        if (!isDigit(it)) {
                            break;
                        }
                        num1 = it - '0' + (num1 * 10);
                    }
                    // Leading zeros carry no weight, so "a07" and "a7" compare equal, and
                    // comparing goes on after the digit runs.
                    long num2 = c2 - '0';

                    int idxB2;
                    // Does the same for b; idxB2 ends on b's first non-digit or at its end and
                    // becomes idxB when the numbers match.
                    for (idxB2 = i; idxB2 < bLen; idxB2 = i) {
                        idxA3 = idxB2 + 1;
                        char it = b.charAt(idxB2);
                        if (!isDigit(it)) {
                            break;
                        }
                        num2 = it - '0' + (10 * num2);
                        i = idxA3;
                    }

                    // Numbers are compared as unsigned values
                    if (num1 == num2)
                        idxB = idxB2;
                    else
                        return Long.compare(num1 ^ Long.MIN_VALUE, num2 ^ Long.MIN_VALUE);
                } else {
                    // For non-digits the difference of the lowercased characters is returned as it
                    // is, e.g. 'B' against 'a' gives 1.
                    idxA3 = Character.toLowerCase(c1) - Character.toLowerCase(c2);
                    if (idxA3 != 0) {
                        return idxA3;
                    }
                    idxA = idxA2;
                    idxB = i;
                }
            }
        }

        // When one side runs out, the shorter one sorts first, e.g. "abc" before "abcd"; if both
        // run out together, they are equal.
        if (idxA >= aLen) {
            return (idxB >= bLen) ? 0 : -1;
        } else {
            return 1;
        }
    }
}

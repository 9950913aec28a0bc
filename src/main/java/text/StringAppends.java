/*
 * Offers one static helper that appends an int, a label, another int and a final label to the
 * caller's builder. For example, 3, "x", 4, "]" adds 3x4].
 */
package text;

// R8 outline helpers: the shrinker moved the shared tails of the decompiled data classes' hashCode() and toString()
// (a running hash times 31 plus a field's hash; a StringBuilder fed labels and fields) into this class, which no
// version has. Written from the call sites, with only the members the built callers use.
public final class StringAppends {
    private StringAppends() {
    }

    public static void appendTwoInts(StringBuilder sb, int a, String s1, int b, String s2) {
        sb.append(a).append(s1).append(b).append(s2);
    }
}

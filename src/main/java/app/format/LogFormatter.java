/*
 * Builds one finished string from two ints placed between three fixed pieces, in the order s1, a,
 * s2, b, s3.
 */
package app.format;

// R8 outline helpers: the shrinker moved the shared tails of the decompiled data classes' hashCode() and toString()
// (a running hash times 31 plus a field's hash; a StringBuilder fed labels and fields) into this class, which no
// version has. Written from the call sites, with only the members the built callers use.
public final class LogFormatter {
    private LogFormatter() {
    }

    public static String format(int a, int b, String s1, String s2, String s3) {
        // For a 3, b 4 and pieces "(", ", ", ")" this returns "(3, 4)".
        return s1 + a + s2 + b + s3;
    }
}

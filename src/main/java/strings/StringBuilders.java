/*
 * Provides static helpers that build text by alternating fixed labels and values on a
 * StringBuilder. Some start a new builder, others append to one the caller holds, and the
 * finishing ones return its text. Several methods only forward to appendToString or appendMixed
 * with the same arguments.
 */
package strings;

// R8 outline helpers: the shrinker moved the shared tails of the decompiled data classes' hashCode() and toString()
// (a running hash times 31 plus a field's hash; a StringBuilder fed labels and fields) into this class, which no
// version has. Written from the call sites, with only the members the built callers use.
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder of(String s1, String a, String s2, String b, String s3) {
        return new StringBuilder(s1).append(a).append(s2).append(b).append(s3);
    }

    /**
     * Output order is s1, a, s2, b, s3: "Size(w=", 3, ", h=", 4, ")" gives Size(w=3, h=4).
     */
    public static StringBuilder startWithTwoInts(int a, int b, String s1, String s2, String s3) {
        return new StringBuilder(s1).append(a).append(s2).append(b).append(s3);
    }

    /**
     * Appends value, label, value, label, then returns the builder's entire text, including
     * whatever it held before; the builder keeps the appended text.
     */
    public static String appendToString(StringBuilder sb, String a, String s1, String b, String s2) {
        return sb.append(a).append(s1).append(b).append(s2).toString();
    }

    public static String appendAndBuild(StringBuilder sb, String a, String s1, String b, String s2) {
        return appendToString(sb, a, s1, b, s2);
    }

    public static String appendFour(StringBuilder sb, String a, String s1, String b, String s2) {
        return appendToString(sb, a, s1, b, s2);
    }

    public static void appendMixed(StringBuilder sb, int a, String s1, int b, String s2) {
        sb.append(a).append(s1).append(b).append(s2);
    }

    public static void appendTwoInts(StringBuilder sb, int a, String s1, int b, String s2) {
        appendMixed(sb, a, s1, b, s2);
    }

    public static String finishWithTwo(StringBuilder sb, String a, String s1, String b, String s2) {
        return appendToString(sb, a, s1, b, s2);
    }
}

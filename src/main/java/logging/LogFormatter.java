/*
 * String pieces for toString bodies: openers that start a builder with a piece and one or two
 * values, void appenders that add two values each followed by a piece, and finishers that add a
 * last int and suffix and call toString. Most names forward to startBuilder, appendTwo,
 * appendValue or formatPair, so changing one of those changes every alias; the String-returning
 * forms use concatenation, not a shared builder.
 */
package logging;

// R8 outline helpers: the shrinker moved the shared tails of the decompiled data classes' hashCode() and toString()
// (a running hash times 31 plus a field's hash; a StringBuilder fed labels and fields) into this class, which no
// version has. Written from the call sites, with only the members the built callers use.
public final class LogFormatter {
    private LogFormatter() {
    }

    public static StringBuilder startBuilder(String s1, String a, String s2, String b, String s3) {
        // s1 "Book(title=", a "X", s2 ", author=", b "Y", s3 ", pages=" leave Book(title=X,
        // author=Y, pages= open for more.
        return new StringBuilder(s1).append(a).append(s2).append(b).append(s3);
    }

    public static StringBuilder builderOf(String s1, String a, String s2, String b, String s3) {
        return startBuilder(s1, a, s2, b, s3);
    }

    public static StringBuilder concat(String s1, String a, String s2, String b, String s3) {
        return startBuilder(s1, a, s2, b, s3);
    }

    public static StringBuilder buildWithLong(long v, String s1, String s2, String a) {
        // The long comes first after s1, then s2 and the string a, with no closing piece.
        return new StringBuilder(s1).append(v).append(s2).append(a);
    }

    public static void appendTwo(StringBuilder sb, String a, String s1, String b, String s2) {
        // Each value comes before its piece, the reverse of startBuilder, and sb changes in place
        // with nothing returned.
        sb.append(a).append(s1).append(b).append(s2);
    }

    public static void appendAll(StringBuilder sb, String a, String s1, String b, String s2) {
        appendTwo(sb, a, s1, b, s2);
    }

    public static String appendValue(StringBuilder sb, int v, String s) {
        return sb.append(v).append(s).toString();
    }

    public static String appendAndBuild(StringBuilder sb, int v, String s) {
        // Same appends as appendValue, written out rather than forwarded.
        return sb.append(v).append(s).toString();
    }

    public static String formatPair(int a, int b, String s1, String s2, String s3) {
        // Finished text: a 2, b 3, s1 "S(w=", s2 ", h=", s3 ")" give S(w=2, h=3).
        return s1 + a + s2 + b + s3;
    }

    public static String format(int a, int b, String s1, String s2, String s3) {
        return formatPair(a, b, s1, s2, s3);
    }

    public static String formatTwoInts(int a, int b, String s1, String s2, String s3) {
        return formatPair(a, b, s1, s2, s3);
    }

    public static String finishWithInt(StringBuilder sb, int v, String s) {
        return appendValue(sb, v, s);
    }

    public static StringBuilder startFormat(String s1, String a, String s2, String b, String s3) {
        return startBuilder(s1, a, s2, b, s3);
    }

    public static String join(String s1, String a, String s2, String b, String s3) {
        // Same layout as startBuilder but with the string already finished.
        return s1 + a + s2 + b + s3;
    }

    public static StringBuilder beginFieldsInt(int v, String s1, String s2, String a, String s3) {
        // The int comes first, then the string a, then s3.
        return new StringBuilder(s1).append(v).append(s2).append(a).append(s3);
    }

    public static StringBuilder beginFields(String s1, String a, String s2, String b, String s3) {
        return startBuilder(s1, a, s2, b, s3);
    }

    public static void appendFields(StringBuilder sb, String a, String s1, String b, String s2) {
        appendTwo(sb, a, s1, b, s2);
    }

    public static void appendParts(StringBuilder sb, String a, String s1, String b, String s2) {
        appendTwo(sb, a, s1, b, s2);
    }
}

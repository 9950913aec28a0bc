/*
 * String pieces for toString bodies with long and boolean fields. A full string comes from a start
 * call (startBuilder or an alias), any further appends, then one finish call (finishBuilder,
 * appendToString, finishToString or finishWithBoolean). Many names only forward to one of these,
 * so changing the target changes every alias.
 */
package app.ui;

// R8 outline helpers: the shrinker moved the shared tails of the decompiled data classes' hashCode() and toString()
// (a running hash times 31 plus a field's hash; a StringBuilder fed labels and fields) into this class, which no
// version has. Written from the call sites, with only the members the built callers use.
public final class ComposerHelper {
    private ComposerHelper() {
    }

    /**
     * The value sits between the pieces: v 7, s1 "Item(id=", s2 ", name=" leave the builder
     * holding Item(id=7, name= ready for the next field.
     */
    public static StringBuilder startBuilder(long v, String s1, String s2) {
        return new StringBuilder(s1).append(v).append(s2);
    }

    public static StringBuilder builderWithNumber(long v, String s1, String s2) {
        return startBuilder(v, s1, s2);
    }

    public static StringBuilder startWithLong(long v, String s1, String s2) {
        return startBuilder(v, s1, s2);
    }

    /**
     * Value goes before s: a builder holding "x=" with v 3 and s ")" returns "x=3)".
     */
    public static String finishBuilder(long v, String s, StringBuilder sb) {
        return sb.append(v).append(s).toString();
    }

    public static String appendNumberAndBuild(long v, String s, StringBuilder sb) {
        return finishBuilder(v, s, sb);
    }

    public static String endWithLong(long v, String s, StringBuilder sb) {
        return finishBuilder(v, s, sb);
    }

    /**
     * Here the label comes before the value, the reverse of finishBuilder.
     */
    public static String appendToString(StringBuilder sb, String s1, long v, String s2) {
        return sb.append(s1).append(v).append(s2).toString();
    }

    /**
     * Plain concatenation with no builder; concat with three strings produces the same text.
     */
    public static String wrap(String s1, String v, String s2) {
        return s1 + v + s2;
    }

    public static String finishWith(StringBuilder sb, String s1, long v, String s2) {
        return appendToString(sb, s1, v, s2);
    }

    /**
     * The int comes last of the values: s1, a, s2, v, s3.
     */
    public static StringBuilder buildSummaryString(int v, String s1, String a, String s2, String s3) {
        return new StringBuilder(s1).append(a).append(s2).append(v).append(s3);
    }

    public static String concat(String s1, String v, String s2) {
        return s1 + v + s2;
    }

    /**
     * No closing piece after b, so the caller's string ends with b.
     */
    public static String concat(String s1, String a, String s2, String b) {
        return s1 + a + s2 + b;
    }

    public static String appendAndClose(long v, String s, StringBuilder sb) {
        return finishBuilder(v, s, sb);
    }

    public static String finishToString(StringBuilder sb, String v, String s) {
        return sb.append(v).append(s).toString();
    }

    public static StringBuilder beginFieldsLong(long v, String s1, String s2) {
        return startBuilder(v, s1, s2);
    }

    /**
     * The boolean appends as true or false, then s, and the builder is finished.
     */
    public static String finishWithBoolean(String s, StringBuilder sb, boolean v) {
        return sb.append(v).append(s).toString();
    }
}

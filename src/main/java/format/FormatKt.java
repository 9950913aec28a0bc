/*
 * Hash and string steps for data-class hashCode and toString bodies. Every hash method computes
 * (acc + field hash) * m, and most names forward to hashString or hashInt. The String form takes
 * (acc, m, v) and the int form (v, acc, m), so overloads with the same name resolve by the field's
 * type.
 */
package format;

// R8 outline helpers: the shrinker moved the shared tails of the decompiled data classes' hashCode() and toString()
// (a running hash times 31 plus a field's hash; a StringBuilder fed labels and fields) into this class, which no
// version has. Written from the call sites, with only the members the built callers use.
public final class FormatKt {
    private FormatKt() {
    }

    public static int hashString(int acc, int m, String v) {
        // A null string adds 0: acc 2, m 31, v null gives 62.
        return (acc + (v == null ? 0 : v.hashCode())) * m;
    }

    public static int combine(int acc, int m, String v) {
        return hashString(acc, m, v);
    }

    public static int hashCombine(int acc, int m, String v) {
        return hashString(acc, m, v);
    }

    public static int mixHash(int acc, int m, String v) {
        return hashString(acc, m, v);
    }

    public static int hashInt(int v, int acc, int m) {
        // v 4, acc 1, m 31 gives 155.
        return (acc + Integer.hashCode(v)) * m;
    }

    public static int hashWithInt(int v, int acc, int m) {
        return hashInt(v, acc, m);
    }

    public static int hashCombine(int v, int acc, int m) {
        return hashInt(v, acc, m);
    }

    public static int combine(int v, int acc, int m) {
        return hashInt(v, acc, m);
    }

    public static int mixHash(int v, int acc, int m) {
        return hashInt(v, acc, m);
    }

    public static int combineHash(int v, int acc, int m) {
        return hashInt(v, acc, m);
    }

    public static int hashObject(Object v, int acc, int m) {
        // Unlike hashString there is no null check; a null v throws NullPointerException.
        return (acc + v.hashCode()) * m;
    }

    public static void appendColor(long v, String s, StringBuilder sb) {
        // Writes Color2's text form of the packed colour, then s; returns nothing, so the caller
        // keeps appending to sb.
        sb.append(graphics.Color2.colorToString(v)).append(s);
    }

    public static int combineString(int acc, int m, String v) {
        return hashString(acc, m, v);
    }

    public static int combineInt(int v, int acc, int m) {
        return hashInt(v, acc, m);
    }

    public static void appendLong(StringBuilder sb, String s1, long v, String s2) {
        // Label, value, then the following piece, all appended in place.
        sb.append(s1).append(v).append(s2);
    }
}

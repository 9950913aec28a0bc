/*
 * Hash steps for float, long and boolean fields, plus toString pieces for ints and a float. Each
 * hash step computes (acc + field hash) * m. The many aliases forward to hashFloat, hashLong,
 * hashBoolean or joinFields, so changing one of those changes every name that calls it.
 */
package http;

// R8 outline helpers: the shrinker moved the shared tails of the decompiled data classes' hashCode() and toString()
// (a running hash times 31 plus a field's hash; a StringBuilder fed labels and fields) into this class, which no
// version has. Written from the call sites, with only the members the built callers use.
public final class FloatAnimationHelper {
    private FloatAnimationHelper() {
    }

    public static int hashFloat(float v, int acc, int m) {
        return (acc + Float.hashCode(v)) * m;
    }

    public static int hashStep(float v, int acc, int m) {
        return hashFloat(v, acc, m);
    }

    public static int hashLong(int acc, int m, long v) {
        // Long.hashCode XORs the high and low 32 bits, so v 1L<<32 hashes to 1 and acc 0, m 31
        // gives 31.
        return (acc + Long.hashCode(v)) * m;
    }

    public static int combineHash(int acc, int m, long v) {
        return hashLong(acc, m, v);
    }

    public static int hashBoolean(int acc, int m, boolean v) {
        // true adds 1231 and false 1237.
        return (acc + Boolean.hashCode(v)) * m;
    }

    public static String appendFloatAndClose(StringBuilder sb, float v, char c) {
        // Closes with one char rather than a String, then finishes the builder.
        return sb.append(v).append(c).toString();
    }

    public static StringBuilder joinFields(int a, int b, String s1, String s2, String s3) {
        // Two ints between three pieces: a 1, b 2, s1 "P(x=", s2 ", y=", s3 ", z=" leave P(x=1,
        // y=2, z= open for the next field.
        return new StringBuilder(s1).append(a).append(s2).append(b).append(s3);
    }

    public static StringBuilder builderWithTwoInts(int a, int b, String s1, String s2, String s3) {
        return joinFields(a, b, s1, s2, s3);
    }

    public static StringBuilder newBuilder(int a, int b, String s1, String s2, String s3) {
        return joinFields(a, b, s1, s2, s3);
    }

    public static StringBuilder beginBuilder(int a, int b, String s1, String s2, String s3) {
        return joinFields(a, b, s1, s2, s3);
    }

    public static int mixBooleanHash(int acc, int m, boolean v) {
        return hashBoolean(acc, m, v);
    }

    public static int hashWithBoolean(int acc, int m, boolean v) {
        return hashBoolean(acc, m, v);
    }

    public static int hashWithLong(int acc, int m, long v) {
        return hashLong(acc, m, v);
    }

    public static int mixHash(int acc, int m, long v) {
        return hashLong(acc, m, v);
    }

    public static int combineBoolean(int acc, int m, boolean v) {
        return hashBoolean(acc, m, v);
    }

    public static int combineLong(int acc, int m, long v) {
        return hashLong(acc, m, v);
    }
}

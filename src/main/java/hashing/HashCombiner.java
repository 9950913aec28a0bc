/*
 * Two hash steps, for String and int fields, each adding the field's hash to acc and multiplying
 * by m.
 */
package hashing;

// R8 outline helpers: the shrinker moved the shared tails of the decompiled data classes' hashCode() and toString()
// (a running hash times 31 plus a field's hash; a StringBuilder fed labels and fields) into this class, which no
// version has. Written from the call sites, with only the members the built callers use.
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int hashWithString(int acc, int m, String v) {
        // A null string adds 0, so acc 2 with m 31 gives 62.
        return (acc + (v == null ? 0 : v.hashCode())) * m;
    }

    public static int hashWithInt(int v, int acc, int m) {
        // Takes v first, unlike the String form; v 5, acc 0, m 31 gives 155.
        return (acc + Integer.hashCode(v)) * m;
    }
}

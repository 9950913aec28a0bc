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

    public static StringBuilder startWithTwoInts(int a, int b, String s1, String s2, String s3) {
        return new StringBuilder(s1).append(a).append(s2).append(b).append(s3);
    }
}

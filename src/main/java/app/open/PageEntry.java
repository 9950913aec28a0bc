/*
 * Immutable value for one page: a name, a location kept in string form, and a size. equals,
 * hashCode and toString cover all three fields.
 */
package app.open;

import kotlin.jvm.internal.Intrinsics;

public final class PageEntry {
    public final String name;
    /**
     * Kept as a plain String rather than a Uri, so equality is exact text comparison.
     */
    public final String uriString;
    public final long size;

    /**
     * Only name goes through Intrinsics.checkNotNullParameter; uriString is stored as passed.
     */
    public PageEntry(String name, String uriString, long size) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.uriString = uriString;
        this.size = size;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PageEntry)) return false;
        PageEntry pageEntry = (PageEntry) o;
        if (!Intrinsics.areEqual(this.name, pageEntry.name)) return false;
        if (!Intrinsics.areEqual(this.uriString, pageEntry.uriString)) return false;
        return this.size == pageEntry.size;
    }

    @Override
    public final int hashCode() {
        // The hash is a 31-based fold: (name hash * 31 + uriString hash) * 31, plus
        // Long.hashCode(size). Long.hashCode XORs the high and low 32 bits, so size 5 adds exactly
        // 5.
        return Long.hashCode(this.size)
                + ((this.name.hashCode() * 31) + this.uriString.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PageEntry(name=");
        sb.append(this.name);
        sb.append(", uriString=");
        sb.append(this.uriString);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(")");
        return sb.toString();
    }
}

/*
 * A text label paired with an accent color held as a packed long. Equality, hashing and the string
 * form are all value-based, and the color part of each goes through Color2 helpers.
 */
package app.workdetail;

import graphics.Color2;
import kotlin.jvm.internal.Intrinsics;
import logging.LogFormatter;

public final class ParsedTitleTag {
    public final String label;
    public final long accent;

    public ParsedTitleTag(String label, long accent) {
        this.label = label;
        this.accent = accent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ParsedTitleTag)) {
            return false;
        }
        ParsedTitleTag other = (ParsedTitleTag) o;
        if (!Intrinsics.areEqual(label, other.label)) {
            return false;
        }
        // Colors are compared through Color2.equalsColor, not by plain == on the raw longs.
        if (!Color2.equalsColor(accent, other.accent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the label hash plus Long.hashCode(accent). label must therefore be
        // non-null here.
        int i = label.hashCode() * 31;
        int stable = Color2.hashSeed;
        return Long.hashCode(accent) + i;
    }

    @Override
    public final String toString() {
        // The accent is printed in Color2's text form instead of as a raw long.
        String s = Color2.colorToString(accent);
        return LogFormatter.concat("ParsedTitleTag(label=", label, ", accent=", s, ")").toString();
    }
}

/*
 * Value type for a heading block with a level and non-null text, whose equality and hash cover
 * both fields. For example, level 2 with text "A" hashes to 2*31 + 65 = 127, and level 1 with the
 * same text does not equal it.
 */
package app.epub;

import kotlin.jvm.internal.Intrinsics;

public final class HeadingBlock extends TocNode {
    public final int level;
    public final String text;

    public HeadingBlock(final int level, final String text) {
        super();
        // Null text is rejected here, so hashCode and equals can rely on it.
        Intrinsics.checkNotNullParameter(text, "text");
        this.level = level;
        this.text = text;
    }

    @Override public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HeadingBlock)) {
            return false;
        }
        final HeadingBlock asHeading = (HeadingBlock) o;
        if (level != asHeading.level) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, asHeading.text)) {
            return false;
        }
        return true;
    }

    @Override public final int hashCode() {
        return Integer.hashCode(this.level) * 31 + this.text.hashCode();
    }

    @Override public final String toString() {
        return "Heading(level=" + this.level + ", text=" + this.text + ')';
    }
}

package app.epub;

import jj.l_2;

public final class HeadingBlock extends TocNode {
    public final int level;
    public final String text;

    public HeadingBlock(final int level, final String text) {
        super();
        l_2.e(text, "text");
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
        if (!l_2.a(this.text, asHeading.text)) {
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

/*
 * Value type for a paragraph whose non-null text alone decides equality and hash. A ParagraphBlock
 * never equals a QuoteBlock with the same text, because equals checks the exact class.
 */
package app.epub;

import app.ui.ComposerHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ParagraphBlock extends TocNode {
    public final String text;

    public ParagraphBlock(final String text) {
        super();
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ParagraphBlock)) {
            return false;
        }
        final ParagraphBlock asParagraph = (ParagraphBlock) o;
        if (!Intrinsics.areEqual(this.text, asParagraph.text)) {
            return false;
        }
        return true;
    }

    @Override public final int hashCode() {
        return this.text.hashCode();
    }

    @Override public final String toString() {
        return ComposerHelper.wrap("Paragraph(text=", this.text, ")");
    }
}

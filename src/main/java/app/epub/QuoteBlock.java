/*
 * Value type for a quote whose non-null text alone decides equality and hash. It never equals a
 * ParagraphBlock with the same text, because equals checks the exact class.
 */
package app.epub;

import app.ui.ComposerHelper;

import kotlin.jvm.internal.Intrinsics;

public final class QuoteBlock extends TocNode {
    public final String text;

    public QuoteBlock(final String text) {
        super();
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuoteBlock)) {
            return false;
        }
        final QuoteBlock asQuote = (QuoteBlock) o;
        if (!Intrinsics.areEqual(this.text, asQuote.text)) {
            return false;
        }
        return true;
    }

    @Override public final int hashCode() {
        return this.text.hashCode();
    }

    @Override public final String toString() {
        return ComposerHelper.wrap("Quote(text=", this.text, ")");
    }
}

package app.epub;

import app.ui.ComposerHelper;

import jj.l_2;

public final class QuoteBlock extends TocNode {
    public final String text;

    public QuoteBlock(final String text) {
        super();
        l_2.e(text, "text");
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
        if (!l_2.a(this.text, asQuote.text)) {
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

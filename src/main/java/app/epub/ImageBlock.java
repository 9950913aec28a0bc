/*
 * Value type for an image reference whose non-null href alone decides equality and hash, so two
 * blocks with the same href are equal. EpubComicContentReader extracts that href into a file
 * before it builds the block.
 */
package app.epub;

import app.ui.ComposerHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ImageBlock extends TocNode {
    public final String href;

    public ImageBlock(final String href) {
        super();
        Intrinsics.checkNotNullParameter(href, "href");
        this.href = href;
    }

    @Override public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageBlock)) {
            return false;
        }
        final ImageBlock asImage = (ImageBlock) o;
        if (!Intrinsics.areEqual(this.href, asImage.href)) {
            return false;
        }
        return true;
    }

    @Override public final int hashCode() {
        return this.href.hashCode();
    }

    @Override public final String toString() {
        return ComposerHelper.wrap("Image(href=", this.href, ")");
    }
}

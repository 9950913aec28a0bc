/*
 * Immutable value holding one rendered block: its kind, text, heading level and optional image
 * file. The constructor applies defaults chosen by a bit mask. equals, hashCode and toString all
 * cover the same four fields.
 */
package app.reader2;

import format.FormatKt;
import kotlin.jvm.internal.Intrinsics;

/** One rendered EPUB block. */
public final class EpubRenderedBlock {
    public final BlockKind kind;
    public final String text;
    public final int headingLevel;
    public final String imageFile;

    /** Bits 2, 4 and 8 of defaultsMask select the defaults for text, headingLevel and imageFile. */
    public EpubRenderedBlock(
            BlockKind kind,
            String text,
            int headingLevel,
            String imageFile,
            int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            text = "";
        }
        // Example: mask 6 sets text to "" and headingLevel to 1 but keeps the given imageFile.
        // Mask 0 keeps every argument as passed.
        int level = (defaultsMask & 4) != 0 ? 1 : headingLevel;
        String file = (defaultsMask & 8) != 0 ? null : imageFile;
        this.kind = kind;
        this.text = text;
        this.headingLevel = level;
        this.imageFile = file;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EpubRenderedBlock)) {
            return false;
        }
        EpubRenderedBlock other = (EpubRenderedBlock) o;
        // kind is compared by reference. text and imageFile use null-tolerant equality, so two
        // null image files are equal.
        if (kind != other.kind) {
            return false;
        }
        if (!Intrinsics.areEqual(text, other.text)) {
            return false;
        }
        if (headingLevel != other.headingLevel) {
            return false;
        }
        if (!Intrinsics.areEqual(imageFile, other.imageFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int textHash = FormatKt.hashString(kind.hashCode() * 31, 31, text);
        int levelHash = FormatKt.hashWithInt(headingLevel, textHash, 31);
        String imageFile = this.imageFile;
        // A null imageFile adds 0, which agrees with equals treating two null files as equal.
        return levelHash + (imageFile == null ? 0 : imageFile.hashCode());
    }

    @Override
    public final String toString() {
        return "EpubRenderedBlock(kind=" + kind + ", text=" + text + ", headingLevel=" + headingLevel + ", imageFile=" + imageFile + ")";
    }
}

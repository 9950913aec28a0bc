/*
 * Immutable pair of two widths, with equality and hashing on both fields and a text form built by
 * LogFormatter.format.
 */
package app.ui.compose2;

import logging.LogFormatter;

public final class TextLayoutInfo {
    public final int textWidth;
    public final int containerWidth;
    
    public TextLayoutInfo(int textWidth, int containerWidth) {
        this.textWidth = textWidth;
        this.containerWidth = containerWidth;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof TextLayoutInfo)) {
            return false;
        }
        TextLayoutInfo other = (TextLayoutInfo) that;
        // Fields are compared in order, so a textWidth mismatch returns false before
        // containerWidth is read.
        if (this.textWidth != other.textWidth) {
            return false;
        }
        return this.containerWidth == other.containerWidth;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * textWidth + containerWidth, since Integer.hashCode returns the int
        // itself. For example, (10, 20) gives 330.
        int hashCode2 = Integer.hashCode(textWidth) * 31;
        return Integer.hashCode(containerWidth) + hashCode2;
    }

    @Override
    public final String toString() {
        return LogFormatter.format(textWidth, containerWidth, "TextLayoutInfo(textWidth=", ", containerWidth=", ")");
    }
}

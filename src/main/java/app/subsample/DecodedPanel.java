/*
 * Immutable value pairing a bitmap with the image's natural width and height, with equality,
 * hashing and a readable toString over all three fields.
 */
package app.subsample;

import android.graphics.Bitmap;

public final class DecodedPanel {
    public final Bitmap bitmap;
    public final int naturalWidth;
    public final int naturalHeight;

    public DecodedPanel(Bitmap bitmap, int naturalWidth, int naturalHeight) {
        this.bitmap = bitmap;
        this.naturalWidth = naturalWidth;
        this.naturalHeight = naturalHeight;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DecodedPanel)) {
            return false;
        }
        DecodedPanel decodedPanel = (DecodedPanel) other;
        // Bitmaps go through a null-tolerant equality check, so two panels match only when the
        // bitmaps are equal and both natural sizes agree; with the same bitmap, 1200x800 and
        // 800x1200 still differ.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.bitmap, decodedPanel.bitmap) && this.naturalWidth == decodedPanel.naturalWidth && this.naturalHeight == decodedPanel.naturalHeight;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so panels that are equal also hash
        // alike.
        return Integer.hashCode(this.naturalHeight) + format.FormatKt.hashInt(this.naturalWidth, this.bitmap.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return logging.LogFormatter.appendValue(new StringBuilder("DecodedPanel(bitmap=").append(this.bitmap).append(", naturalWidth=")
                .append(this.naturalWidth).append(", naturalHeight="), this.naturalHeight, ")");
    }
}

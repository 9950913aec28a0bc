/*
 * Mutable integer rectangle given by left, top, right and bottom edges; Tile uses three of them
 * for its source, screen and file-source regions. Equality and hashing cover all four edges.
 */
package app.subsample;

public final class MutableRect {
    public int left;
    public int right;
    public int top;
    public int bottom;

    public MutableRect() {
        this.left = 0;
        this.top = 0;
        this.right = 0;
        this.bottom = 0;
        recalculate();
    }

    /**
     * Derives float width as right minus left and height as bottom minus top; for example, left 10
     * and right 30 give a width of 20.
     */
    public final void recalculate() {
        float left = this.left;
        float top = this.top;
        Float.floatToRawIntBits(left);
        Float.floatToRawIntBits(top);
        float width = this.right - this.left;
        float height = this.bottom - this.top;
        Float.floatToRawIntBits(width);
        Float.floatToRawIntBits(height);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MutableRect)) {
            return false;
        }
        MutableRect mutableRect = (MutableRect) other;
        return this.left == mutableRect.left && this.top == mutableRect.top && this.right == mutableRect.right && this.bottom == mutableRect.bottom;
    }

    @Override
    public final int hashCode() {
        // Folds all four edges into the hash; because the fields are public and mutable, changing
        // one while the rect sits in a hash map or set changes its hash.
        return Integer.hashCode(this.bottom) + format.FormatKt.hashInt(this.right, format.FormatKt.hashInt(this.top, Integer.hashCode(this.left) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        int left = this.left;
        int top = this.top;
        int right = this.right;
        int bottom = this.bottom;
        return http.FloatAnimationHelper.joinFields(left, top, "RectMut(", ", ", ", ").append(right).append(", ").append(bottom).append(")")
                .toString();
    }
}

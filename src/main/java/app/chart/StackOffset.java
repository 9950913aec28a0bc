/*
 * Keeps five float offsets that clampTo can only raise. reset feeds it zeros for the first three,
 * and resolveOffset combines three of the stored values into one offset for a drawing context.
 */
package app.chart;

import jj.l_2;

public final class StackOffset {
    public float topOffset;
    public float bottomOffset;
    public float topHeightOffset;
    public float bottomHeightOffset;
    public float maxHeight;

    /** Bits 8 and 0x10 of the mask replace the last two values with 0. */
    public static void reset(StackOffset offset, float bottomHeightOffset, float maxHeight, int defaultsMask) {
        // clampTo keeps the larger value, so the zeros here change a field only when it is
        // negative. For example, a topOffset of -2 becomes 0, while 5 stays 5.
        offset.clampTo(
                0.0F,
                0.0F,
                0.0F,
                (defaultsMask & 8) != 0 ? 0.0F : bottomHeightOffset,
                (defaultsMask & 0x10) != 0 ? 0.0F : maxHeight);
    }

    /** Raises each value to at least the given one. */
    public final void clampTo(
            float topOffset,
            float bottomOffset,
            float topHeightOffset,
            float bottomHeightOffset,
            float maxHeight) {
        this.topOffset = this.topOffset < topOffset ? topOffset : this.topOffset;
        this.bottomOffset = this.bottomOffset < bottomOffset ? bottomOffset : this.bottomOffset;
        this.topHeightOffset = this.topHeightOffset < topHeightOffset ? topHeightOffset : this.topHeightOffset;
        this.bottomHeightOffset = this.bottomHeightOffset < bottomHeightOffset ? bottomHeightOffset : this.bottomHeightOffset;
        this.maxHeight = this.maxHeight < maxHeight ? maxHeight : this.maxHeight;
    }

    public final float resolveOffset(hg.g_2 context) {
        l_2.e(context, "context");
        // topOffset is scaled by context.d().a() divided by context.d().d(). For example,
        // topOffset 4 with a ratio of 0.5 adds 2 to bottomOffset plus topHeightOffset.
        float offset = topOffset * (float) (context.d().a() / context.d().d());
        return bottomOffset + topHeightOffset + offset;
    }
}

/*
 * Holds a stack's two positions and two heights as immutable floats, with equality and hash over
 * all four values.
 */
package app.chart;

import http.FloatAnimationHelper;

public final class StackBounds {
    public final float topY;
    public final float bottomY;
    public final float topHeight;
    public final float bottomHeight;

    public StackBounds(float topY, float bottomY, float topHeight, float bottomHeight) {
        this.topY = topY;
        this.bottomY = bottomY;
        this.topHeight = topHeight;
        this.bottomHeight = bottomHeight;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StackBounds) {
                StackBounds other = (StackBounds) o;
                // Uses primitive float ==, so NaN is never equal to itself here and 0.0 equals
                // -0.0.
                if (topY == other.topY && bottomY == other.bottomY && topHeight == other.topHeight
                        && bottomHeight == other.bottomHeight) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from topY times 31. The running result then passes through hashFloat for
        // the two middle fields, and bottomHeight's hash is added last.
        int result = Float.hashCode(topY) * 31;
        result = FloatAnimationHelper.hashFloat(bottomY, result, 31);
        result = FloatAnimationHelper.hashFloat(topHeight, result, 31);
        return Float.hashCode(bottomHeight) + result;
    }
}

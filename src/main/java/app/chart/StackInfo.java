package app.chart;

import http.FloatAnimationHelper;

/**
 * Mutable record of a stack's top and bottom positions as doubles and their heights as floats.
 * Equality, hash and text cover all four fields.
 */
public final class StackInfo {
    public double topY;
    public double bottomY;
    public float topHeight;
    public float bottomHeight;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StackInfo)) {
            return false;
        }
        StackInfo other = (StackInfo) o;
        // Double.compare and Float.compare treat NaN as equal to NaN and 0.0 as different from
        // -0.0. This matches the boxed hash codes used in hashCode.
        if (Double.compare(topY, other.topY) != 0) {
            return false;
        }
        if (Double.compare(bottomY, other.bottomY) != 0) {
            return false;
        }
        if (Float.compare(topHeight, other.topHeight) != 0) {
            return false;
        }
        return Float.compare(bottomHeight, other.bottomHeight) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(topY) * 31;
        result = (Double.hashCode(bottomY) + result) * 31;
        result = FloatAnimationHelper.hashFloat(topHeight, result, 31);
        return Float.hashCode(bottomHeight) + result;
    }

    @Override
    public final String toString() {
        // The builder, bottomHeight and the closing ')' are handed together to appendFloatAndClose
        // to finish the text.
        return FloatAnimationHelper.appendFloatAndClose(new StringBuilder("StackInfo(topY=").append(topY)
                .append(", bottomY=").append(bottomY)
                .append(", topHeight=").append(topHeight)
                .append(", bottomHeight="), bottomHeight, ')');
    }
}

/*
 * Maps a stored setting string to its size option, trying small, large and xlarge in turn.
 */
package app.garvetix;

import kotlin.jvm.internal.Intrinsics;

/**
 * 값 문자열을 [TranslateSizeScale] 인스턴스로 바꾸는 파서.
 *
 * 인식하지 못한 값은 [StandardSizeScale#STANDARD]로 폴백한다.
 */
public final class TranslateSizeScaleParser {

    /**
     * Matching is exact and case-sensitive. A null value throws, and "standard" or any unknown
     * string falls through to STANDARD, whose scale() is 1.0.
     */
    public static TranslateSizeScale fromValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SmallSizeScale small = SmallSizeScale.SMALL;
        if (value.equals(small.getValue())) {
            return small;
        }
        LargeSizeScale large = LargeSizeScale.LARGE;
        if (value.equals(large.getValue())) {
            return large;
        }
        XLargeSizeScale xlarge = XLargeSizeScale.XLARGE;
        if (value.equals(xlarge.getValue())) {
            return xlarge;
        }
        return StandardSizeScale.STANDARD;
    }
}

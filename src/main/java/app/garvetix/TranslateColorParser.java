/*
 * Maps a stored setting string to its colour option by testing four named colours in turn.
 */
package app.garvetix;

import kotlin.jvm.internal.Intrinsics;

/**
 * 값 문자열을 [TranslateColor] 인스턴스로 바꾸는 파서.
 *
 * 인식하지 못한 값은 [AutoTranslateColor#AUTO]로 매핑한다.
 */
public final class TranslateColorParser {

    /**
     * Each check uses case-sensitive String.equals against the instance's value. A null argument
     * throws, and any other unmatched string, "auto" included, ends at AUTO.
     */
    public static TranslateColor fromValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        BlackTranslateColor black = BlackTranslateColor.BLACK;
        if (value.equals(black.getValue())) {
            return black;
        }
        WhiteTranslateColor white = WhiteTranslateColor.WHITE;
        if (value.equals(white.getValue())) {
            return white;
        }
        DarkRedTranslateColor darkRed = DarkRedTranslateColor.DARK_RED;
        if (value.equals(darkRed.getValue())) {
            return darkRed;
        }
        DarkBlueTranslateColor darkBlue = DarkBlueTranslateColor.DARK_BLUE;
        if (value.equals(darkBlue.getValue())) {
            return darkBlue;
        }
        return AutoTranslateColor.AUTO;
    }
}

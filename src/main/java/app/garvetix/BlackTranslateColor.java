/*
 * Defines the shared "black" colour option, which TranslateColorParser.fromValue tests for first
 * among the four named colours.
 */
package app.garvetix;

import net.fenriria.app.R;

/**
 * [TranslateColor] 인스턴스. 이름 표시: setting_reading_translate_color_black.
 */
public final class BlackTranslateColor extends TranslateColor {

    public static final BlackTranslateColor BLACK =
            new BlackTranslateColor("black", R.string.setting_reading_translate_color_black);

    public BlackTranslateColor(String value, int labelRes) {
        super(value, labelRes);
    }
}

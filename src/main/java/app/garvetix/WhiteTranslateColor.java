/*
 * Defines the shared "white" colour option, the second value TranslateColorParser.fromValue
 * checks, after black.
 */
package app.garvetix;

import net.fenriria.app.R;

/**
 * [TranslateColor] 인스턴스. 이름 표시: setting_reading_translate_color_white.
 */
public final class WhiteTranslateColor extends TranslateColor {

    public static final WhiteTranslateColor WHITE =
            new WhiteTranslateColor("white", R.string.setting_reading_translate_color_white);

    public WhiteTranslateColor(String value, int labelRes) {
        super(value, labelRes);
    }
}

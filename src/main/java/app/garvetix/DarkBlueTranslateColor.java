/*
 * Defines the shared "dark_blue" colour option, the last named colour that
 * TranslateColorParser.fromValue checks before it falls back to auto.
 */
package app.garvetix;

import net.fenriria.app.R;

/**
 * [TranslateColor] 인스턴스. 이름 표시: setting_reading_translate_color_dark_blue.
 */
public final class DarkBlueTranslateColor extends TranslateColor {

    public static final DarkBlueTranslateColor DARK_BLUE =
            new DarkBlueTranslateColor("dark_blue", R.string.setting_reading_translate_color_dark_blue);

    public DarkBlueTranslateColor(String value, int labelRes) {
        super(value, labelRes);
    }
}

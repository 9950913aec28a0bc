/*
 * Defines the shared "dark_red" colour option, which TranslateColorParser.fromValue checks after
 * white and before dark_blue.
 */
package app.garvetix;

import net.fenriria.app.R;

/**
 * [TranslateColor] 인스턴스. 이름 표시: setting_reading_translate_color_dark_red.
 */
public final class DarkRedTranslateColor extends TranslateColor {

    public static final DarkRedTranslateColor DARK_RED =
            new DarkRedTranslateColor("dark_red", R.string.setting_reading_translate_color_dark_red);

    public DarkRedTranslateColor(String value, int labelRes) {
        super(value, labelRes);
    }
}

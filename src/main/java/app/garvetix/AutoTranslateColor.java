/*
 * Defines the shared "auto" colour option, which TranslateColorParser falls back to for
 * unrecognised values and TranslateRenderStyle.DEFAULT uses.
 */
package app.garvetix;

import net.fenriria.app.R;

/**
 * [TranslateColor] 인스턴스. 이름 표시: setting_reading_translate_color_auto.
 */
public final class AutoTranslateColor extends TranslateColor {

    public static final AutoTranslateColor AUTO =
            new AutoTranslateColor("auto", R.string.setting_reading_translate_color_auto);

    public AutoTranslateColor(String value, int labelRes) {
        super(value, labelRes);
    }
}

/*
 * Defines the shared "sans" font option, the first value TranslateFontParser.fromValue tests for,
 * before serif and mono.
 */
package app.garvetix;

import net.fenriria.app.R;

/**
 * [TranslateFont] 인스턴스. 이름 표시: setting_reading_translate_font_sans.
 */
public final class SansTranslateFont extends TranslateFont {

    public static final SansTranslateFont SANS =
            new SansTranslateFont("sans", R.string.setting_reading_translate_font_sans);

    public SansTranslateFont(String value, int labelRes) {
        super(value, labelRes);
    }
}

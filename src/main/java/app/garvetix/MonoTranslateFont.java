/*
 * Defines the shared "mono" font option, which TranslateFontParser.fromValue recognises as its
 * third check.
 */
package app.garvetix;

import net.fenriria.app.R;

/**
 * [TranslateFont] 인스턴스. 이름 표시: setting_reading_translate_font_mono.
 */
public final class MonoTranslateFont extends TranslateFont {

    public static final MonoTranslateFont MONO =
            new MonoTranslateFont("mono", R.string.setting_reading_translate_font_mono);

    public MonoTranslateFont(String value, int labelRes) {
        super(value, labelRes);
    }
}

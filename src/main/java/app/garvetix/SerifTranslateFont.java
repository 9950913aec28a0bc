/*
 * Defines the shared "serif" font option, which TranslateFontParser.fromValue matches after sans
 * and before mono.
 */
package app.garvetix;

import net.fenriria.app.R;

/**
 * [TranslateFont] 인스턴스. 이름 표시: setting_reading_translate_font_serif.
 */
public final class SerifTranslateFont extends TranslateFont {

    public static final SerifTranslateFont SERIF =
            new SerifTranslateFont("serif", R.string.setting_reading_translate_font_serif);

    public SerifTranslateFont(String value, int labelRes) {
        super(value, labelRes);
    }
}

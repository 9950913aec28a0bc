/*
 * Defines the shared "system_bold" font option, which TranslateFontParser returns for any
 * unrecognised value and which the default render style uses.
 */
package app.garvetix;

import net.fenriria.app.R;

/**
 * [TranslateFont] 인스턴스(기본값). 이름 표시: setting_reading_translate_font_system_bold.
 */
public final class SystemBoldTranslateFont extends TranslateFont {

    public static final SystemBoldTranslateFont SYSTEM_BOLD =
            new SystemBoldTranslateFont("system_bold", R.string.setting_reading_translate_font_system_bold);

    public SystemBoldTranslateFont(String value, int labelRes) {
        super(value, labelRes);
    }
}

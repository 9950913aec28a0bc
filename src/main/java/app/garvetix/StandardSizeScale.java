/*
 * Defines the shared "standard" size option, which has a scale factor of 1.0, is the parser's
 * fallback and is part of the default style.
 */
package app.garvetix;

import net.fenriria.app.R;

/**
 * [TranslateSizeScale] 인스턴스. 이름 표시: setting_reading_translate_font_size_standard.
 */
public final class StandardSizeScale extends TranslateSizeScale {

    public static final StandardSizeScale STANDARD =
            new StandardSizeScale("standard", R.string.setting_reading_translate_font_size_standard);

    public StandardSizeScale(String value, int labelRes) {
        super(value, labelRes);
    }
}

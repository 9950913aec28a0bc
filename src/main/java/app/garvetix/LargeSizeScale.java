/*
 * Defines the shared "large" font size option, which TranslateSizeScale.scale() turns into a
 * factor of 1.2.
 */
package app.garvetix;

import net.fenriria.app.R;

/**
 * [TranslateSizeScale] 인스턴스. 이름 표시: setting_reading_translate_font_size_large.
 */
public final class LargeSizeScale extends TranslateSizeScale {

    public static final LargeSizeScale LARGE =
            new LargeSizeScale("large", R.string.setting_reading_translate_font_size_large);

    public LargeSizeScale(String value, int labelRes) {
        super(value, labelRes);
    }
}

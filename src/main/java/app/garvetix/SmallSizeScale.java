/*
 * Defines the shared "small" font size option, which TranslateSizeScale.scale() maps to a factor
 * of 0.85.
 */
package app.garvetix;

import net.fenriria.app.R;

/**
 * [TranslateSizeScale] 인스턴스. 이름 표시: setting_reading_translate_font_size_small.
 */
public final class SmallSizeScale extends TranslateSizeScale {

    public static final SmallSizeScale SMALL =
            new SmallSizeScale("small", R.string.setting_reading_translate_font_size_small);

    public SmallSizeScale(String value, int labelRes) {
        super(value, labelRes);
    }
}

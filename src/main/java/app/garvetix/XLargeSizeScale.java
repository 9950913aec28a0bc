/*
 * Defines the shared "xlarge" size option, which TranslateSizeScale.scale() maps to its largest
 * factor, 1.4.
 */
package app.garvetix;

import net.fenriria.app.R;

/**
 * [TranslateSizeScale] 인스턴스. 이름 표시: setting_reading_translate_font_size_xlarge.
 */
public final class XLargeSizeScale extends TranslateSizeScale {

    public static final XLargeSizeScale XLARGE =
            new XLargeSizeScale("xlarge", R.string.setting_reading_translate_font_size_xlarge);

    public XLargeSizeScale(String value, int labelRes) {
        super(value, labelRes);
    }
}

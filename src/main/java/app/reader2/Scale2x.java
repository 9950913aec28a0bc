/*
 * Holds the 2x AI HD scale choice as SCALE_2X, with the value "2" and a string-resource label; it
 * is a sibling of Scale4x under AiScaleOption.
 */
package app.reader2;

import net.fenriria.app.R;

public final class Scale2x extends AiScaleOption {
    public static final Scale2x SCALE_2X = new Scale2x("2", R.string.setting_reading_ai_hd_2x);

    public Scale2x(String value, int labelRes) {
        super(value, labelRes);
    }


}

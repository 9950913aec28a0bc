/*
 * Holds the 4x AI HD scale choice as SCALE_4X, with the value "4" and a string-resource label; it
 * is a sibling of Scale2x under AiScaleOption.
 */
package app.reader2;

import net.fenriria.app.R;

public final class Scale4x extends AiScaleOption {
    public static final Scale4x SCALE_4X = new Scale4x("4", R.string.setting_reading_ai_hd_4x);

    public Scale4x(String value, int labelRes) {
        super(value, labelRes);
    }



}

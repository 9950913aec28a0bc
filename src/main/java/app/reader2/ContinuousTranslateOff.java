/*
 * Holds the continuous-translate "off" choice as the shared OFF constant, a
 * ContinuousTranslateOption with the value "off" and its string-resource label.
 */
package app.reader2;

import net.fenriria.app.R;

public final class ContinuousTranslateOff extends ContinuousTranslateOption {
    /**
     * Code can compare against this one shared instance; the public constructor still allows other
     * instances.
     */
    public static final ContinuousTranslateOff OFF = new ContinuousTranslateOff("off", R.string.setting_reading_translate_continuous_off);

    public ContinuousTranslateOff(String value, int labelRes) {
        super(value, labelRes);
    }

}

/*
 * Holds the continuous-translate "on" choice as the shared ON constant, a
 * ContinuousTranslateOption with the value "on" and its string-resource label.
 */
package app.reader2;

import net.fenriria.app.R;

public final class ContinuousTranslateOn extends ContinuousTranslateOption {
    /**
     * Paired with ContinuousTranslateOff.OFF; the two subclasses are the only concrete options
     * shown for this setting.
     */
    public static final ContinuousTranslateOn ON = new ContinuousTranslateOn("on", R.string.setting_reading_translate_continuous_on);

    public ContinuousTranslateOn(String value, int labelRes) {
        super(value, labelRes);
    }



}

/*
 * Abstract parent of the continuous-translate on and off choices; it passes the value and label to
 * SettingOption and also holds a static ReadingUtils.
 */
package app.reader2;

import app.inject.SettingOption;

public abstract class ContinuousTranslateOption extends SettingOption {
    /**
     * Created once when the class loads and shared by every user of
     * ContinuousTranslateOption.NONE.
     */
    public static final ReadingUtils NONE = new ReadingUtils();

    public ContinuousTranslateOption(String value, int labelRes) {
        super(value, labelRes);
    }
}

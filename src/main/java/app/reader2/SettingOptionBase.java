/*
 * Abstract base for reader setting choices such as UpscaleEngineWaifu2x; it only passes the value
 * and label to SettingOption.
 */
package app.reader2;

import app.inject.SettingOption;

public abstract class SettingOptionBase extends SettingOption {
    public SettingOptionBase(String value, int labelRes) {
        super(value, labelRes);
    }
}

/*
 * Abstract base for the AI scale choices; it adds nothing and passes the value string and label
 * resource straight to SettingOption.
 */
package app.reader2;

import app.inject.SettingOption;

public abstract class AiScaleOption extends SettingOption {
    public AiScaleOption(String value, int labelRes) {
        super(value, labelRes);
    }


}

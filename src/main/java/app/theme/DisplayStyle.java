/*
 * Base of the display style options; forwards key and int to SettingOption.
 */
package app.theme;

import app.inject.SettingOption;

public abstract class DisplayStyle extends SettingOption {
    public DisplayStyle(String str, int i) {
        super(str, i);
    }
}

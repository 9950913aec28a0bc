/*
 * Base of the theme options; forwards its key and int to SettingOption.
 */
package app.theme;

import app.inject.SettingOption;

public abstract class AppTheme extends SettingOption {
    public AppTheme(String str, int i) {
        super(str, i);
    }
}

/*
 * Abstract SettingOption base that also holds one shared TargetLanguageLookup, created once at
 * class load as DEFAULT_MODE.
 */
package app.reader2;

import app.inject.SettingOption;

public abstract class SettingItem extends SettingOption {
    public static final TargetLanguageLookup DEFAULT_MODE;

    static {
        DEFAULT_MODE = new TargetLanguageLookup();
    }

    public SettingItem(final String value, final int name) {
        super(value, name);
    }
}

/*
 * Abstract base for reading modes; each subclass passes its key and string resource id to
 * SettingOption.
 */
package app.reader2;

import app.inject.SettingOption;

public abstract class ReadingMode extends SettingOption {
    public ReadingMode(final String s, final int n) {
        super(s, n);
    }
}

/*
 * Abstract setting option for reading direction; subclasses forward their value and name to
 * SettingOption.
 */
package app.reader2;

import app.inject.SettingOption;

public abstract class ReadDirection extends SettingOption {
    public ReadDirection(String value, int name) { super(value, name); }
}

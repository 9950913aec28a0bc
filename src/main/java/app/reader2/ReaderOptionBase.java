/*
 * An abstract SettingOption whose one constructor passes its value and name straight to the
 * parent.
 */
package app.reader2;

import app.inject.SettingOption;

public abstract class ReaderOptionBase extends SettingOption {
    public ReaderOptionBase(String value, int name) {
        super(value, name);
    }
}

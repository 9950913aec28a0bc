/*
 * Abstract base for reader setting options: a string value plus an int name.
 */
package app.reader3;

import app.inject.SettingOption;

public abstract class ReaderOption extends SettingOption {
    public ReaderOption(String value, int name) {
        super(value, name);
    }
}

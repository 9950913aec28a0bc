/*
 * Shared base for protocol choices in settings; it hands each key and label resource to
 * SettingOption.
 */
package app.bookmark2;

import app.inject.SettingOption;

public abstract class ProtocolOption extends SettingOption {
    public ProtocolOption(String key, int labelRes) {
        super(key, labelRes);
    }
}

/*
 * Shared base for SMB protocol-version setting choices; it hands the key and label resource to
 * SettingOption.
 */
package app.bookmark2;

import app.inject.SettingOption;

public abstract class SmbVersion extends SettingOption {
    public SmbVersion(String key, int labelRes) {
        super(key, labelRes);
    }
}

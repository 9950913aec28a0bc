/*
 * An abstract SettingOption subtype that passes its label and icon to the parent and exposes a
 * shared DEFAULT instance of StorageModeChoice.
 */
package app.reader2;

import app.inject.SettingOption;

public abstract class ReadingModeBase extends SettingOption {
    public static final StorageModeChoice DEFAULT = new StorageModeChoice();

    public ReadingModeBase(String label, int icon) {
        super(label, icon);
    }
}

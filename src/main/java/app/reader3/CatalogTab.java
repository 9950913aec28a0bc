/*
 * Base type for catalog tabs: a SettingOption built from a string key and a label resource id.
 */
package app.reader3;

import app.inject.SettingOption;

public abstract class CatalogTab extends SettingOption {
    public CatalogTab(String key, int labelRes) {
        super(key, labelRes);
    }
}

/*
 * Abstract base for status options; it adds nothing and passes key and label resource to
 * SettingOption.
 */
package app.bookmark2;

import app.inject.SettingOption;

public abstract class StatusType extends SettingOption
{
    public StatusType(final String key, final int labelRes) {
        super(key, labelRes);
    }
}

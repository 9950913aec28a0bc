/*
 * Setting option whose key and label both come from one boolean. Equality and hash depend on that
 * flag alone, so two instances built from the same boolean are interchangeable.
 */
package app.ui2;

import app.inject.SettingOption;

import net.fenriria.app.R;

public final class AutoDualPageWideSettingOption extends SettingOption {
    public final boolean enabled;

    public AutoDualPageWideSettingOption(boolean enabled) {
        // Key and label follow the flag: true gives key on with the _on string, and false gives
        // off with the _off string.
        super(enabled ? "on" : "off", enabled ? R.string.setting_reading_auto_dual_page_wide_on : R.string.setting_reading_auto_dual_page_wide_off);
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoDualPageWideSettingOption)) {
            return false;
        }
        return this.enabled == ((AutoDualPageWideSettingOption) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "AutoDualPageWideSettingOption(enabled=" + this.enabled + ')';
    }
}

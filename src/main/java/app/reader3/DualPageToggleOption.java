/*
 * Wraps the dual-page reading choice as a SettingOption whose key is "on" or "off", with the
 * matching string resource as its label. Equality and hashing depend only on enabled, so two
 * instances with the same flag compare equal.
 */
package app.reader3;

import app.inject.SettingOption;

import net.fenriria.app.R;

public final class DualPageToggleOption extends SettingOption {
    public final boolean enabled;

    public DualPageToggleOption(boolean enabled) {
        super(enabled ? "on" : "off",
                enabled ? R.string.setting_reading_dual_page_on : R.string.setting_reading_dual_page_off);
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DualPageToggleOption)) {
            return false;
        }
        DualPageToggleOption other = (DualPageToggleOption) o;
        return enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(enabled);
    }

    @Override
    public final String toString() {
        return "DualPageToggleOption(enabled=" + enabled + ")";
    }
}

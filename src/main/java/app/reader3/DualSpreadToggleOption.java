/*
 * Setting choice for the dual-page spread layout. The flag picks both the stored key, "shifted" or
 * "default", and the matching label resource passed to SettingOption.
 */
package app.reader3;

import app.inject.SettingOption;
import net.fenriria.app.R;

public final class DualSpreadToggleOption extends SettingOption {
    public final boolean shifted;

    public DualSpreadToggleOption(boolean shifted) {
        super(shifted ? "shifted" : "default", shifted ? R.string.setting_reading_dual_spread_shifted : R.string.setting_reading_dual_spread_default);
        this.shifted = shifted;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DualSpreadToggleOption)) {
            return false;
        }
        // Equality and hash use only the flag, since the key and the label are both derived from
        // it.
        return this.shifted == ((DualSpreadToggleOption) obj).shifted;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.shifted);
    }

    public final String toString() {
        return "DualSpreadToggleOption(shifted=" + this.shifted + ")";
    }
}

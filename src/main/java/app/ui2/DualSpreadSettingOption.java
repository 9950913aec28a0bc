/*
 * A reading setting option for dual-page spreads that takes one of two values, passed to
 * SettingOption as the key "shifted" or "default" with a matching label resource.
 */
package app.ui2;

import app.inject.SettingOption;

import net.fenriria.app.R;

public final class DualSpreadSettingOption extends SettingOption {
    public final boolean shifted;

    public DualSpreadSettingOption(boolean shifted) {
        super(shifted ? "shifted" : "default", shifted
                ? R.string.setting_reading_dual_spread_shifted
                : R.string.setting_reading_dual_spread_default);
        this.shifted = shifted;
    }

    /**
     * Equality and the hash use only the shifted flag, so two separately built options with the
     * same flag compare equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DualSpreadSettingOption)) return false;
        DualSpreadSettingOption other = (DualSpreadSettingOption) o;
        return shifted == other.shifted;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(shifted);
    }

    @Override
    public final String toString() {
        return "DualSpreadSettingOption(shifted=" + shifted + ")";
    }
}

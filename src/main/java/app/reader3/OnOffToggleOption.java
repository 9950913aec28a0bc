/*
 * On/off setting choice that stores both label resources. The enabled flag picks the key, "on" or
 * "off", and the label handed to SettingOption.
 */
package app.reader3;

import app.format.FormatKt;
import app.inject.SettingOption;
import logging.LogFormatter;

public final class OnOffToggleOption extends SettingOption {
    public final boolean enabled;
    public final int offLabelRes;
    public final int onLabelRes;

    /**
     * Arguments come in the order on label, off label, then flag. For example, (a, b, true) shows
     * label a with key "on".
     */
    public OnOffToggleOption(int onLabelRes, int offLabelRes, boolean enabled) {
        super(enabled ? "on" : "off", enabled ? onLabelRes : offLabelRes);
        this.enabled = enabled;
        this.onLabelRes = onLabelRes;
        this.offLabelRes = offLabelRes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnOffToggleOption)) {
            return false;
        }
        OnOffToggleOption onOffToggleOption = (OnOffToggleOption) obj;
        // Two options with the same flag but different label pairs are unequal, because both
        // labels take part in equals and hashCode.
        return this.enabled == onOffToggleOption.enabled && this.onLabelRes == onOffToggleOption.onLabelRes && this.offLabelRes == onOffToggleOption.offLabelRes;
    }

    public final int hashCode() {
        return Integer.hashCode(this.offLabelRes) + FormatKt.hashCombine(this.onLabelRes, Boolean.hashCode(this.enabled) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OnOffToggleOption(enabled=");
        sb.append(this.enabled);
        sb.append(", onLabelRes=");
        sb.append(this.onLabelRes);
        sb.append(", offLabelRes=");
        return LogFormatter.appendValue(sb, this.offLabelRes, ")");
    }
}

/*
 * Base for a setting that pairs a string value, checked non-null at construction, with an int
 * name; both are read back through getters.
 */
package app.inject;

import kotlin.jvm.internal.Intrinsics;

public abstract class SettingOption {

    public static final int $stable = 0;

    private final int name;
    private final String value;

    public SettingOption(String value, int name) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.name = name;
    }

    public final int getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }
}

/*
 * Declares a ReaderOption subclass whose shared INSTANCE pairs the key "brightness" with its title
 * string resource.
 */
package app.reader3;

import net.fenriria.app.R;

public final class BrightnessOperation extends app.reader3.ReaderOption {
    public static final BrightnessOperation INSTANCE = new BrightnessOperation("brightness", R.string.operation_brightness);

    public BrightnessOperation(String value, int titleRes) {
        super(value, titleRes);
    }
}

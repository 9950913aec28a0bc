/*
 * Declares a ReaderOption subclass whose shared INSTANCE pairs the key "change_spread" with its
 * title string resource.
 */
package app.reader3;

import net.fenriria.app.R;

public final class ChangeSpreadOperation extends app.reader3.ReaderOption {
    public static final ChangeSpreadOperation INSTANCE = new ChangeSpreadOperation("change_spread", R.string.operation_change_spread);

    public ChangeSpreadOperation(String value, int titleRes) {
        super(value, titleRes);
    }
}

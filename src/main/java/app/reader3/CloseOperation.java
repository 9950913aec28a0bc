/*
 * Declares a ReaderOption subclass whose shared INSTANCE pairs the key "close" with its title
 * resource.
 */
package app.reader3;

import net.fenriria.app.R;

public final class CloseOperation extends app.reader3.ReaderOption {
    public static final CloseOperation INSTANCE = new CloseOperation("close", R.string.operation_close);

    public CloseOperation(String value, int titleRes) {
        super(value, titleRes);
    }
}

/*
 * Declares a ReaderOption subclass whose shared INSTANCE pairs the key "ai_super_res" with its
 * title string resource.
 */
package app.reader3;

import net.fenriria.app.R;

public final class AiSuperResOperation extends app.reader3.ReaderOption {
    public static final AiSuperResOperation INSTANCE = new AiSuperResOperation("ai_super_res", R.string.operation_ai_super_res);

    public AiSuperResOperation(String value, int titleRes) {
        super(value, titleRes);
    }
}

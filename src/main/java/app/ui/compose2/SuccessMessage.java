/*
 * MessageBase for success messages, keyed "success" with its string and drawable resources. A null
 * message makes the constructor throw.
 */
package app.ui.compose2;

import kotlin.jvm.internal.Intrinsics;
import net.fenriria.app.R;

public final class SuccessMessage extends MessageBase {
    public SuccessMessage(String message) {
        super("success", R.string.message_success, R.drawable.message_success, message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}

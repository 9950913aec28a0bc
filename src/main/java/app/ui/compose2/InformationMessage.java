/*
 * MessageBase for information messages, keyed "information" with its string and drawable
 * resources. A null message makes the constructor throw.
 */
package app.ui.compose2;

import kotlin.jvm.internal.Intrinsics;
import net.fenriria.app.R;

public final class InformationMessage extends MessageBase {
    public InformationMessage(String message) {
        super("information", R.string.message_information, R.drawable.message_information, message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
